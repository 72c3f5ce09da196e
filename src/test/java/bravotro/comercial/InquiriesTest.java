/*
 * Robolectric tests that seed the app's database through main._vsql and then drive the screens
 * reached from main's menu. They check both the rendered text and the rows written back. The
 * approvals and rights helpers seed one client, payment term and product and set the user's
 * approval flags, type and ALCADA. The blocked helper adds blocked orders, which each approval
 * test opens and acts on. The history helper seeds clients and products, picks ALFA COMERCIO in
 * the client menu and opens an order or invoice history. Each test calls App.startMain before any
 * sql call.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Inquiries: order approval, quotas, and the chosen client's order and invoice history. */
@RunWith(RobolectricTestRunner.class)
public class InquiriesTest {
	/**
	 * Runs a statement that returns no rows. Statements are built by concatenation, so any quoted
	 * value must not contain a quote.
	 */
	static void sql(String s) throws Exception {
		main._vsql.ExecNonQuery(s);
	}

	/**
	 * Returns a single value from the query.
	 */
	static String one(String q) throws Exception {
		return main._vsql.ExecQuerySingleResult(q);
	}

	/**
	 * Picks the menu entry on `from` and returns the activity that the entry started.
	 */
	static Activity open(Activity from, String entry) throws Exception {
		App.item(from, entry);
		return App.next(from);
	}

	/** A blocked order of client 1001 with one item of product 100 (10 units, base and typed price). */
	static void blocked(int n, String motivo, double base, double typed) throws Exception {
		// totalPedido is the typed price times ten, to match the 10 units of the item. For
		// example, typed 8 gives 80, which the list shows as "Vlr Pedido: 80.00", while base 10
		// shows as "Vlr Base: 100.00".
		sql("INSERT INTO pedido (pedidoLocal, cliente, condicaoPagto, dataPedidoLocal, totalPedido, vendedor, status, motivoBloqueio, observacao)"
				+ " VALUES (" + n + ", '1001', 28, '2024-03-05', " + typed * 10 + ", '101', 'B', '" + motivo + "', 'Obs " + n + "')");
		sql("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, empresa, quantidade, preco, precoBase) VALUES (" + n + ", 1, 100, '1', 10, "
				+ typed + ", " + base + ")");
	}

	/**
	 * The rights string holds five 0/1 flags in the column order troca, bonificação, preço, corte,
	 * financeiro, so "0, 0, 1, 0, 0" grants only price approval.
	 */
	static main approvals(int tipo, String rights, String alcada) throws Exception {
		main m = App.startMain();
		sql("INSERT INTO cliente (idCliente, nome, cidade, estado) VALUES ('1001', 'ALFA COMERCIO', 'CURITIBA', 'PR')");
		sql("INSERT INTO condicao_pagamento (idCondicaoPagto, descricao) VALUES (28, '28 Dias')");
		sql("INSERT INTO produto (idProduto, nome, empresa) VALUES (100, 'FARINHA', '1')");
		rights(tipo, rights, alcada);
		return m;
	}

	static void rights(int tipo, String rights, String alcada) throws Exception {
		// Clearing usuario first leaves one row, so calling rights again replaces the earlier
		// flags instead of adding a second user.
		sql("DELETE FROM usuario");
		sql("INSERT INTO usuario (aprovacaoPedidoTroca, aprovacaoPedidoBonificacao, aprovacaoPedidoPreco, aprovacaoPedidoCorte, aprovacaoPedidoFinanceiro) VALUES ("
				+ rights + ")");
		// Sets the type and ALCADA on every CONFIGURACOES row; ALCADA is written as a quoted
		// string and may be empty.
		sql("UPDATE CONFIGURACOES SET TIPO_USUARIO = " + tipo + ", ALCADA = '" + alcada + "'");
	}

	/** Taps the card of an order in the approval list. */
	static void card(Activity a, String pedido) {
		for (View v : App.views(a))
			if (v.getTag() instanceof String && ((String) v.getTag()).startsWith(pedido + ",")) {
				App.click(v);
				return;
			}
		fail("no card of order " + pedido);
	}

	static String status(int n) throws Exception {
		// Returns status and block reason joined by '|', for example "B|Preço" while an order is
		// blocked.
		return one("SELECT status || '|' || motivoBloqueio FROM pedido WHERE pedidoLocal = " + n);
	}

