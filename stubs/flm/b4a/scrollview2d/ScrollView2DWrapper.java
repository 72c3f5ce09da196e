// Stand-in for the ScrollView2D add-on library (not the real library): a view scrolling its inner Panel in both directions, raising ScrollChanged(PosX, PosY).
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<FrameLayout> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int width, int height, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
		TwoDScrollView sv = new TwoDScrollView(ba.context);
		BALayout inner = new BALayout(ba.context);
		sv.addView(inner, new FrameLayout.LayoutParams(width, height));
		panel.setObject(inner);
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void FadingEdges(boolean enabled) {
		getObject().setHorizontalFadingEdgeEnabled(enabled);
		getObject().setVerticalFadingEdgeEnabled(enabled);
	}

	private class TwoDScrollView extends FrameLayout {
		private final int slop;
		private float lastX, lastY;
		private boolean dragging;

		TwoDScrollView(Context c) {
			super(c);
			slop = ViewConfiguration.get(c).getScaledTouchSlop();
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = ev.getX();
				lastY = ev.getY();
				dragging = false;
			} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
					&& (Math.abs(ev.getX() - lastX) > slop || Math.abs(ev.getY() - lastY) > slop))
				dragging = true;
			return dragging;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// Scrolls only while the finger drags and has no fling after release, unlike the
			// ScrollView2D library.
			if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
				scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
				lastX = ev.getX();
				lastY = ev.getY();
			} else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = ev.getX();
				lastY = ev.getY();
			}
			return true;
		}

		@Override
		public void scrollTo(int x, int y) {
			View child = getChildAt(0);
			int maxX = child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
			int maxY = child == null ? 0 : Math.max(0, child.getHeight() - getHeight());
			super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			if (eventName.length() > 0)
				raise("_scrollchanged", l, t);
		}
	}
}
