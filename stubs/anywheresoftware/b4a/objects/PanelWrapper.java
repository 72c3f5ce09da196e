// Stand-in for the B4A runtime (not the real library): Panel, a BALayout with absolute positions and a Click event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context c) {
		return new BALayout(c);
	}
}
