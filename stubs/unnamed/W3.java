// Stand-in for the store's update info: c() availability (1 none, 2 available, 3 in progress).
package unnamed;

public class W3 {
	final int availability;

	W3(int availability) { this.availability = availability; }

	public int c() { return availability; }
	/** Whether an update of this type (0 flexible) may start. */
	public boolean a(int type) { return availability == 2; }
}
