/*
 * Runs the communication and configuration screens against a CompanyServer started on loopback
 * before each test and stopped after it. Each test checks both sides: the app's tables through q()
 * and the server's database through srv(). A test starts main afresh, usually writes a settings
 * row with start(), opens Comunicação with open(), taps Conectar and waits until the screen
 * finishes or its progress dialog hides. The paths covered are receiving the load, sending orders,
 * visits and surveys, send-only, the approver's upload, a new-version download and refused
 * credentials.
 */
package bravotro.comercial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import companyserver.CompanyServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** utilscomunicacao, httpjob and utilsconfiguracao against the company server stand-in (in-process, loopback). */
@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {
	private CompanyServer server;
	private File versions;
	private main m;

	@Before
	public void up() throws Exception {
		// A new versions directory per test; newVersion places a file there before the app
		// connects.
		versions = Files.createTempDirectory("versions").toFile();
		server = new CompanyServer(0, versions);
		server.start();
	}

	@After
	public void down() throws Exception {
		server.stop();
	}

	/**
	 * The server's base URL with its actual port and a trailing slash, as the settings row stores
	 * it.
	 */
	private String url() {
		return "http://127.0.0.1:" + server.getPort() + "/";
	}

	/** main started with the settings row of a seller pointing at the server. */
	private void start(String seller, String password, int tipo) throws Exception {
		m = App.startMain();
		// Parameters are bound in order from the list; ID_AMBIENTE is N here, while the
		// second-address test expects S.
		main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?, EMPRESA = '1', ID_AMBIENTE = 'N', END_ACESSO = ?, TIPO_USUARIO = ?",
				Common.ArrayToList(new Object[] { seller, password, url(), tipo }));
	}

	/** Opens "Comunicação" from main's list and chooses the load. */
	private Activity open() throws Exception {
		App.item(m, "Comunicação");
		Activity c = App.next(m);
		App.tap(c, "Receber Carga/Transmitir Pedidos");
		return c;
	}

	/**
	 * Sends a back key-down straight to the activity and runs the looper, so any finish it
	 * triggers is processed.
	 */
	private static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
	}

	private static boolean progressHidden() {
		// True once a dialog was shown and is no longer showing; used where a failed request
		// leaves the screen open, so isFinishing cannot signal the end.
		return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
	}

	private static String q(String sql) {
		return main._vsql.ExecQuerySingleResult(sql);
	}

	private String srv(String sql) throws Exception {
		ResultSet rs = server.db().createStatement().executeQuery(sql);
		StringBuilder sb = new StringBuilder();
		while (rs.next())
			for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
				sb.append(c > 1 ? "|" : sb.length() > 0 ? ";" : "").append(rs.getString(c));
		return sb.toString();
	}

	/** The text of every row of the screen's lists. */
	private static String rows(Activity a) {
		StringBuilder sb = new StringBuilder();
		// Every AdapterView is read, spinners included, each row built through its adapter.
		for (AdapterView<?> av : App.all(a, AdapterView.class))
			for (int p = 0; p < av.getCount(); p++)
				for (View v : App.views(av.getAdapter().getView(p, null, av)))
					if (v instanceof TextView)
						sb.append(((TextView) v).getText()).append('\n');
		return sb.toString();
	}

	/**
	 * Fills EditTexts by tree position; a null value skips that field so its text stays, and
	 * fields beyond the given values are untouched.
	 */
	private static void fill(Activity a, String... values) {
		List<EditText> e = App.all(a, EditText.class);
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				e.get(i).setText(values[i]);
	}

	@Test
	public void configure() throws Exception {
		m = App.startMain();
		App.item(m, "Configuração");
		Activity cfg = App.next(m);
		// Seller and password are left empty, the company is 1 and the first address is this
		// server.
		fill(cfg, "", "", "1", url());
		App.tap(cfg, "Salvar");
		assertTrue(cfg.isFinishing());
		App.resume(m);
		Activity c = open();
		// Queued before Conectar, so the missing-configuration dialog is answered with the
		// positive button, which leads to the configuration screen.
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(c, "Conectar");
		assertEquals("É necessário efetuar a configuração antes de conectar.", App.dialog());
		assertTrue(c.isFinishing());
		// utilscomunicacao has finished and started utilsconfiguracao itself.
		Activity cfg2 = App.next(c);
		assertTrue(cfg2 instanceof utilsconfiguracao);
		// The company saved earlier shows again in the third field.
		assertEquals("1", App.all(cfg2, EditText.class).get(2).getText().toString());
		fill(cfg2, "101", "abc");
		App.tap(cfg2, "Salvar");
		assertEquals("101|abc|1|N|" + url(), q("SELECT CD_USUARIO || '|' || DS_SENHA || '|' || EMPRESA || '|' || ID_AMBIENTE || '|' || END_ACESSO FROM CONFIGURACOES"));
		// Saving also updates main's cached seller code.
		assertEquals("101", main._vusuariocodigo);
		assertTrue(cfg2.isFinishing());
	}

	@Test
	public void receiveFromTheSecondAddressWhenChosen() throws Exception {
		m = App.startMain();
		App.item(m, "Configuração");
		Activity cfg = App.next(m);
		// The fifth field is a second address, this server; the first address is not the server.
		fill(cfg, "101", "abc", "1", "http://127.0.0.1:1/", url());
		App.item(cfg, "Segundo endereço");
		App.tap(cfg, "Salvar");
		App.resume(m);
		Activity c = open();
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		// S records the second-address choice, and 3 clients shows the load came from this server.
		assertEquals("S|3", q("SELECT ID_AMBIENTE || '|' || (SELECT COUNT(*) FROM cliente) FROM CONFIGURACOES"));
	}

	@Test
	public void receiveTheLoad() throws Exception {
		start("101", "abc", 1);
		Activity c = open();
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		// ULT_TRANSMISSAO becomes today's date in dd/MM/yy, both in the table and in main's field.
		String today = new SimpleDateFormat("dd/MM/yy").format(new Date());
		assertEquals(today, q("SELECT ULT_TRANSMISSAO FROM CONFIGURACOES"));
		assertEquals(today, main._vulttransmissao);
		assertEquals("1001,1002,1003", q("SELECT group_concat(idCliente) FROM (SELECT idCliente FROM cliente ORDER BY idCliente)"));
		assertEquals("5", q("SELECT COUNT(*) FROM produto"));
		assertEquals("100", q("SELECT VALOR FROM parametro WHERE CHAVE = 'VALOR_MINIMO_PEDIDO'"));
		// Orders received in the load are stored with onAndroid 0.
		assertEquals("2", q("SELECT COUNT(*) FROM pedido WHERE onAndroid = 0"));
		App.resume(m);
		App.item(m, "Clientes");
		Activity mc = App.next(m);
		// Chooses the row or spinner entry showing LONDRINA; the client list then includes Atacado
		// Norte.
		App.item(mc, "LONDRINA");
		assertTrue(rows(mc), rows(mc).contains("Atacado Norte"));
		// a wrong password: the server refuses, nothing is imported or cleared, the screen stays
		main._vsql.ExecNonQuery("DELETE FROM cliente WHERE idCliente = '1003'");
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET DS_SENHA = 'errada'");
		App.resume(m);
		Activity c2 = open();
		App.tap(c2, "Conectar");
		// The screen stays open on a refusal, so the end is awaited through the progress dialog.
		App.await(CommunicationTest::progressHidden);
		assertEquals("2", q("SELECT COUNT(*) FROM cliente"));
		assertFalse(c2.isFinishing());
	}

	/** Back leaves the idle screen, is held while the load waits for a server that does not answer, and leaves once it failed; the load sends the credentials in its body. */
	@Test
	public void backKeyAndTheLoadRequest() throws Exception {
		start("101", "abc", 1);
		App.item(m, "Comunicação");
		Activity c = App.next(m);
		back(c);
		assertTrue(c.isFinishing());
		// A loopback socket with backlog 1 that accepts but never answers; the 10 s timeout makes
		// accept fail instead of blocking forever.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		silent.setSoTimeout(10000);
		main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET END_ACESSO = ?", Common.ArrayToList(new Object[] { "http://127.0.0.1:" + silent.getLocalPort() + "/" }));
		App.resume(m);
		Activity c2 = open();
		App.tap(c2, "Conectar");
		// Blocks the test thread until the app's background HTTP request connects.
		Socket s = silent.accept();
		// Only the request line is read: a POST to the v2 import script.
		assertEquals("POST /Android.ImportarDados_v2.php HTTP/1.1", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
		back(c2);
		// Back is ignored while the request waits.
		assertFalse(c2.isFinishing());
		// Closing both sockets makes the pending request fail, which hides the progress dialog.
		silent.close();
		s.close();
		App.await(CommunicationTest::progressHidden);
		// After the failure, back leaves the screen.
		back(c2);
		assertTrue(c2.isFinishing());
	}

	private static void seedOrder(long local, String date, String status, String motivo) {
		// A positional insert into every pedido column. The observation mixes &, =, % and + so the
		// test shows it reaches the server unchanged. The date string is stored in whatever layout
		// the caller passes.
		main._vsql.ExecNonQuery2("INSERT INTO pedido VALUES (?, NULL, 1, '1', '1001', 1, 28, 1, '1', 'a & b = 50% +1', '', ?, 446.5, 1, 1, '10', '101', ?, ?)",
				Common.ArrayToList(new Object[] { local, date, status, motivo }));
	}

	@Test
	public void sendOrdersVisitsAndSurvey() throws Exception {
		start("101", "abc", 1);
		// Date in dd/MM/yyyy HH:mm:ss, which arrives on the server as yyyy-MM-dd HH:mm:ss.
		seedOrder(20250102103000L, "02/01/2025 10:30:00", "L", "");
		main._vsql.ExecNonQuery("INSERT INTO pedido_item VALUES (20250102103000, 1, 100, '1', 3, 75, 95.5, 95.5, '03/01/2025')");
		main._vsql.ExecNonQuery("INSERT INTO pedido_item_combo VALUES (20250102103000, 1, 200, '1', 1, 3, 24, 52, 52, '')");
		main._vsql.ExecNonQuery("INSERT INTO combo_item VALUES (1, 200, 52, 2, 0)");
		main._vsql.ExecNonQuery("INSERT INTO visitas VALUES ('1002', '02/01/2025 11:00:00', 'V', '1', 'Fechado', 0, '')");
		// A survey row with a dd/MM/yy date and an HH:mm:ss hour; the server stores yyyy-MM-dd and
		// HH:mm.
		main._vsql.ExecNonQuery("INSERT INTO PMERCOPE VALUES ('1001', 100, 90.5, '02/01/25', '11:15:00', 'concorrente')");
		Activity c = open();
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		assertEquals("1001|2025-01-02 10:30:00|a & b = 50% +1|L|101", srv("SELECT cliente, dataPedidoLocal, observacao, status, vendedor FROM pedido WHERE pedidoLocal = 20250102103000"));
		String prazo = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// The quantity arrives as 3.0, and prazoEntrega is today's date in dd/MM/yyyy rather than
		// the seeded item's value.
		assertEquals("100|3.0|" + prazo, srv("SELECT produto, quantidade, prazoEntrega FROM pedido_item WHERE pedidoLocal = 20250102103000"));
		assertEquals("200|1|6.0", srv("SELECT produto, idCombo, quantidade FROM pedido_item_combo WHERE pedidoLocal = 20250102103000"));
		assertEquals("101|1002|1|Fechado", srv("SELECT vendedor, cliente, motivo, observacao FROM visita_recebida"));
		assertEquals("1001|100|90.5|2025-01-02|11:15", srv("SELECT CLIENTE, PRODUTO, PRECODIG, DATADIG, HORADIG FROM pesquisa_recebida"));
		// After the send, local orders no longer have onAndroid set, visits are marked E and
		// PMERCOPE is emptied.
		assertEquals("0", q("SELECT COUNT(*) FROM pedido WHERE onAndroid = 1"));
		assertEquals("0", q("SELECT onAndroid FROM pedido WHERE pedidoLocal = 20250102103000"));
		assertEquals("E", q("SELECT group_concat(DISTINCT enviado) FROM visitas"));
		assertEquals("0", q("SELECT COUNT(*) FROM PMERCOPE"));
	}

	/** With pending orders the send-only choice is open: it sends without receiving, and an order that cannot be built stays pending. */
	@Test
	public void sendOnly() throws Exception {
		start("101", "abc", 1);
		seedOrder(20250102103000L, "02/01/2025 10:30:00", "L", "");
		// This date is in yyyy-MM-dd form instead of dd/MM/yyyy.
		seedOrder(20250103090000L, "2025-01-03 09:00:00", "L", "");
		App.item(m, "Comunicação");
		Activity c = App.next(m);
		// The send-only option is enabled because orders are pending.
		assertTrue(App.text(c, "Transmitir Pedidos").isEnabled());
		App.tap(c, "Transmitir Pedidos");
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		// Only the order with the dd/MM/yyyy date reached the server.
		assertEquals("20250102103000", srv("SELECT pedidoLocal FROM pedido WHERE pedidoLocal IN (20250102103000, 20250103090000)"));
		assertEquals("20250103090000", q("SELECT group_concat(pedidoLocal) FROM pedido WHERE onAndroid = 1"));
		// No clients were stored, so the send-only path received no load.
		assertEquals("0", q("SELECT COUNT(*) FROM cliente"));
	}

	@Test
	public void approverSendsTheApprovals() throws Exception {
		// Approver 201 with TIPO_USUARIO 2.
		start("201", "xyz", 2);
		seedOrder(20240310091500L, "10/03/2024 09:15:00", "J", "Limite");
		seedOrder(20240305103045L, "05/03/2024 10:30:45", "N", null);
		// Status B is not sent, while J and N are.
		seedOrder(20250101000000L, "01/01/2025 00:00:00", "B", "Peso");
		Activity c = open();
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		// Newest local key first: J with its reason, then N with an empty reason.
		assertEquals("J|Limite;N|", srv("SELECT status, motivoBloqueio FROM pedido ORDER BY pedidoLocal DESC"));
		assertEquals("0", q("SELECT COUNT(*) FROM pedido WHERE onAndroid = 1"));
		// main was created with the seed's TIPO_USUARIO 1 and picks up the approver's 2 when it comes back
		App.resume(m);
		// The settings value reaches main's field only on resume.
		assertEquals(2, main._tipousuario);
	}

	/** Answers the version question once it shows (it opens after the HTTP jobs, so App.answer cannot be posted before). */
	private static void answerWhenAsked(final int which) {
		final Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			// Up to 100000 retries 10 ms apart, so the poll keeps waiting while the HTTP jobs run.
			int left = 100000;

			public void run() {
				AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				// Clicks only when the dialog is showing and the chosen button is visible, so an
				// earlier dialog does not take the answer.
				if (d != null && d.isShowing() && d.getButton(which).getVisibility() == View.VISIBLE)
					d.getButton(which).performClick();
				else if (left-- > 0)
					h.postDelayed(this, 10);
			}
		});
	}

	@Test
	public void newVersion() throws Exception {
		byte[] apk = { 'P', 'K', 3, 4, 42 };
		// A small file named 2.apk in the server's versions directory makes the app see a new
		// version.
		Files.write(new File(versions, "2.apk").toPath(), apk);
		start("101", "abc", 1);
		Activity c = open();
		answerWhenAsked(AlertDialog.BUTTON_POSITIVE);
		App.tap(c, "Conectar");
		// Accepting the update ends with the app killing its own process, which the shadow
		// records.
		App.await(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals("Uma nova versão está disponível, deseja atualizar agora?", App.dialog());
		File f = new File(Common.File.getDirRootExternal(), "bravotro.apk");
		// The download is saved as bravotro.apk under the external root with the same bytes.
		assertArrayEquals(apk, Files.readAllBytes(f.toPath()));
		Intent i = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		// An install intent: ACTION_VIEW with the APK MIME type and a file URI built from the
		// saved path.
		assertEquals("file:///" + f.getPath(), i.getDataString());
		assertTrue(c.isFinishing());
	}

	@Test
	public void rules() throws Exception {
		start("101", "errada", 1);
		seedOrder(20250102103000L, "02/01/2025 10:30:00", "L", "");
		App.item(m, "Comunicação");
		Activity c = App.next(m);
		// Conectar without a choice does nothing; the load radio sets the flags
		App.tap(c, "Conectar");
		// Nothing ran, so the last-transmission date stays empty.
		assertEquals("", q("SELECT ULT_TRANSMISSAO FROM CONFIGURACOES"));
		App.tap(c, "Receber Carga/Transmitir Pedidos");
		// the server refuses the upload: its message is shown, the screen closes and nothing is marked sent
		App.tap(c, "Conectar");
		App.await(c::isFinishing);
		// The toast joins the app's prefix with the server's own message.
		assertEquals("Ocorreu um erro ao enviar os dados Vendedor ou senha inválidos", App.toast());
		// The order stays pending locally and the server has no copy of it.
		assertEquals("1", q("SELECT onAndroid FROM pedido"));
		assertEquals("0", srv("SELECT COUNT(*) FROM pedido WHERE pedidoLocal = 20250102103000"));
	}
}
