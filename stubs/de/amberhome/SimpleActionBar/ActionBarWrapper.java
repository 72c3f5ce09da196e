// Stand-in for the SimpleActionBar add-on library (not the real library): wrapper of the bar; a tap on an action raises ItemClicked(ItemId).
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.HashMap;

public class ActionBarWrapper extends ViewWrapper<ActionBar> {
	private final HashMap<Integer, View> actionViews = new HashMap<>();
	private int actionWidth;

	@Override
	protected ActionBar newView(Context c) {
		actionViews.clear();
		actionWidth = (int) (48 * c.getResources().getDisplayMetrics().density);
		return new ActionBar(c);
	}

	public void setTitle(CharSequence title) {
		getObject().title.setText(title);
	}

	public void setSubTitle(CharSequence subTitle) {
		getObject().subTitle.setText(subTitle);
		getObject().subTitle.setVisibility(subTitle.length() > 0 ? View.VISIBLE : View.GONE);
	}

	public void setActionWidth(int width) {
		actionWidth = width;
		getObject().setActionWidth(width);
	}

	public void AddHomeAction(int id, Drawable icon) {
		add(getObject().home, id, icon);
	}

	public void AddAction(int id, Drawable icon) {
		add(getObject().actions, id, icon);
	}

	private void add(ViewGroup group, int id, Drawable icon) {
		ImageView v = new ImageView(getObject().getContext());
		v.setImageDrawable(icon);
		v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		v.setOnClickListener(x -> raise("_itemclicked", id));
		group.addView(v, new LinearLayout.LayoutParams(actionWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		actionViews.put(id, v);
	}

	public View GetActionView(int id) {
		return actionViews.get(id);
	}

	public void SetActionVisibility(int id, boolean visible) {
		actionViews.get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