	@Test
	public void approvalsFilterOpenApproveRefuseAndDeny() throws Exception {
		main m = approvals(1, "0, 0, 1, 0, 0", "10");
		blocked(1, "Preço", 10, 9.5);
		blocked(2, "Financeiro - Limite", 55, 55);
		blocked(3, "Preço - Troca", 10, 9.5);
		blocked(5, "Preço", 10, 8);
		blocked(6, "Preço", 10, 10);
		// Order 6 is released before the screen opens, so it must not be counted under any filter.
		sql("UPDATE pedido SET status = 'L' WHERE pedidoLocal = 6");
		Activity a = open(m, "Aprovação de Pedidos");
		String s = App.screen(a);
		// The default list shows orders 1, 3 and 5 only. Order 2 has a financial reason and order
		// 6 is released.
		assertTrue(s, s.contains("3 Pedidos") && s.contains("Pedido: 1") && s.contains("Pedido: 3") && s.contains("Pedido: 5") && !s.contains("Pedido: 2"));
		assertTrue(s.contains("Vlr Base: 100.00") && s.contains("Vlr Pedido: 80.00"));
		App.item(a, "Financeiro");
		s = App.screen(a);
		assertTrue(s.contains("1 Pedidos") && s.contains("Pedido: 2") && !s.contains("Pedido: 1"));
		App.item(a, "Todos");
		assertTrue(App.screen(a).contains("4 Pedidos"));
		App.item(a, "Comercial");

		card(a, "1");
		s = App.screen(a);
		assertTrue(s, s.contains("Produto: 100-FARINHA") && s.contains("Preço Base: 10.00") && s.contains("Preço Dig.: 9.50") && s.contains("Observação: Obs 1"));
		App.tap(a, "APROVAR");
		// Order 1 has 9.50 typed against a 10.00 base, and with ALCADA 10 it is fully released.
		assertEquals("L|Preço", status(1));
		card(a, "3");
		App.tap(a, "APROVAR");
		// Order 3 loses only its price reason. It stays partly blocked as J with Troca, because
		// the troca flag is 0.
		assertEquals("J|Troca", status(3));
		card(a, "5");
		App.tap(a, "APROVAR");
		// Order 5 has 8.00 typed against 10.00. The test expects this to exceed ALCADA 10, so the
		// status stays B.
		assertEquals("Você não tem alçada suficiente para liberação!", App.toast());
		assertEquals("B|Preço", status(5));
		App.tap(a, "NEGAR");
		assertEquals("N|Preço", status(5));
		// Orders 1, 3 and 5 are now L, J and N, and none of them is listed any more.
		assertTrue(App.screen(a).contains("0 Pedidos"));
	}

	@Test
	public void approvalsWithoutALoadAskForTheConfiguration() throws Exception {
		main m = App.startMain();
		Activity a = open(m, "Aprovação de Pedidos");
		// No client rows are seeded, so the screen asks for configuration and the activity
		// returned is the configuration screen.
		assertEquals("Efetue a configuração e receba a carga para poder continuar.", App.dialog());
		assertTrue(a instanceof utilsconfiguracao);
	}

	@Test
	public void approvalButtonsFollowTheRightsAndTheLimitIsNeeded() throws Exception {
		String[] motivos = { "Peso", "Troca", "Bonificação", "Preço", "Corte", "Financeiro", "Limite", "Bonificação - Troca - Limite" };
		// Each case is user type, rights flags, and one Y/N per motivo at the same index telling
		// whether APROVAR is shown. In the first case, the 'Y' at index 1 means Troca can be
		// approved.
		String[][] cases = { { "2", "1, 0, 0, 1, 0", "YYNNYNNY" }, { "1", "0, 1, 1, 0, 1", "NNYYNYYY" } };
		approvals(1, "0, 0, 0, 0, 0", "");
		for (int i = 0; i < motivos.length; i++)
			blocked(11 + i, motivos[i], 10, 9);
		Activity a = null;
		for (String[] c : cases) {
			rights(Integer.parseInt(c[0]), c[1], "");
			// A new main and approval screen are opened for each case, after that case's rights
			// are written.
			a = open(App.startMain(), "Aprovação de Pedidos");
			App.item(a, "Todos");
			for (int i = 0; i < motivos.length; i++) {
				card(a, String.valueOf(11 + i));
				assertEquals(motivos[i], c[2].charAt(i) == 'Y', App.screen(a).contains("APROVAR"));
			}
		}
		// From here on the screen and rights are those of the last case: type 1, with bonificação,
		// preço and financeiro.
		card(a, "14");
		App.tap(a, "APROVAR");
		// With an empty ALCADA, Preço shows APROVAR but releasing is refused with a toast, and
		// order 14 stays B.
		assertEquals("Você não tem alçada para liberação!", App.toast());
		assertEquals("B|Preço", status(14));
		card(a, "18");
		App.tap(a, "APROVAR");
		// Bonificação and Limite are released, and Troca is kept because the troca flag is 0 in
		// the last case.
		assertEquals("J|Troca", status(18));
	}

