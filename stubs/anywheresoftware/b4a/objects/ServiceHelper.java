// Stand-in for the B4A runtime (not the real library): the Starter-service hook of activity start-up (the app has no Starter).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			// This stub always returns true and starts no service, while B4A first starts the
			// Starter service.
			return true;
		}
	}
}
