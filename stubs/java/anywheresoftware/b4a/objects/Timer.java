// Stand-in for the app's runtime (not the original): raises <event>_tick every interval while
// enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		// The event name is kept as given before "_tick" is added in this stub, whereas the
		// runtime's Timer lowercases it first, so a name with capitals raises a differently cased
		// event here.
		this.eventName = eventName + "_tick";
		this.interval = interval;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			setEnabled(false);
			setEnabled(true);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName);
	}
}
