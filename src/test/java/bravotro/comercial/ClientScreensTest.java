package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import companyserver.CompanyServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client menu's screens (issue 8): open titles, registration data, visits, market research, item history. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {
	static menuclientes mc;

	/** Starts the app, seeds two clients of one city and the tables these screens read, and chooses client 1001 in menuclientes. */
	static void client() throws Exception {
		main m = App.startMain();
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, nome, cidade, estado, tabela, cnpj) VALUES ('1001', 'ALFA COMERCIO', 'CURITIBA', 'PR', '1', '11.111.111/0001-11'),"
				+ " ('1002', 'BETA MERCADO', 'CURITIBA', 'PR', '1', '22.222.222/0001-22')");
		main._vsql.ExecNonQuery("INSERT INTO titulos VALUES ('1001', '4517', '17/02/2024', 1000, 12), ('1001', '4501', '25/01/2024', 3200.5, 35), ('1002', '4600', '01/03/2024', 50, 0)");
		main._vsql.ExecNonQuery("INSERT INTO motivovisita VALUES (1, 'Cliente fechado'), (2, 'Sem necessidade de compra')");
		main._vsql.ExecNonQuery("INSERT INTO PMERCPRO VALUES (100, 'Farinha 5kg'), (200, 'Biscoito 400g')");
		App.item(m, "Clientes");
		mc = (menuclientes) App.next(m);
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.item(mc, "ALFA COMERCIO");
	}

	static Activity open(String entry) throws Exception {
		App.item(mc, entry);
		return App.next(mc);
	}

	/** Every row of the screen's list, as the user scrolls through it: its texts, one a line. */
	static String rows(Activity a) {
		ListView lv = App.all(a, ListView.class).get(0);
		StringBuilder sb = new StringBuilder();
		for (int p = 0; p < lv.getCount(); p++)
			for (View v : App.views(lv.getAdapter().getView(p, null, lv)))
				if (v instanceof TextView)
					sb.append(((TextView) v).getText()).append('\n');
		return sb.toString();
	}

	@Test
	public void openTitlesListTheClientsTitlesMostOverdueFirst() throws Exception {
		client();
		String s = rows(open("Títulos em Aberto"));
		assertTrue(s, s.contains("Título 4501   Venc.: 25/01/2024\nR$ 3,200.50   Atraso: 35 dia(s)\nTítulo 4517   Venc.: 17/02/2024\nR$ 1,000.00   Atraso: 12 dia(s)"));
		assertFalse(s.contains("4600"));
	}

	@Test
	public void registrationDataShowsEachColumnOfTheClient() throws Exception {
		client();
		String s = rows(open("Dados Cadastrais"));
		assertTrue(s, s.contains("idCliente\n1001\nnome\nALFA COMERCIO\ncidade\nCURITIBA\n") && s.contains("desconto\n\ninscricaoEstadual\n\ncnpj\n11.111.111/0001-11\n"));
		assertFalse(s.contains("BETA") || s.contains("null"));
	}

	@Test
	public void registersAVisitWithReasonAndNoteThenListsTheClientsVisits() throws Exception {
		client();
		main._vsql.ExecNonQuery("INSERT INTO visitas VALUES ('1002', '01/03/2024 08:00:00', 'N', '1', 'outro cliente', 0, 'E')");
		Activity a = open("Registrar Visita");
		App.item(a, "2 - Sem necessidade de compra");
		App.all(a, EditText.class).get(0).setText("volta semana que vem");
		App.tap(a, "Gravar");
		assertTrue(a.isFinishing());
		Cursor c = main._vsql.ExecQuery("SELECT * FROM visitas WHERE cliente = '1001'");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		String data = c.getString(c.getColumnIndex("data"));
		assertEquals(data, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(data)));
		assertEquals("N|2|volta semana que vem|0|", c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getString(6));

		App.resume(mc);
		String s = rows(open("Listar Visitas Digitadas"));
		assertTrue(s, s.contains(data + "  Sem necessidade de compra\nvolta semana que vem"));
		assertFalse(s.contains("outro cliente"));
	}

	@Test
	public void marketResearchSavesTheTypedPrices() throws Exception {
		client();
		Activity a = open("Pesquisa Mercado");
		App.text(a, "100 - Farinha 5kg");
		App.all(a, EditText.class).get(0).setText("4.5");
		App.all(a, EditText.class).get(2).setText("concorrente X");
		App.tap(a, "Gravar");
		assertTrue(a.isFinishing());
		Cursor c = main._vsql.ExecQuery("SELECT * FROM PMERCOPE");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("1001|200|4.5|" + new SimpleDateFormat("dd/MM/yy").format(new Date()) + "|concorrente X",
				c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(5));
		assertTrue(c.getString(4).matches("\\d\\d:\\d\\d:\\d\\d"));
	}

	/** Runs main's "Comunicação" (load and send) against the server stand-in until the screen closes. */
	static void sync(main m, CompanyServer srv) throws Exception {
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '101', DS_SENHA = 'abc', EMPRESA = '1', END_ACESSO = 'http://127.0.0.1:" + srv.getPort() + "/'");
		App.item(m, "Comunicação");
		Activity uc = App.next(m);
		System.out.println("UC:" + App.screen(uc));
		App.tap(uc, "Receber Carga/Transmitir Pedidos");
		App.tap(uc, "Conectar");
		for (int i = 0; i < 200 && !uc.isFinishing(); i++) {
			Thread.sleep(50);
			App.idle();
		}
		System.out.println("UC2:" + App.screen(uc) + " toast " + App.toast() + " fin " + uc.isFinishing());
		App.resume(m);
	}

	@Test
	public void scratch() throws Exception {
		CompanyServer srv = new CompanyServer(0, java.nio.file.Files.createTempDirectory("v").toFile());
		srv.start();
		try {
			main m = App.startMain();
			sync(m, srv);
			System.out.println("CLIENTES " + main._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM cliente") + " " + main._vulttransmissao);
			App.item(m, "Clientes");
			mc = (menuclientes) App.next(m);
			App.item(mc, "Mercado D'Ouro");
			Activity a = open("Registrar Visita");
			App.tap(a, "Gravar");
			App.resume(mc);
			a = open("Pesquisa Mercado");
			App.all(a, EditText.class).get(0).setText("4.5");
			App.tap(a, "Gravar");
			App.resume(mc);
			Activity dp = open("Digitar Pedido");
			App.tap(dp, "ITEM");
			android.graphics.Bitmap info = android.graphics.BitmapFactory.decodeStream(dp.getAssets().open("consultas_32.png"));
			System.out.println("INFO " + Integer.toHexString(info.getPixel(info.getWidth() / 2, info.getHeight() / 2)));
			for (android.widget.ImageView iv : App.all(dp, android.widget.ImageView.class)) {
				if (!iv.isShown() || !(iv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) continue;
				android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap();
				System.out.println("IV " + iv.getLeft() + " " + iv.getTop() + " " + Integer.toHexString(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) + " " + b.sameAs(info) + " " + iv.hasOnClickListeners());
			}
			mc.finish();
			App.idle();
			App.resume(m);
			sync(m, srv);
			java.sql.ResultSet rs = srv.db().createStatement().executeQuery("SELECT * FROM visita_recebida");
			while (rs.next()) System.out.println("V " + rs.getString(2) + rs.getString(3) + rs.getString(4) + rs.getString(5));
			rs = srv.db().createStatement().executeQuery("SELECT * FROM pesquisa_recebida");
			while (rs.next()) System.out.println("P " + rs.getString(2) + rs.getString(3) + rs.getString(4) + rs.getString(6) + rs.getString(7));
		} finally {
			srv.stop();
		}
	}
}
