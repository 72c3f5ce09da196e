// Stand-in for the B4A runtime (not the real library): a drawable chosen by view state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	public void AddState(int state, Drawable drawable) {
		getObject().addState(new int[] { state }, drawable);
	}

	public void AddCatchAllState(Drawable drawable) {
		getObject().addState(new int[0], drawable);
	}
}
