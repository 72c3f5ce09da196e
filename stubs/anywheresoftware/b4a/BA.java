// Stand-in for the B4A runtime (not the real library): the per-module context that finds subs by name and raises events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static Application applicationContext;

	public final Context context;
	public final Activity activity;
	public BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	private boolean paused;
	private Exception lastException;
	private final ArrayList<Object[]> waiters = new ArrayList<Object[]>();

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.eventsTarget = null;
		applicationContext = (Application) context.getApplicationContext();
	}

	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.activity = parentBA.activity;
		this.vg = parentBA.vg;
		this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
		this.sharedProcessBA = parentBA.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public BA getActivityBA() {
		if (activity != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_") && !m.isSynthetic()) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
	}

	private HashMap<String, Method> subs() {
		return htSubs != null || eventsTarget != null || processBA == null ? htSubs : processBA.htSubs;
	}

	public boolean subExists(String sub) {
		HashMap<String, Method> s = subs();
		return s != null && s.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return processBA != null ? processBA.paused : paused;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * This stub always answers false, so callers take their non-shell path, whereas the real B4A
	 * runtime reports whether the app runs in the debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String key = event.toLowerCase(cul);
		if (resumeWaiter(this, key, sender, params) || processBA != null && resumeWaiter(processBA, key, sender, params))
			return null;
		if (!allowDuringPause && isActivityPaused()) {
			LogInfo("ignoring event: " + key);
			return null;
		}
		HashMap<String, Method> s = subs();
		Method m = s == null ? null : s.get(key);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + key + " was not found.");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public static RuntimeException rethrow(Throwable t) {
		if (t instanceof RuntimeException)
			throw (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiters.add(new Object[] { event.toLowerCase(cul), rs, sender });
	}

	private static boolean resumeWaiter(BA ba, String key, Object sender, Object[] params) {
		for (Object[] w : ba.waiters)
			if (w[0].equals(key) && (w[2] == null || w[2] == sender)) {
				ba.waiters.remove(w);
				try {
					((ResumableSub) w[1]).resume(ba, params == null ? new Object[0] : params);
				} catch (Exception e) {
					throw rethrow(e);
				}
				return true;
			}
		return false;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		return value == 0 ? "0" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Double ? NumberToString((Double) o) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	public static String TypeToString(Object o, boolean isChild) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
					continue;
				f.setAccessible(true);
				if (sb.length() > 1)
					sb.append(", ");
				String n = f.getName();
				sb.append(n.startsWith("_") ? n.substring(1) : n).append('=').append(ObjectToString(f.get(o)));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}
}
