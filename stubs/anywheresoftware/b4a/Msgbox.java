// Stand-in for the B4A runtime (not the real library): modal dialogs that keep the main looper running until they close.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static final boolean robolectric = "robolectric".equals(Build.FINGERPRINT);

	public static void dismiss(boolean all) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}

	/** Shows d and runs main-looper messages until it is dismissed. */
	public static void modal(Dialog d) {
		final boolean[] done = { false };
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		d.show();
		open.add(d);
		try {
			long limit = SystemClock.uptimeMillis() + 60000;
			// Unlike the real modal dialog, which waits for the user, this loop under Robolectric
			// throws once no queued main-looper message is due within 60 seconds of uptime, and
			// otherwise sleeps until the next message is due.
			while (!done[0]) {
				if (robolectric) {
					long when = nextWhen();
					if (when < 0 || when > limit)
						throw new IllegalStateException("A modal dialog waits for an answer, but no queued main-looper message gives it (post the button click before the action).");
					if (when > SystemClock.uptimeMillis())
						SystemClock.sleep(when - SystemClock.uptimeMillis());
				}
				runNext();
			}
		} finally {
			open.remove(d);
		}
	}

	/** Asks with up to three buttons (an empty text leaves one out) and returns the one pressed: -1, -3 (cancel) or -2. */
	public static int ask(Context c, CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, android.view.View view) {
		final int[] res = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener l = (d, which) -> res[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(view);
		if (message != null)
			b.setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(c.getResources(), icon));
		modal(b.create());
		return res[0];
	}

	/** Runs the main-looper messages that are already due. */
	public static void doEvents() {
		for (int i = 0; i < 1000; i++) {
			long when = nextWhen();
			if (when < 0 || when > SystemClock.uptimeMillis())
				return;
			runNext();
		}
	}

	private static long nextWhen() {
		MessageQueue q = Looper.myQueue();
		try {
			Field f = MessageQueue.class.getDeclaredField("mMessages");
			f.setAccessible(true);
			synchronized (q) {
				Message m = (Message) f.get(q);
				boolean barrier = m != null && m.getTarget() == null;
				while (m != null && (m.getTarget() == null || barrier && !m.isAsynchronous()))
					m = nextOf(m);
				return m == null ? -1 : m.getWhen();
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Message nextOf(Message m) throws ReflectiveOperationException {
		Field f = Message.class.getDeclaredField("next");
		f.setAccessible(true);
		return (Message) f.get(m);
	}

	private static void runNext() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(Looper.myQueue());
			if (m != null)
				m.getTarget().dispatchMessage(m);
		} catch (InvocationTargetException e) {
			throw BA.rethrow(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
