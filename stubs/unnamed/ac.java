// Stand-in for the consent request parameters and their builder.
package unnamed;

public class ac {
	public static class a {
		public ac a() { return new ac(); }
	}
}
