/*
 * Drives the client menu's screens end to end through App, seeding rows straight into the app's
 * database handle main._vsql before the screen under test opens. There are two setups. client()
 * seeds only local clients and titles. loaded() also runs a full receive from an in-process
 * CompanyServer, so products and clients come from its load. Tests that export data call send(),
 * which closes the client menu, returns to main and runs the communication screen again;
 * received() then reads what the server stored.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import companyserver.CompanyServer;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client menu's screens: open titles, registration data, visits, market research, item history. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {
	/**
	 * Set by client() or loaded(); main stays paused under each screen that App.next opens, so
	 * helpers resume it when going back.
	 */
	main m;
	menuclientes mc;
	/**
	 * Only loaded() creates the server, so tests built on client() leave it null and stop() skips
	 * it.
	 */
	CompanyServer srv;

	@After
	public void stop() throws Exception {
		if (srv != null)
			srv.stop();
	}

	/** Starts the app, seeds two clients and their titles, and chooses client 1001 in menuclientes. */
	void client() throws Exception {
		m = App.startMain();
		// Two clients in one city; 1002 and its title exist so the screens can be seen to show
		// only the chosen client's data.
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, nome, cidade, estado, tabela, cnpj) VALUES ('1001', 'ALFA COMERCIO', 'CURITIBA', 'PR', '1', '11.111.111/0001-11'),"
				+ " ('1002', 'BETA MERCADO', 'CURITIBA', 'PR', '1', '22.222.222/0001-22')");
		// The last value of each title is what the screen shows as days overdue: 4501 has 35 and
		// 4517 has 12, which fixes the expected order.
		main._vsql.ExecNonQuery("INSERT INTO titulos VALUES ('1001', '4517', '17/02/2024', 1000, 12), ('1001', '4501', '25/01/2024', 3200.5, 35), ('1002', '4600', '01/03/2024', 50, 0)");
		App.item(m, "Clientes");
		// App.next pauses main and builds the menuclientes that the row tap started.
		mc = (menuclientes) App.next(m);
		// Queued before the row tap, so the positive button of the latest dialog is pressed during
		// the idle that App.item runs after choosing the row.
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.item(mc, "ALFA COMERCIO");
	}

	/** Starts the server stand-in, receives its load as seller 101 and chooses client 1001. */
	void loaded() throws Exception {
		// A new temporary versions directory each time; the URL written below uses the port read
		// back through getPort().
		srv = new CompanyServer(0, Files.createTempDirectory("versions").toFile());
		srv.start();
		m = App.startMain();
		// Seller 101 with password abc and company 1, with END_ACESSO pointing at this server, so
		// sync() receives its load.
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '101', DS_SENHA = 'abc', EMPRESA = '1', END_ACESSO = 'http://127.0.0.1:" + srv.getPort() + "/'");
		sync();
		App.item(m, "Clientes");
		mc = (menuclientes) App.next(m);
		// This client comes from the server's load, not from local seeding.
		App.item(mc, "Mercado D'Ouro");
	}

	/** main's "Comunicação": sends what is pending and receives the load, until the screen closes. */
	void sync() throws Exception {
		App.item(m, "Comunicação");
		Activity uc = App.next(m);
		App.tap(uc, "Receber Carga/Transmitir Pedidos");
		App.tap(uc, "Conectar");
		// utilscomunicacao finishes itself when its job ends; the wait is bounded by App.await.
		App.await(uc::isFinishing);
		// main was paused by App.next, so it is resumed before the next tap on its list.
		App.resume(m);
	}

	/** Back from the client menu to main, then the send job. */
	void send() throws Exception {
		// Finishing the client menu and idling lets it go before main is resumed, as the back
		// navigation would.
		mc.finish();
		App.idle();
		App.resume(m);
		sync();
		// The toast left by sync is the send job's success message.
		assertEquals("Envio efetuado com sucesso.", App.toast());
	}

	/**
	 * Taps the menu row containing entry and returns the activity it started, with menuclientes
	 * paused.
	 */
	Activity open(String entry) throws Exception {
		App.item(mc, entry);
		return App.next(mc);
	}

	/** Every row of the screen's list, as the user scrolls through it: its texts, one a line. */
	static String rows(Activity a) {
		// Only the first ListView in the view tree is read.
		ListView lv = App.all(a, ListView.class).get(0);
		StringBuilder sb = new StringBuilder();
		// getView with a null convert view builds every row, not only those laid out on screen, so
		// long lists are read in full.
		for (int p = 0; p < lv.getCount(); p++)
			for (View v : App.views(lv.getAdapter().getView(p, null, lv)))
				if (v instanceof TextView)
					sb.append(((TextView) v).getText()).append('\n');
		return sb.toString();
	}

	String received(String sql) throws Exception {
		// Queries the server's own database, so the assertion checks what arrived rather than what
		// the app sent.
		ResultSet rs = srv.db().createStatement().executeQuery(sql);
		StringBuilder sb = new StringBuilder();
		// Columns are joined with | and each row ends with a newline; a NULL column appends the
		// text null.
		while (rs.next())
			for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
				sb.append(rs.getString(c)).append(c < rs.getMetaData().getColumnCount() ? "|" : "\n");
		return sb.toString();
	}

	@Test
	public void openTitlesListTheClientsTitlesMostOverdueFirst() throws Exception {
		client();
		String s = rows(open("Títulos em Aberto"));
		// Ordered by overdue days descending, so 35 comes before 12. The amount 3200.5 shows as
		// 3.200,50, with a dot for thousands and a comma for decimals. Title 4600 of client 1002
		// is absent.
		assertEquals("Título 4501   Venc.: 25/01/2024\nR$ 3.200,50   Atraso: 35 dia(s)\nTítulo 4517   Venc.: 17/02/2024\nR$ 1.000,00   Atraso: 12 dia(s)\n", s);
	}

	@Test
	public void registrationDataShowsEachColumnOfTheClient() throws Exception {
		client();
		String s = rows(open("Dados Cadastrais"));
		// Each column takes two lines, its name and then its value; columns never seeded show an
		// empty value line, so only the start and end are pinned.
		assertTrue(s, s.startsWith("idCliente\n1001\nnome\nALFA COMERCIO\ncidade\nCURITIBA\n") && s.endsWith("desconto\n\ntipologia\n\nrede\n\nies_situacao\n\ninscricaoEstadual\n\ncnpj\n11.111.111/0001-11\n"));
	}

	@Test
	public void registersAVisitThatTheListShowsAndTheSendJobExports() throws Exception {
		loaded();
		// A visit for another client already marked E, so the list and the export must hold only
		// the new one.
		main._vsql.ExecNonQuery("INSERT INTO visitas VALUES ('1002', '01/03/2024 08:00:00', 'N', '1', 'outro cliente', 0, 'E')");
		Activity a = open("Registrar Visita");
		// Selects the reason by the text of its spinner or list row.
		App.item(a, "2 - Sem necessidade de compra");
		// The first EditText on the screen holds the visit's note.
		App.all(a, EditText.class).get(0).setText("volta semana que vem");
		App.tap(a, "Gravar");
		assertEquals("Visita registrada.", App.toast());
		assertTrue(a.isFinishing());
		String data = main._vsql.ExecQuerySingleResult("SELECT data FROM visitas WHERE cliente = '1001'");
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Parsing and formatting again returns the same text only if the stored date has exactly
		// the dd/MM/yyyy HH:mm:ss layout.
		assertEquals(data, f.format(f.parse(data)));
		// The visit screen has finished, so menuclientes is brought back before its list entry is
		// opened.
		App.resume(mc);
		assertEquals(data + "  Sem necessidade de compra\nvolta semana que vem\n", rows(open("Listar Visitas Digitadas")));

		send();
		// The server row holds seller, client, date, reason code 2, a zero value and the note.
		assertEquals("101|1001|" + data + "|2|0|volta semana que vem\n", received("SELECT * FROM visita_recebida"));
		assertEquals("E", main._vsql.ExecQuerySingleResult("SELECT enviado FROM visitas WHERE cliente = '1001'"));
	}

	@Test
	public void marketResearchSavesTheTypedPricesThatTheSendJobExports() throws Exception {
		loaded();
		Activity a = open("Pesquisa Mercado");
		// Fails the test unless this product row is visible.
		App.text(a, "300 - Macarrão Espaguete 500g");
		// EditTexts are picked by tree order: the first takes the typed price and the fourth the
		// observation.
		App.all(a, EditText.class).get(0).setText("4.5");
		App.all(a, EditText.class).get(3).setText("concorrente X");
		App.tap(a, "Gravar");
		assertTrue(a.isFinishing());
		String hora = main._vsql.ExecQuerySingleResult("SELECT HORADIG FROM PMERCOPE");
		// HORADIG is stored as HH:mm:ss.
		assertTrue(hora.matches("\\d\\d:\\d\\d:\\d\\d"));
		// DATADIG uses a two-digit year (dd/MM/yy), and the typed price is stored as 4.5.
		assertEquals("1001|200|4.5|" + new SimpleDateFormat("dd/MM/yy").format(new Date()) + "|concorrente X",
				main._vsql.ExecQuerySingleResult("SELECT CLIENTE || '|' || PRODUTO || '|' || PRECODIG || '|' || DATADIG || '|' || OBS FROM PMERCOPE"));

		send();
		// On the server the date becomes yyyy-MM-dd and the hour keeps only HH:mm, so 11:15:00
		// becomes 11:15; the C column is set by the export.
		assertEquals("101|1001|200|4.5|C|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|" + hora.substring(0, 5) + "|concorrente X\n",
				received("SELECT * FROM pesquisa_recebida"));
	}

	@Test
	public void infoButtonOfTheItemTabListsTheItemsTheClientOrderedNewestFirst() throws Exception {
		loaded();
		// Two local orders, one per client; only the items of 1001's order should appear.
		main._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, dataPedidoLocal) VALUES (20240401080000, '1001', '2024-04-01 08:00:00'), (20240402080000, '1002', '2024-04-02 08:00:00')");
		main._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, empresa, quantidade, preco) VALUES (20240401080000, 1, 300, '1', 5, 40), (20240401080000, 2, 201, '1', 2, 70), (20240402080000, 1, 101, '1', 1, 42)");
		Activity dp = open("Digitar Pedido");
		App.tap(dp, "ITEM");
		// The info button has no text, so it is found by comparing each shown image's bitmap with
		// the asset it displays.
		Bitmap info = BitmapFactory.decodeStream(dp.getAssets().open("consultas_32.png"));
		for (ImageView iv : App.all(dp, ImageView.class))
			if (iv.isShown() && iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().sameAs(info))
				App.click(iv);
		Activity a = App.next(dp);
		assertTrue(a instanceof consultapedidositem);
		// The two seeded items come first, then an item of this client from the server's load;
		// product 101 of client 1002's order is left out.
		assertEquals("300 - Macarrão Espaguete 500g\n2024-04-01 08:00:00   Qtd: 5   R$ 40.00\n"
				+ "201 - Biscoito Recheado 140g\n2024-04-01 08:00:00   Qtd: 2   R$ 70.00\n"
				+ "100 - Farinha de Trigo Tipo 1 5kg\n2024-03-05 10:30:45   Qtd: 10   R$ 95.50\n", rows(a));
	}
}
