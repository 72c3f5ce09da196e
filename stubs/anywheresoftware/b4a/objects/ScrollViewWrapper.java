// Stand-in for the B4A runtime (not the real library): vertical ScrollView holding an inner Panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int innerHeight) {
		this.ba = ba;
		ScrollView sv = new ScrollView(ba.context);
		BALayout inner = new BALayout(ba.context);
		sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		panel.setObject(inner);
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int y) {
		ScrollView sv = getObject();
		sv.scrollTo(0, y);
		if (sv.getScrollY() != y)
			sv.post(() -> sv.scrollTo(0, y));
	}
}
