// Stand-in for the TabHostExtras add-on library (not the real library): static helpers styling the tabs of a real TabHost.
package uk.co.martinpearman.b4a.tabhostextras;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Each setter walks every tab view of the TabWidget, changing its layout height, background or
 * android.R.id.title TextView, unless a named color resource is absent; getTabHeight prefers the
 * first tab's positive layout height over the widget's current height.
 */
public class TabHostExtras {
	public static int getTabHeight(TabHost tabHost) {
		TabWidget tw = tabHost.getTabWidget();
		if (tw.getTabCount() > 0 && tw.getChildTabViewAt(0).getLayoutParams().height > 0)
			return tw.getChildTabViewAt(0).getLayoutParams().height;
		return tw.getHeight();
	}

	public static void setTabHeight(TabHost tabHost, int height) {
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getTabCount(); i++) {
			View v = tw.getChildTabViewAt(i);
			v.getLayoutParams().height = height;
			v.setLayoutParams(v.getLayoutParams());
		}
	}

	public static void setTabGradientDrawable(TabHost tabHost, String orientation, int color1, int color2, float cornerRadius) {
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getTabCount(); i++) {
			GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.valueOf(orientation), new int[] { color1, color2 });
			d.setCornerRadius(cornerRadius);
			tw.getChildTabViewAt(i).setBackground(d);
		}
	}

	public static void setTabTextColor(TabHost tabHost, int color) {
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getTabCount(); i++)
			title(tw, i).setTextColor(color);
	}

	public static void setTabTextColorStateList(TabHost tabHost, String name) {
		Context c = tabHost.getContext();
		int id = c.getResources().getIdentifier(name, "color", c.getPackageName());
		if (id == 0)
			return;
		ColorStateList csl = c.getResources().getColorStateList(id, c.getTheme());
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getTabCount(); i++)
			title(tw, i).setTextColor(csl);
	}

	public static void setTabTextSize(TabHost tabHost, float size) {
		TabWidget tw = tabHost.getTabWidget();
		for (int i = 0; i < tw.getTabCount(); i++)
			title(tw, i).setTextSize(size);
	}

	private static TextView title(TabWidget tw, int i) {
		return (TextView) tw.getChildTabViewAt(i).findViewById(android.R.id.title);
	}
}
