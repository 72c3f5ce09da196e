// Stand-in for the agraham Dialogs add-on library (not the real library): modal date and custom-view dialogs returning DialogResponse codes.
package anywheresoftware.b4a.agraham.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import java.util.Calendar;

public class InputDialog {
	static int show(BA ba, String message, String title, String positive, String cancel, String negative, Bitmap icon, View view) {
		return Msgbox.ask(ba.getActivityBA() != null ? ba.getActivityBA().activity : ba.context,
				message != null && message.length() > 0 ? message : null, title, positive, cancel, negative, icon, view);
	}

	public static class DateDialog {
		private final Calendar cal = Calendar.getInstance();

		public void setYear(int year) {
			cal.set(Calendar.YEAR, year);
		}

		public void setMonth(int month) {
			cal.set(Calendar.MONTH, month - 1);
		}

		public void setDayOfMonth(int day) {
			cal.set(Calendar.DAY_OF_MONTH, day);
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			DatePicker picker = new DatePicker(ba.context);
			picker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
			int r = show(ba, message, title, positive, cancel, negative, icon, picker);
			if (r == DialogInterface.BUTTON_POSITIVE)
				cal.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
			return r;
		}

		public long getDateTicks() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
			return c.getTimeInMillis();
		}
	}

	public static class CustomDialog {
		private BALayout content;
		private int right, bottom;

		public void AddView(View view, int left, int top, int width, int height) {
			if (content == null)
				content = new BALayout(view.getContext());
			content.addView(view, new BALayout.LayoutParams(left, top, width, height));
			right = Math.max(right, left + width);
			bottom = Math.max(bottom, top + height);
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			FrameLayout frame = new FrameLayout(ba.context);
			frame.addView(content, new FrameLayout.LayoutParams(right, bottom));
			return show(ba, null, title, positive, cancel, negative, icon, frame);
		}
	}
}
