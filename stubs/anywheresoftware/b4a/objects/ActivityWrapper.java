// Stand-in for the B4A runtime (not the real library): the Activity object, a wrapper of the activity's BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewGroupWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
		setObject(ba.vg);
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}

	public void setTitle(CharSequence title) {
		((Activity) getObject().getContext()).setTitle(title);
	}
}
