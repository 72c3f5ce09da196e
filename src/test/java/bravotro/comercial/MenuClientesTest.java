/*
 * Tests the client chooser menuclientes, which the open helper reaches after seeding three clients
 * in two cities, overdue titles and a user type. They cover the city spinner, the red and green
 * row markers, and the globals in main set when a client is chosen. They also cover reopening the
 * chooser from the bar, search filtering, the menu for each user type, a missing load, and what
 * each menu entry starts.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client menu (menuclientes), reached from main's "Clientes" entry. */
@RunWith(RobolectricTestRunner.class)
public class MenuClientesTest {
	/** Starts the app, seeds clients of two cities (1003 with an overdue title), the user type, and opens the client menu. */
	static menuclientes open(int tipoUsuario) throws Exception {
		main m = App.startMain();
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, nome, cidade, estado, tabela) VALUES ('1001', 'ALFA COMERCIO', 'CURITIBA', 'PR', '1'),"
				+ " ('1002', 'BETA MERCADO', 'CURITIBA', 'PR', '1'), ('1003', 'GAMA ATACADO', 'LONDRINA', 'PR', '2')");
		// Client 1003 has 12 days of delay and 1001 has 0, which drives the red and green markers.
		main._vsql.ExecNonQuery("INSERT INTO titulos (CLIENTE, ATRASO) VALUES ('1003', 12), ('1001', 0)");
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET TIPO_USUARIO = " + tipoUsuario);
		App.item(m, "Clientes");
		return (menuclientes) App.next(m);
	}

	static ListView clients(Activity a) {
		// Takes the last shown ListView on screen.
		return App.all(a, ListView.class).stream().filter(App::shown).reduce((x, y) -> y).get();
	}

	/** Whether the row showing `text` carries the red marker cl_vermelho.png (else cl_verde.png). */
	static boolean red(Activity a, String text) throws Exception {
		ListView lv = clients(a);
		for (int p = 0; p < lv.getCount(); p++) {
			// Each row view is built from the adapter, so rows scrolled out of view are checked
			// too.
			View row = lv.getAdapter().getView(p, null, lv);
			if (App.views(row).stream().noneMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)))
				continue;
			for (View v : App.views(row))
				if (v instanceof ImageView) {
					Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
					// Compares the row's first ImageView bitmap with the decoded red asset; any
					// other image counts as not red.
					return b.sameAs(BitmapFactory.decodeStream(a.getAssets().open("cl_vermelho.png")));
				}
		}
		throw new AssertionError("no row " + text);
	}

	@Test
	public void choosesAClientByCityAndReopensTheChooserFromTheBar() throws Exception {
		menuclientes mc = open(1);
		Spinner cities = App.all(mc, Spinner.class).get(0);
		assertEquals(2, cities.getCount());
		String s = App.screen(mc);
		// Only CURITIBA's clients are listed at first, so GAMA ATACADO, in LONDRINA, is hidden.
		assertTrue(s.contains("ALFA COMERCIO") && s.contains("BETA MERCADO") && !s.contains("GAMA"));
		assertFalse(red(mc, "ALFA COMERCIO"));

		App.item(mc, "LONDRINA");
		// Choosing a city stores it in main._ultimacidade, and that value later preselects the
		// reopened chooser.
		assertEquals("LONDRINA", main._ultimacidade);
		assertTrue(red(mc, "GAMA ATACADO"));
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.item(mc, "GAMA ATACADO");
		// GAMA ATACADO has an overdue title, so choosing it shows the financial warning. The
		// client is still chosen, with its code and price table stored in main.
		assertEquals("Cliente com problema(s) financeiro(s)!", App.dialog());
		assertEquals("1003", main._vcodigocliente);
		assertEquals("2", main._vtabelacliente);
		// After the choice, the bar shows code, city and state, and the city spinner is hidden.
		App.text(mc, "1003 - LONDRINA-PR");
		assertFalse(cities.isShown());
		s = App.screen(mc);
		assertTrue(s.contains("Digitar Pedido") && s.contains("Registrar Visita"));

		View title = App.text(mc, "GAMA ATACADO");
		int[] at = new int[2];
		title.getLocationInWindow(at);
		// Raw touch events go to the centre of the bar title, and that tap opens a new
		// menuclientes.
		touch(mc, at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f);
		menuclientes again = (menuclientes) App.next(mc);
		assertEquals("LONDRINA", App.all(again, Spinner.class).get(0).getSelectedItem());
		assertTrue(App.screen(again).contains("GAMA ATACADO"));
	}

	static void touch(Activity a, float x, float y) {
		View root = a.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same point 50 ms apart form a tap; idle then runs the work it posts.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		App.idle();
	}

	@Test
	public void filtersByCodeOrNameFromFourCharactersAndShowsTheMenuOfTheUserType() throws Exception {
		menuclientes mc = open(2);
		EditText search = App.all(mc, EditText.class).get(0);
		search.setText("ALF");
		App.idle();
		// Three characters do not filter yet, so BETA MERCADO is still listed.
		assertTrue(App.screen(mc).contains("BETA MERCADO"));
		search.setText("beta");
		App.idle();
		String s = App.screen(mc);
		// Lowercase "beta" matches BETA MERCADO, so the name match ignores case.
		assertTrue(s.contains("BETA MERCADO") && !s.contains("ALFA"));
		search.setText("1001");
		App.idle();
		s = App.screen(mc);
		// A client code also filters.
		assertTrue(s.contains("ALFA COMERCIO") && !s.contains("BETA"));

		App.item(mc, "ALFA COMERCIO");
		assertEquals("1001", main._vcodigocliente);
		assertEquals("1", main._vtabelacliente);
		assertFalse(search.isShown());
		s = App.screen(mc);
		// User type 2 gets the data and open-titles entries but not the order or visit entries.
		assertTrue(s.contains("Dados Cadastrais") && s.contains("Títulos em Aberto") && !s.contains("Digitar Pedido") && !s.contains("Registrar Visita"));
	}

	@Test
	public void withoutClientsAsksForTheConfigurationAndLoad() throws Exception {
		main m = App.startMain();
		App.item(m, "Clientes");
		Activity mc = App.next(m);
		assertEquals("Efetue a configuração e receba a carga para poder continuar.", App.dialog());
		// Without clients, the menu finishes and starts the configuration screen.
		assertTrue(mc.isFinishing());
		assertEquals(utilsconfiguracao.class.getName(), shadowOf(mc).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuEntriesStartTheirScreensAndOrdersNeedTodaysLoad() throws Exception {
		menuclientes mc = open(1);
		App.item(mc, "ALFA COMERCIO");
		App.item(mc, "Títulos em Aberto");
		assertEquals(consultatitulosaberto.class.getName(), shadowOf(mc).getNextStartedActivity().getComponent().getClassName());
		// A last transmission dated today lets Digitar Pedido start order entry, with
		// _voperacaopedido set to "N".
		main._vulttransmissao = new SimpleDateFormat("dd/MM/yy").format(new Date());
		App.item(mc, "Digitar Pedido");
		assertEquals(digitacaopedido.class.getName(), shadowOf(mc).getNextStartedActivity().getComponent().getClassName());
		assertEquals("N", main._voperacaopedido);
		main._vulttransmissao = "01/01/20";
		App.item(mc, "Digitar Pedido");
		// An old transmission date blocks order entry, finishes the menu and starts the
		// communication screen.
		assertEquals("É necessário receber carga antes de digitar pedidos.", App.dialog());
		assertEquals(utilscomunicacao.class.getName(), shadowOf(mc).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mc.isFinishing());
	}
}
