package bravotro.comercial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: starts screens the way the app starts them, taps views, answers dialogs. */
public final class App {
	/**
	 * Keyed by activity instance, so next and resume can reach the controller that built an
	 * activity; reset empties it.
	 */
	private static final HashMap<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
	/**
	 * Every name here must be a class in bravotro.comercial, or Class.forName in reset throws and
	 * every test that calls startMain fails.
	 */
	static final String[] MODULES = { "main", "menuclientes", "digitacaopedido", "digitacaopedidolistagem", "utilscomunicacao",
			"utilsconfiguracao", "consultaaprovacao", "consultacota", "consultapedidos", "consultaitenspedido", "consultafaturamentos",
			"consultaitensfaturamento", "consultatitulosaberto", "consultadadoscadastrais", "digitacaovisitanegativa",
			"digitacaopesquisa", "consultapedidositem" };

	/** Forgets the process state an earlier test left in the app's static fields (one sandbox serves many tests). */
	static void reset() throws Exception {
		controllers.clear();
		for (String m : MODULES) {
			Class<?> c = Class.forName("bravotro.comercial." + m);
			for (Field f : c.getDeclaredFields()) {
				String n = f.getName();
				// Instance fields and final statics are passed over; only non-final statics carry
				// state from one test to the next.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				// Only these names get a start value; every other non-final static field keeps
				// what the earlier test left.
				if (n.equals("isFirst"))
					f.set(null, true);
				else if (n.equals("processBA") || n.equals("mostCurrent") || n.equals("previousOne"))
					f.set(null, null);
				else if (n.equals("processGlobalsRun") || n.equals("afterFirstLayout") || n.equals("dontPause"))
					f.set(null, false);
			}
		}
	}

	/** Runs what is queued on the main looper, letting the layout waits and short delays pass. */
	static void idle() {
		// 40 steps of 10 ms move the looper clock 400 ms; anything posted with a longer delay is
		// still queued afterwards.
		for (int i = 0; i < 40; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Runs the main looper while background threads (HTTP) work, until done (bounded: about 10 s). */
	static void await(java.util.function.BooleanSupplier done) throws Exception {
		// 500 rounds with a real 20 ms sleep each, about 10 s; the sleep gives background threads
		// real time, idle delivers their results.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(20);
		}
		// Checked once more so a timeout fails the test and never returns quietly.
		org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
		// Only activities registered here can be paused by next or brought back by resume.
		controllers.put(ac.get(), ac);
		idle();
		return ac.get();
	}

	/** The app's start: a fresh process, the launcher activity. */
	static main startMain() throws Exception {
		reset();
		return start(main.class, null);
	}

	/** Builds the activity that `from` started last; `from` is paused first, as Android does. */
	static Activity next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity was started", i);
		ActivityController<? extends Activity> prev = controllers.get(from);
		// An activity that is already finishing is not paused.
		if (prev != null && !from.isFinishing())
			prev.pause();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		return start(c, i);
	}

	/** Brings a paused activity back (for example after the screen it started has finished). */
	static void resume(Activity a) {
		// Throws NullPointerException for an activity that start did not build.
		controllers.get(a).resume();
		idle();
	}

	static List<View> views(View root) {
		ArrayList<View> out = new ArrayList<>();
		out.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i)));
		return out;
	}

	static List<View> views(Activity a) {
		return views(a.getWindow().getDecorView());
	}

	/**
	 * True only if the view and all its ancestors are visible and attached to a window.
	 */
	static boolean shown(View v) {
		return v.isShown();
	}

	/** The text a user sees on the screen, one view a line. */
	static String screen(Activity a) {
		StringBuilder sb = new StringBuilder();
		for (View v : views(a))
			if (v instanceof TextView && shown(v) && ((TextView) v).getText().length() > 0)
				sb.append(((TextView) v).getText()).append('\n');
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> List<T> all(Activity a, Class<T> type) {
		ArrayList<T> out = new ArrayList<>();
		for (View v : views(a))
			if (type.isInstance(v))
				out.add((T) v);
		return out;
	}

	/** The visible text view whose text is exactly `text`. */
	static TextView text(Activity a, String text) {
		for (View v : views(a))
			if (v instanceof TextView && shown(v) && ((TextView) v).getText().toString().equals(text))
				return (TextView) v;
		// fail throws, so this return is never reached.
		fail("no view shows \"" + text + "\"");
		return null;
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	static void tap(Activity a, String text) {
		click(text(a, text));
	}

	/** Taps the first row of a list (ListView or Spinner drop-down) whose text contains `text`. */
	static void item(Activity a, String text) {
		for (View v : views(a)) {
			if (!(v instanceof AdapterView) || !shown(v))
				continue;
			AdapterView<?> av = (AdapterView<?>) v;
			for (int p = 0; p < av.getCount(); p++) {
				// A null convertView builds a fresh row for every position, so rows that are not
				// laid out are read as well.
				View row = av.getAdapter().getView(p, null, av);
				StringBuilder sb = new StringBuilder();
				for (View rv : views(row))
					if (rv instanceof TextView)
						sb.append(((TextView) rv).getText()).append(' ');
				if (sb.toString().contains(text)) {
					// A Spinner takes no item clicks; setSelection fires its selection listener.
					if (av instanceof android.widget.Spinner)
						av.setSelection(p);
					else
						av.performItemClick(row, p, av.getAdapter().getItemId(p));
					idle();
					return;
				}
			}
		}
		fail("no list row shows \"" + text + "\"");
	}

	/** Answers the next modal dialog with the button `which` (AlertDialog.BUTTON_POSITIVE, ...): call before the action. */
	static void answer(final int which) {
		// Runs at the next idle, after the action has opened the dialog; if no dialog has been
		// shown, d is null and the posted task throws.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			d.getButton(which).performClick();
		});
	}

	/** The message of the last dialog shown. */
	static String dialog() {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Null before any dialog has been shown.
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Writes a PNG of what the activity's window shows. */
	static void screenshot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		// Bitmap.createBitmap throws on a zero width or height, as the window has before layout; 1
		// is the floor.
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
