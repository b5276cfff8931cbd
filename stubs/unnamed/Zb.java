// Stand-in for the consent information service: an update succeeds while a network connection is up
// and fails while none is.
package unnamed;

import android.app.Activity;

public class Zb {
	public interface a { void a(); }
	/** Told of an error, or of null when there was none. */
	public interface b { void a(c error); }

	public static class c {
		final int code;
		final String message;

		c(int code, String message) { this.code = code; this.message = message; }

		public int a() { return code; }
		public String b() { return message; }
	}

	public void requestConsentInfoUpdate(Activity activity, ac params, a success, b failure) {
		if (nS.a()) success.a();
		else failure.a(new c(2, "No network connection"));
	}
}