	@Test
	public void approvalKeepsTheCorteAndPesoReasonsTheUserMayNotRelease() throws Exception {
		main m = approvals(1, "1, 0, 0, 0, 0", "");
		blocked(21, "Corte - Troca", 10, 10);
		blocked(22, "Peso - Troca", 10, 10);
		Activity a = open(m, "Aprovação de Pedidos");
		card(a, "21");
		App.tap(a, "APROVAR");
		// With only the troca flag set, approving releases Troca and keeps the Corte reason,
		// leaving the order partly blocked as J.
		assertEquals("J|Corte", status(21));
		card(a, "22");
		App.tap(a, "APROVAR");
		assertEquals("J|Peso", status(22));
	}

	/** The grid cell showing `text` (left-aligned cells carry a leading space). */
	static TextView cell(Activity a, String text) {
		// Returns the first shown TextView whose trimmed text equals `text`, so hidden grid rows
		// are skipped.
		for (View v : App.views(a))
			if (v instanceof TextView && App.shown(v) && ((TextView) v).getText().toString().trim().equals(text))
				return (TextView) v;
		throw new AssertionError("no cell " + text);
	}

	/** The six summary fields, the ones added last. */
	static String summary(Activity a) {
		List<EditText> e = App.all(a, EditText.class);
		StringBuilder sb = new StringBuilder();
		// Needs at least six EditTexts on screen; the values are joined by single spaces in the
		// order they were added.
		for (EditText t : e.subList(e.size() - 6, e.size()))
			sb.append(t.getText()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void quotasDrillDownAndUpAndShowTheSelectedRow() throws Exception {
		main m = App.startMain();
		// The four ACOTA levels are Geral, Processo, Classe and Item, keyed by process and class
		// code. The six trailing numbers appear in the summary order Qt.Cota, P.M.Cota, Qt.Fat.,
		// P.M.Fat., % Qtde. and % P.M.
		sql("INSERT INTO ACOTA VALUES ('1', '', '', 'Cota Geral', 1000, 50, 620, 48.5, 62, 97),"
				+ " ('2', 'P1', '', 'Processo Farinhas', 600, 45, 400, 44, 66.7, 97.8), ('2', 'P2', '', 'Processo Biscoitos', 400, 60, 220, 58, 55, 96.7),"
				+ " ('3', 'P1', 'C1', 'Farinha Branca', 300, 45, 210, 44.5, 70, 98.9), ('3', 'P1', 'C2', 'Farinha Integral', 300, 45, 190, 43.5, 63.3, 96.7),"
				+ " ('4', 'P1', 'C1', 'Farinha Tipo 1 5kg', 200, 46, 150, 45, 75, 97.8), ('4', 'P1', 'C2', 'Farinha Integral 1kg', 100, 44, 80, 43, 80, 97.7)");
		// The Classe level shows these CPRODUTO names, such as "Classe Branca", rather than
		// ACOTA's own descriptions.
		sql("INSERT INTO CPRODUTO VALUES ('C1', 'Classe Branca'), ('C2', 'Classe Integral')");
		Activity a = open(m, "Cotas");
		assertTrue(App.screen(a).contains("Geral\n") && cell(a, "Cota Geral") != null);
		assertEquals("Qt.Cota:1000 P.M.Cota:50 Qt.Fat.:620 P.M.Fat.:48.5 % Qtde.:62 % P.M.:97", summary(a));
		// The forward and back buttons are action views of consultacota's action bar, looked up by
		// main's action ids.
		View forward = consultacota.mostCurrent._acb.GetActionView(main._id_action_avanca);
		View back = consultacota.mostCurrent._acb.GetActionView(main._id_action_retrocede);
		App.click(forward);
		assertTrue(App.screen(a).contains("Processo\n") && cell(a, "Processo Farinhas") != null && App.shown(back));
		App.click(cell(a, "Processo Biscoitos"));
		// Tapping a row shows that row's totals in the summary; here that is Processo Biscoitos
		// with 400 and 60.
		assertEquals("Qt.Cota:400 P.M.Cota:60 Qt.Fat.:220 P.M.Fat.:58 % Qtde.:55 % P.M.:96.7", summary(a));
		App.click(cell(a, "Processo Farinhas"));
		App.click(forward);
		assertTrue(App.screen(a).contains("Classe\n") && cell(a, "Classe Branca") != null);
		App.click(cell(a, "Classe Integral"));
		assertEquals("Qt.Cota:300 P.M.Cota:45 Qt.Fat.:190 P.M.Fat.:43.5 % Qtde.:63.3 % P.M.:96.7", summary(a));
		App.click(forward);
		String s = App.screen(a);
		// Drilling in from class C2 of process P1 lists only its item. At the Item level the
		// forward button is hidden.
		assertTrue(s, s.contains("Item\n") && s.contains("Farinha Integral 1kg") && !s.contains("Farinha Tipo 1 5kg") && !App.shown(forward));
		App.click(back);
		App.click(back);
		// Going back twice returns to Processo, with every process listed again.
		assertTrue(App.screen(a).contains("Processo\n") && cell(a, "Processo Biscoitos") != null);
		App.click(back);
		// At the Geral level the back button is hidden.
		assertTrue(App.screen(a).contains("Geral\n") && cell(a, "Cota Geral") != null && !App.shown(back));
	}

	/** Starts the app with clients, products and terms, chooses ALFA COMERCIO in the client menu and opens `entry`. */
	static Activity history(String entry, String... seed) throws Exception {
		main m = App.startMain();
		// Client 1003 gives each history a row that must be filtered out.
		sql("INSERT INTO cliente (idCliente, nome, cidade, estado, tabela, cnpj) VALUES ('1001', 'ALFA COMERCIO', 'CURITIBA', 'PR', '1', '11222333000144'),"
				+ " ('1003', 'GAMA ATACADO', 'CURITIBA', 'PR', '1', '')");
		// quantidadeEmbalagem is multiplied by the item quantity in the order items tab: 10 × 5 =
		// 50 and 4 × 0.4 = 1.6.
		sql("INSERT INTO produto (idProduto, nome, empresa, quantidadeEmbalagem) VALUES (100, 'FARINHA', '1', 5), (200, 'BISCOITO', '1', 0.4)");
		// Seed statements run after the base clients and products, so they can refer to codes
		// 1001, 1003, 100 and 200.
		for (String q : seed)
			sql(q);
		Activity mc = open(m, "Clientes");
		App.item(mc, "ALFA COMERCIO");
		return open(mc, entry);
	}

	@Test
	public void orderHistoryListsTheClientsOrdersAndShowsOneWithItsCredit() throws Exception {
		Activity a = history("Histórico de Pedidos", "INSERT INTO operacaovenda VALUES (1, 'Venda'), (2, 'Bonificação')",
				"INSERT INTO condicao_pagamento (idCondicaoPagto, descricao) VALUES (28, '28 Dias'), (42, '42 Dias')",
				"INSERT INTO pedido (pedidoLocal, onAndroid, cliente, condicaoPagto, operacaoVenda, observacao, dataPedidoLocal, totalPedido, frete, status) VALUES"
						+ " (11, 1, '1001', 42, 1, 'Entregar cedo', '05/03/2024 10:30:45', 105, 2, 'L'), (12, 0, '1001', 28, 2, '', '2024-03-10 09:15:00', 30, 1, 'B'),"
						+ " (13, 0, '1003', 28, 1, '', '2024-03-11', 7, 1, 'L')",
				"INSERT INTO pedido_item (pedidoLocal, sequencia, produto, quantidade, preco) VALUES (11, 1, 100, 10, 9.5), (11, 2, 200, 4, 2.5), (12, 1, 200, 10, 2.5)",
				"INSERT INTO credito_cliente VALUES ('1001', 5000, 3800, 'A', '2023-12-01', '2024-01-15', '2024-02-12', 0, 1200.5, 0, 0)");
		String s = App.screen(a);
		// The list shows the stored date text unchanged and leaves out order 13, which belongs to
		// client 1003.
		assertTrue(s, s.contains("Pedido: 11  05/03/2024 10:30:45") && s.contains("Total R$: 105.00  Status: L") && s.contains("Pedido: 12") && !s.contains("Pedido: 13"));
		App.item(a, "Pedido: 11");
		assertEquals("11", consultapedidos._vcodigopedido);
		assertEquals("L", consultapedidos._vstatuspedido);
		Activity o = App.next(a);
		s = App.screen(o);
		// The detail maps frete 2 to FOB and shows only the date part of "05/03/2024 10:30:45".
		assertTrue(s, s.contains("1001 - 11222333000144\nRazão Social\nALFA COMERCIO\nNúmero Pedido\n11\nOperação de Venda\n1-Venda\nCondição Pagamento\n42-42 Dias\nFrete\nFOB\nData Pedido\n05/03/2024\nObservações\nEntregar cedo"));
		App.answer(AlertDialog.BUTTON_POSITIVE);
		// The credit dialog is opened by the first shown ImageView that has a click listener.
		App.click(App.all(o, android.widget.ImageView.class).stream().filter(v -> App.shown(v) && v.hasOnClickListeners()).findFirst().get());
		StringBuilder credit = new StringBuilder();
		for (View v : App.views(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()))
			if (v instanceof TextView)
				credit.append(((TextView) v).getText()).append('|');
		// Each credito_cliente value is shown under its label in Brazilian currency and date
		// format. For example, 1200.5 becomes "R$ 1.200,50", '2024-01-15' becomes "15/01/2024",
		// and 'A' becomes "Ativo".
		assertTrue(credit.toString(), credit.toString().contains("Limite|R$ 5.000,00|Desc. Situação|Ativo|Data Ficha|15/01/2024|Valor Vencido|R$ 0,00|A Vencer|R$ 1.200,50|"
				+ "Juros Pendentes|R$ 0,00|Data Última Fatura|12/02/2024|Dias Atraso|0|Limite Credito|R$ 3.800,00|"));
		App.tap(o, "Digitados");
		// Vol is the sum of quantities, 10 + 4 = 14, and the total is 95 + 10 = 105.
		assertTrue(App.screen(o).contains("100\nFARINHA\n10\n50\nR$ 9,50\nR$ 95,00\n200\nBISCOITO\n4\n1.6\nR$ 2,50\nR$ 10,00\nTotal R$: 105.00\nVol: 14.000"));
		o.finish();
		App.resume(a);
		App.item(a, "Pedido: 12");
		assertEquals("B", consultapedidos._vstatuspedido);
		o = App.next(a);
		// Frete 1 maps to CIF, and a date stored as "2024-03-10 09:15:00" keeps its own format.
		assertTrue(App.screen(o).contains("Operação de Venda\n2-Bonificação\nCondição Pagamento\n28-28 Dias\nFrete\nCIF\nData Pedido\n2024-03-10"));
		App.tap(o, "Digitados");
		// The total is summed from the items (10 × 2.50 = 25.00) and not taken from totalPedido,
		// which is 30.
		assertTrue(App.screen(o).contains("200\nBISCOITO\n10\n4\nR$ 2,50\nR$ 25,00\nTotal R$: 25.00\nVol: 10.000"));
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void creditDialogShowsTheClientsOwnCreditAndAllOfItOnADenseScreen() throws Exception {
		Activity a = history("Histórico de Pedidos", "INSERT INTO operacaovenda VALUES (1, 'Venda')",
				"INSERT INTO pedido (pedidoLocal, onAndroid, cliente, condicaoPagto, operacaoVenda, dataPedidoLocal, totalPedido, frete, status) VALUES"
						+ " (11, 0, '1001', 28, 1, '2024-03-10', 10, 1, 'L')",
				"INSERT INTO pedido_item (pedidoLocal, sequencia, produto, quantidade, preco) VALUES (11, 1, 100, 1, 10)",
				"INSERT INTO credito_cliente VALUES ('11001', 9000, 100, 'S', '2023-12-01', '2024-01-20', '2024-02-20', 50, 0, 0, 9),"
						+ " ('1001', 5000, 3800, 'A', '2023-12-01', '2024-01-15', '2024-02-12', 0, 1200.5, 0, 0)");
		App.item(a, "Pedido: 11");
		Activity o = App.next(a);
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.click(App.all(o, android.widget.ImageView.class).stream().filter(v -> App.shown(v) && v.hasOnClickListeners()).findFirst().get());
		ViewGroup inner = null;
		StringBuilder credit = new StringBuilder();
		for (View v : App.views(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())) {
			if (v instanceof ScrollView && ((ScrollView) v).getChildAt(0) instanceof anywheresoftware.b4a.BALayout)
				inner = (ViewGroup) ((ScrollView) v).getChildAt(0);
			if (v instanceof TextView)
				credit.append(((TextView) v).getText()).append('|');
		}
		assertTrue(credit.toString(), credit.toString().contains("Limite|R$ 5.000,00|Desc. Situação|Ativo|Data Ficha|15/01/2024|"));
		// On xxhdpi, every credit row inside the scroll panel must end within the panel's declared
		// height.
		for (int i = 0; i < inner.getChildCount(); i++) {
			anywheresoftware.b4a.BALayout.LayoutParams lp = (anywheresoftware.b4a.BALayout.LayoutParams) inner.getChildAt(i).getLayoutParams();
			assertTrue("row " + i + " ends below the panel", lp.top + lp.height <= inner.getLayoutParams().height);
		}
	}

	/** The cursors opened and not closed yet, as Robolectric's CloseGuard records them. */
	static List<Object> openCursors() throws Exception {
		java.lang.reflect.Field open = org.robolectric.shadows.ShadowCloseGuard.class.getDeclaredField("openCloseGuards");
		java.lang.reflect.Field info = dalvik.system.CloseGuard.class.getDeclaredField("closerNameOrAllocationInfo");
		open.setAccessible(true);
		info.setAccessible(true);
		List<Object> out = new ArrayList<>();
		// The set is copied before iterating, and only guards whose allocation info mentions
		// Cursor are kept.
		for (Object g : new ArrayList<>((java.util.Set<?>) open.get(null)))
			if (String.valueOf(info.get(g)).contains("Cursor"))
				out.add(g);
		return out;
	}

	@Test
	public void invoiceHistoryListsTheClientsInvoicesAndShowsOne() throws Exception {
		Activity a = history("Histórico de Faturamento", "INSERT INTO historico_faturamento VALUES"
				+ " ('000123', 100, 10, 10, 95.5, 95.5, '2024-02-10', '2024-02-12', '28 Dias', 'Venda', '1001', '1'),"
				+ " ('000123', 200, 20, 18, 55, 55, '2024-02-10', '2024-02-12', '28 Dias', 'Venda', '1001', '1'),"
				+ " ('000130', 300, 40, 0, 40, 40, '2024-02-25', NULL, '28/42 Dias', 'Venda', '1003', '1'),"
				+ " ('000140', 100, 5, 5, 96, 96, '2024-03-01', NULL, '28 Dias', 'Venda', '1001', '2')");
		String s = App.screen(a);
		// The list total adds both items of invoice 000123, using the second quantity: 10 × 95.5 +
		// 18 × 55 = 955 + 990 = 1945.
		assertTrue(s, s.contains("Nota Fiscal: 000123  Série: 1\nPedido: 2024-02-10  Total R$: 1945.00") && s.contains("Nota Fiscal: 000140  Série: 2") && !s.contains("000130"));
		App.item(a, "000123");
		assertEquals("1", consultafaturamentos._vserienotafiscal);
		// Snapshot the open cursors before opening the detail; the difference afterwards must be
		// empty.
		List<Object> open = openCursors();
		Activity o = App.next(a);
		List<Object> left = openCursors();
		left.removeAll(open);
		assertEquals("cursors left open", 0, left.size());
		assertTrue(App.screen(o).contains("1001 - 11222333000144\nRazão Social\nALFA COMERCIO\nNota Fiscal\n000123\nSérie Nota Fiscal\n1\nOperação de Venda\nVenda\n"
				+ "Condição Pagamento\n28 Dias\nData Pedido\n2024-02-10\nData Faturamento\n2024-02-12"));
		App.tap(o, "Produtos");
		// Vol adds the invoiced quantities, 10 + 18 = 28.
		assertTrue(App.screen(o).contains("200\nBISCOITO\n20\n18\nR$ 55,00\nR$ 55,00\nR$ 990,00\n100\nFARINHA\n10\n10\nR$ 95,50\nR$ 95,50\nR$ 955,00\n"
				+ "Total R$: 1945.00\nVol: 28.000"));
	}
}
