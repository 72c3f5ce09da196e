// Stand-in for the B4A runtime (not the real library): wrapper of an android View that raises its events by name.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName = "";

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
		setObject(newView(ba.context));
		events();
	}

	protected T newView(Context c) {
		throw new UnsupportedOperationException();
	}

	protected void events() {
		if (has("_click"))
			getObject().setOnClickListener(v -> raise("_click"));
	}

	protected boolean has(String event) {
		return eventName.length() > 0 && ba.subExists(eventName + event);
	}

	protected Object raise(String event, Object... params) {
		return ba.raiseEvent(getObject(), eventName + event, params);
	}

	ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null)
			getObject().setLayoutParams(p = new BALayout.LayoutParams(0, 0, 0, 0));
		return p;
	}

	void relayout() {
		getObject().setLayoutParams(getObject().getLayoutParams());
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		if (lp() instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp()).left = left;
			relayout();
		}
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public void setTop(int top) {
		if (lp() instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp()).top = top;
			relayout();
		}
	}

	public int getWidth() {
		int w = lp().width;
		return w >= 0 || w == ViewGroup.LayoutParams.MATCH_PARENT && getObject().getWidth() == 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		relayout();
	}

	public int getHeight() {
		int h = lp().height;
		return h >= 0 || h == ViewGroup.LayoutParams.MATCH_PARENT && getObject().getHeight() == 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		relayout();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		// This always replaces the background with a plain ColorDrawable, so any rounded corners
		// are lost. The B4A Color property keeps the round corners when the current background is
		// a GradientDrawable or ColorDrawable.
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null) {
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
