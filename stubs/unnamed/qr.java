// Stand-in for the store's install state listener.
package unnamed;

public interface qr {
	void a(Object state);
}
