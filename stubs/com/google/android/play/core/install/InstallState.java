// Stand-in for the store's install state: its install status (11 downloaded).
package com.google.android.play.core.install;

public class InstallState {
	final int status;

	public InstallState(int status) { this.status = status; }

	public int installStatus() { return status; }
}
