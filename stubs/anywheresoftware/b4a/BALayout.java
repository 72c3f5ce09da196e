// Stand-in for the B4A runtime (not the real library): a ViewGroup placing each child at absolute left/top/width/height px.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = 0, h = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.measure(childSpec(widthSpec, lp.left, lp.width), childSpec(heightSpec, lp.top, lp.height));
			w = Math.max(w, lp.left + c.getMeasuredWidth());
			h = Math.max(h, lp.top + c.getMeasuredHeight());
		}
		ViewGroup.LayoutParams own = getLayoutParams();
		setMeasuredDimension(size(widthSpec, own == null ? -1 : own.width, w), size(heightSpec, own == null ? -1 : own.height, h));
	}

	private static int childSpec(int parentSpec, int start, int size) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		int avail = Math.max(0, MeasureSpec.getSize(parentSpec) - start);
		if (MeasureSpec.getMode(parentSpec) == MeasureSpec.UNSPECIFIED)
			return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.UNSPECIFIED);
		return MeasureSpec.makeMeasureSpec(avail, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}

	private static int size(int spec, int own, int content) {
		if (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED)
			return MeasureSpec.getSize(spec);
		return own >= 0 ? own : content;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
}
