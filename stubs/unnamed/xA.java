// Stand-in for the rate prompt's listener: told which button was pressed.
package unnamed;

public interface xA {
	void a(int which);
}
