// Stand-in for the consent request parameters and their builder.
package com.google.android.ump;

public class ConsentRequestParameters {
	public static class Builder {
		public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
	}
}
