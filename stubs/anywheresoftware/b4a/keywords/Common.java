// Stand-in for the B4A runtime (not the real library): the keywords generated code calls (dialogs, conversions, layout, sub calls).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
	public static final anywheresoftware.b4a.keywords.Regex Regex = null;
	public static final anywheresoftware.b4a.keywords.Bit Bit = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	private static ProgressDialog progress;

	public static void Log(String msg) {
		Log.i("B4A", msg);
	}

	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Round2(double d, int digits) {
		return BigDecimal.valueOf(d).setScale(digits, RoundingMode.HALF_UP).doubleValue();
	}

	public static boolean IsNumber(String s) {
		return s.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static String NumberFormat(double number, int minInts, int maxFracs) {
		return NumberFormat2(number, minInts, maxFracs, 0, true);
	}

	public static String NumberFormat2(double number, int minInts, int maxFracs, int minFracs, boolean grouping) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(minInts);
		f.setMaximumFractionDigits(maxFracs);
		f.setMinimumFractionDigits(minFracs);
		f.setGroupingSize(3);
		f.setGroupingUsed(grouping);
		return f.format(number);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return BA.ObjectToCharSequence(o);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		// Only Scale is filled in by this stub; the real keyword also reports the screen Width and
		// Height.
		LayoutValues lv = new LayoutValues();
		lv.Scale = Density;
		return lv;
	}

	private static int layoutSize(BA ba, boolean width) {
		BALayout vg = ba.vg != null ? ba.vg : ba.getActivityBA().vg;
		ViewGroup.LayoutParams lp = vg.getLayoutParams();
		int pinned = lp == null ? 0 : width ? lp.width : lp.height;
		return pinned > 0 ? pinned : width ? vg.getWidth() : vg.getHeight();
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, true) * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, false) * percent / 100);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.getDirAssets().equals(dir)
				? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName))) {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static Context ui(BA ba) {
		BA a = ba.getActivityBA();
		return a != null ? a.activity : ba.context;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.modal(new AlertDialog.Builder(ui(ba)).setMessage(message).setTitle(title).setPositiveButton("OK", null).create());
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon,
			BA ba) {
		return Msgbox.ask(ui(ba), message, title, positive, cancel, negative, icon, null);
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// Unlike B4A's MsgboxAsync, closing this dialog raises no Msgbox_Result event, so a Wait
		// For on it never resumes.
		return new AlertDialog.Builder(ui(ba)).setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progress = new ProgressDialog(ui(ba));
		progress.setMessage(text);
		progress.setIndeterminate(true);
		progress.setCancelable(cancelable);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void DoEvents() {
		Msgbox.doEvents();
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = ui(ba);
		Intent i;
		try {
			i = activity instanceof Intent ? (Intent) activity
					: new Intent(c, activity instanceof Class ? (Class<?>) activity : "".equals(activity) ? ((Activity) c).getClass()
							: Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	private static BA target(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA t = target(component);
		return t != null && !t.isActivityPaused() && t.subExists(sub);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(ba, component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(ba, component, sub, arg1, arg2);
	}

	private static Object callSub(BA ba, Object component, String sub, Object... args) {
		if (component instanceof BA.SubDelegator) {
			Object r;
			try {
				r = ((BA.SubDelegator) component).callSub(sub.toLowerCase(BA.cul), ba.eventsTarget, args);
			} catch (Exception e) {
				throw BA.rethrow(e);
			}
			if (r != BA.SubDelegator.SubNotFound)
				return r;
		}
		BA t = target(component);
		return t == null ? null : t.raiseEvent2(ba.eventsTarget, false, sub, false, args);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw BA.rethrow(e);
				}
			}
		}, ms);
	}
}
