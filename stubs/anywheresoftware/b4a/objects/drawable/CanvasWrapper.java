// Stand-in for the B4A runtime (not the real library): Canvas drawing on a view's background, with Bitmap and Rect wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private Canvas canvas;
	private View target;

	public void Initialize(View view) {
		target = view;
		int w = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
		int h = view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bmp);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
			old.draw(canvas);
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bmp));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, p);
		// Redraws the view after each DrawRect, whereas B4A's Canvas leaves calling the view's
		// Invalidate to the caller.
		target.invalidate();
	}

	/**
	 * Empty here, while B4A's Bitmap has Initialize, Width and Height.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
