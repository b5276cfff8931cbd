// Stand-in for the store's install state: c() is the install status (11 downloaded).
package com.google.android.play.core.install;

public class InstallState {
	final int status;

	public InstallState(int status) { this.status = status; }

	public int c() { return status; }
}
