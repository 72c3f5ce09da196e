// Stand-in for the SimpleActionBar add-on library (not the real library): the bar view, home action, title/subtitle and action buttons in a row.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {
	final LinearLayout home, actions;
	final TextView title, subTitle;

	public ActionBar(Context c) {
		super(c);
		setOrientation(HORIZONTAL);
		home = new LinearLayout(c);
		actions = new LinearLayout(c);
		LinearLayout texts = new LinearLayout(c);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
		texts.setPadding(pad, 0, pad, 0);
		title = text(c, 18);
		subTitle = text(c, 14);
		subTitle.setVisibility(GONE);
		texts.addView(title);
		texts.addView(subTitle);
		addView(home, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		addView(actions, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private static TextView text(Context c, float size) {
		TextView t = new TextView(c);
		t.setTextColor(Color.WHITE);
		t.setTextSize(size);
		t.setSingleLine(true);
		return t;
	}

	void setActionWidth(int width) {
		for (LinearLayout g : new LinearLayout[] { home, actions })
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = g.getChildAt(i);
				v.getLayoutParams().width = width;
				v.setLayoutParams(v.getLayoutParams());
			}
	}
}
