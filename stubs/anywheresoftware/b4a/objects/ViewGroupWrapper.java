// Stand-in for the B4A runtime (not the real library): wrapper of a ViewGroup holding views at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;

public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> implements BA.IterableList {
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public Object Get(int index) {
		return getObject().getChildAt(index);
	}

	public BA.IterableList GetAllViewsRecursive() {
		ArrayList<View> all = new ArrayList<>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			all.add(v);
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, all);
		}
	}
}
