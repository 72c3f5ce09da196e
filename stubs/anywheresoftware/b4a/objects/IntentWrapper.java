// Stand-in for the B4A runtime (not the real library): IntentWrapper around android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, Uri.parse(uri)));
	}

	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
