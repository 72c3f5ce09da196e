// Stand-in for the B4A runtime (not the real library): TabHost whose pages are views, raising TabChanged.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	protected TabHost newView(Context c) {
		return new Host(c);
	}

	@Override
	protected void events() {
		if (has("_tabchanged"))
			((Host) getObject()).changed = () -> raise("_tabchanged");
	}

	public void AddTab2(String title, View content) {
		((Host) getObject()).add(title, content);
	}

	public int getCurrentTab() {
		return getObject().getCurrentTab();
	}

	public void setCurrentTab(int index) {
		getObject().setCurrentTab(index);
	}

	public int getTabCount() {
		return getObject().getTabWidget().getTabCount();
	}

	/** Own tab switching: tab indicators in a TabWidget above a frame of pages (the framework TabHost machinery is not used). */
	static class Host extends TabHost {
		private final TabWidget tabs;
		private final FrameLayout pages;
		private int current = -1;
		Runnable changed;

		Host(Context c) {
			super(c, null);
			LinearLayout ll = new LinearLayout(c);
			ll.setOrientation(LinearLayout.VERTICAL);
			tabs = new TabWidget(c);
			tabs.setId(android.R.id.tabs);
			pages = new FrameLayout(c);
			pages.setId(android.R.id.tabcontent);
			ll.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ll.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		void add(String title, View page) {
			TextView t = new TextView(getContext());
			t.setId(android.R.id.title);
			t.setText(title);
			t.setGravity(Gravity.CENTER);
			int pad = (int) (10 * getResources().getDisplayMetrics().density);
			t.setPadding(0, pad, 0, pad);
			int index = tabs.getTabCount();
			tabs.addView(t);
			t.setOnClickListener(v -> setCurrentTab(index));
			page.setVisibility(GONE);
			pages.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The first page is shown through show(), so no TabChanged is raised for it. In
			// android.widget.TabHost, addTab selects tab 0 through setCurrentTab, which does call
			// the tab-change listener.
			if (current < 0)
				show(0);
		}

		private void show(int index) {
			if (current >= 0)
				pages.getChildAt(current).setVisibility(GONE);
			current = index;
			pages.getChildAt(index).setVisibility(VISIBLE);
			tabs.setCurrentTab(index);
		}

		@Override
		public TabWidget getTabWidget() {
			return tabs;
		}

		@Override
		public int getCurrentTab() {
			return current;
		}

		@Override
		public void setCurrentTab(int index) {
			if (index < 0 || index >= tabs.getTabCount() || index == current)
				return;
			show(index);
			if (changed != null)
				changed.run();
		}
	}
}
