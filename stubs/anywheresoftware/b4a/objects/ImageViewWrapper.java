// Stand-in for the B4A runtime (not the real library): ImageView showing a bitmap, raising Click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context c) {
		ImageView v = new ImageView(c);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		return v;
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
	}
}
