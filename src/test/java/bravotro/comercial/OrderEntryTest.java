/*
 * Exercises order entry end to end under Robolectric: header spinners filled from the client,
 * product lookup by spinner, typed code and search popup, price rules, item checks, the
 * typed-items grid, and saves that set status and blocking reasons. open clears and reseeds the
 * tables through main's SQL connection, applies each extra statement in order, then walks main ->
 * Clientes -> client -> "Digitar Pedido", so extra SQL is in place before the order screen loads.
 * item fills the ITEM tab, moving focus from quantity to price before idling, and save reads back
 * the status and reason of the newest order.
 */
package bravotro.comercial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order entry: header, products, prices, items, the typed-items grid and the save with its blocking rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest {
	static void sql(String s) {
		main._vsql.ExecNonQuery(s);
	}

	static String one(String q) {
		return main._vsql.ExecQuerySingleResult(q);
	}

	/** Starts main, seeds client 1001 with today's load, runs `extra` SQL, and opens Clientes -> client -> "Digitar Pedido". */
	static digitacaopedido open(String... extra) throws Exception {
		main m = App.startMain();
		// the database outlives a restart within one test
		for (String t : "cliente filial operacaovenda condicao_pagamento tipo_frete produto preco_base estoque credito_cliente parametro pedido pedido_item visitas".split(" "))
			sql("DELETE FROM " + t);
		// company 1 (weight rule) and 3 (a seller also gets the 9-Troca operation)
		sql("UPDATE CONFIGURACOES SET EMPRESA='1,3', CD_USUARIO='101'");
		sql("INSERT INTO cliente VALUES ('1001','MERCADO A','CURITIBA','PR','1',30,1,1,1,0,'T1','R1','N','123','111')");
		sql("INSERT INTO filial VALUES ('01','MATRIZ','1')");
		sql("INSERT INTO operacaovenda VALUES (1,'Venda'),(91,'Especial')");
		sql("INSERT INTO condicao_pagamento VALUES (15,'15 dias',15,'L'),(30,'30 dias',30,'L'),(60,'60 dias',60,'L'),(100,'A vista',0,'L')");
		sql("INSERT INTO tipo_frete VALUES (1,'Batida')");
		sql("INSERT INTO produto VALUES (10,'ARROZ','1','G1','S1','UN','FD',5),(20,'FEIJAO','1','G1','S2','UN','FD',1)");
		sql("INSERT INTO preco_base VALUES (10,'1',1,20),(20,'1',1,8)");
		sql("INSERT INTO estoque VALUES (10,'01',50)");
		// Credit limit 5000 with no overdue days; blockingReasons lowers it to 1000.
		sql("INSERT INTO credito_cliente (cliente, saldoLimite, diasAtraso) VALUES ('1001', 5000, 0)");
		// DESCONTO_MAXIMO 10, PERCENTUAL_APROVACAO_AUTOMATICA 5 and VALOR_MINIMO_PEDIDO 100 are
		// the limits that blockingReasons works against.
		sql("INSERT INTO parametro VALUES ('OPERACAO_VENDA_PADRAO','1'),('DESCONTO_MAXIMO','10'),('PERCENTUAL_APROVACAO_AUTOMATICA','5'),('VALOR_MINIMO_PEDIDO','100')");
		for (String s : extra)
			sql(s);
		anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yy");
		main._vulttransmissao = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
		// Matches CD_USUARIO; saved orders carry it as vendedor 101.
		main._vusuariocodigo = "101";
		App.item(m, "Clientes");
		Activity mc = App.next(m);
		App.item(mc, "MERCADO A");
		App.item(mc, "Digitar Pedido");
		return (digitacaopedido) App.next(mc);
	}

	/**
	 * Copies the spinner entries in display order; the list is empty when the spinner has none.
	 */
	static List<String> items(anywheresoftware.b4a.objects.SpinnerWrapper s) {
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < s.getSize(); i++)
			out.add(s.GetItem(i));
		return out;
	}

	static String price(digitacaopedido d) {
		return d._veditpreco.getText();
	}

	/** Types a product code in the search field (which re-prices) and returns the suggested price. */
	static String priceOf(digitacaopedido d, String code) {
		d._veditpesquisa.setText(code);
		App.idle();
		return price(d);
	}

	/** On the ITEM tab: picks `product`, types the quantity, leaves the field, sets `preco` (null keeps the suggestion), taps `button` (answering its dialog with `answer` if not 0). */
	static void item(digitacaopedido d, String product, String quant, String preco, String button, int answer) {
		App.tap(d, "ITEM");
		if (product != null)
			App.item(d, product);
		// Focus goes from the quantity to the price field before idling, so handlers tied to
		// leaving the quantity field run before the price is set.
		d._veditquant.getObject().requestFocus();
		d._veditquant.setText(quant);
		d._veditpreco.getObject().requestFocus();
		App.idle();
		if (preco != null)
			d._veditpreco.setText(preco);
		if (answer != 0)
			App.answer(answer);
		App.tap(d, button);
	}

	@Test
	public void headerFillsTheClientsOperationsTermsBranchAndTable() throws Exception {
		digitacaopedido d = open();
		// Venda plus the 9-Troca entry for company 3; 91-Especial does not appear for this client.
		assertEquals(List.of("1-Venda", "9-Troca"), items(d._vlistoperacao));
		assertEquals("1-Venda", d._vlistoperacao.getSelectedItem());
		// Terms 60 and 100 are seeded but only 15 and 30 are offered, with the client's 30
		// preselected.
		assertEquals(List.of("15-15 dias", "30-30 dias"), items(d._vlistcpagto));
		assertEquals("30-30 dias", d._vlistcpagto.getSelectedItem());
		assertEquals("MATRIZ", d._vlistfilial.getSelectedItem());
		assertEquals("1", d._vlisttabela.getSelectedItem());
		assertEquals("1-Batida", d._vlisttipofrete.getSelectedItem());
		String s = App.screen(d);
		assertTrue(s, s.contains("MERCADO A") && s.contains("1001") && s.contains("30-30 dias"));
	}

	/** The search button of the ITEM tab (its second image). */
	static ImageView search(digitacaopedido d) {
		List<ImageView> buttons = new ArrayList<>();
		// Collects only direct ImageView children of _pnlite; get(1) throws if there are fewer
		// than two.
		for (int i = 0; i < ((ViewGroup) d._pnlite.getObject()).getChildCount(); i++)
			if (((ViewGroup) d._pnlite.getObject()).getChildAt(i) instanceof ImageView)
				buttons.add((ImageView) ((ViewGroup) d._pnlite.getObject()).getChildAt(i));
		return buttons.get(1);
	}

	@Test
	public void findsAProductBySpinnerTypedCodeAndSearch() throws Exception {
		digitacaopedido d = open();
		App.tap(d, "ITEM");
		App.item(d, "10-ARROZ");
		assertEquals("Estoq: 50   Unid: UN   Peso: 5", d._veditinfo.getText());
		assertEquals("20.00", price(d));
		// Typing 20 in the search field selects FEIJAO and re-prices to 8.00.
		assertEquals("8.00", priceOf(d, "20"));
		assertEquals("20-FEIJAO", d._vlistproduto.getSelectedItem());
		// FEIJAO has no estoque row, so stock shows 0.
		assertEquals("Estoq: 0   Unid: UN   Peso: 1", d._veditinfo.getText());

		d._veditpesquisa.setText("");
		App.click(search(d));
		assertTrue(d._xlistprodutos._xvisivel);
		android.widget.ListView lv = d._xlistprodutos._xlistprodutos.getObject();
		assertEquals(2, lv.getCount());
		// Filtering by "ARRO" cuts the two products to one.
		d._xlistprodutos._xeditprodutos.setText("ARRO");
		App.idle();
		assertEquals(1, lv.getCount());
		// Clicking row 0 closes the popup and fills the spinner, search field and price.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		App.idle();
		assertFalse(d._xlistprodutos._xvisivel);
		assertEquals("10-ARROZ", d._vlistproduto.getSelectedItem());
		assertEquals("10", d._veditpesquisa.getText());
		assertEquals("20.00", price(d));
		assertTrue(d._veditinfo.getText().startsWith("Estoq: 50"));
	}

	@Test
	public void findsOnlyTheWholeCodeEvenWhenLongerThanAnItem() throws Exception {
		digitacaopedido d = open("INSERT INTO produto VALUES (7891234567890,'LEITE','1','G1','S1','UN','FD',1)", "INSERT INTO preco_base VALUES (7891234567890,'1',1,5)");
		App.tap(d, "ITEM");
		// "1" is a prefix of both 10 and the long code but matches neither, leaving the
		// placeholder and 0.00.
		assertEquals("0.00", priceOf(d, "1"));
		assertEquals("-1-Selecione", d._vlistproduto.getSelectedItem());
		assertEquals("5.00", priceOf(d, "7891234567890"));
		assertEquals("7891234567890-LEITE", d._vlistproduto.getSelectedItem());
		d._veditpesquisa.setText("");
		App.click(search(d));
		d._xlistprodutos._xeditprodutos.setText("LEIT");
		App.idle();
		android.widget.ListView lv = d._xlistprodutos._xlistprodutos.getObject();
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		App.idle();
		assertEquals("7891234567890-LEITE", d._vlistproduto.getSelectedItem());
	}

	@Test
	public void priceRules() throws Exception {
		String rule = "INSERT INTO preco_especifico (tipoFiltro, tipo, produto, condicaoPagto, cliente, empresa, dataInicial, dataFinal, valor) VALUES ";
		// Price-order setup: one order row with two columns, Cliente then Empresa.
		digitacaopedido d = open("INSERT INTO ordem_precos VALUES (1, 1)", "INSERT INTO ordem_coluna VALUES (1,'Cliente',1),(1,'Empresa',2)");
		App.tap(d, "ITEM");
		assertEquals("20.00", priceOf(d, "10"));
		sql(rule + "(1,'%','Todos','30','Todos','Todos','2000-01-01','',-10)");
		// Base 20 with a -10% rule for all clients gives 18.00.
		assertEquals("18.00", priceOf(d, "10"));
		sql(rule + "(1,'%','Todos','30','1001','Todos','2000-01-01','',10)");
		// A +10% rule for client 1001 overrides the all-clients one: 22.00.
		assertEquals("22.00", priceOf(d, "10"));
		sql(rule + "(1,'R$','10','30','Todos','Todos','2000-01-01','',17.5)");
		// A fixed R$ 17.5 for product 10 takes over from the percent rules.
		assertEquals("17.50", priceOf(d, "10"));
		sql(rule + "(1,'R$','10','30','Todos','Todos','2001-01-01','',19)");
		// A second fixed value with a later start does not displace 17.50.
		assertEquals("17.50", priceOf(d, "10"));
		sql(rule + "(1,'R$','10','30','1001','Todos','2000-01-01','',16)");
		// A fixed 16 for this client wins over the all-clients 17.50.
		assertEquals("16.00", priceOf(d, "10"));
		sql(rule + "(1,'R$','10','30','1001','1','2000-01-01','2000-12-31',1)");
		// A further rule for client and company 1 that has an end date leaves 16.00 unchanged.
		assertEquals("16.00", priceOf(d, "10"));
		sql("DELETE FROM preco_especifico");
		sql("INSERT INTO impostos_fixos VALUES ('01',18,'G1','Todos',1,5)");
		sql("INSERT INTO preco_condicao_fixo VALUES (30,2)");
		sql("UPDATE cliente SET desconto=3");
		// With the specific rules gone, the tax, term and client-discount rows turn the 20 base
		// into 20.80.
		assertEquals("20.80", priceOf(d, "10"));
		sql("INSERT INTO preco_logistico VALUES ('01',10)");
		sql("INSERT INTO preco_frete VALUES ('01',18,1,3)");
		// Adding logistic and freight rows raises it to 26.00.
		assertEquals("26.00", priceOf(d, "10"));
	}

	@Test
	public void addsItemsWithTheirChecksAndShowsThemInTheGrid() throws Exception {
		digitacaopedido d = open();
		App.tap(d, "ITEM");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		// Saving with no product chosen is refused first.
		App.tap(d, "Gravar/Novo");
		assertEquals("Selecione um produto", App.dialog());
		App.item(d, "10-ARROZ");
		// The price field reads typed digits as cents: "123" becomes 1.23.
		for (String typed : new String[] { "", "1", "12", "123" })
			d._veditpreco.setText(typed);
		assertEquals("1.23", price(d));
		d._veditquant.setText("");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Gravar/Novo");
		assertEquals("Digite a quantidade", App.dialog());
		item(d, "10-ARROZ", "3", "0.00", "Gravar/Novo", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Digite o Preço", App.dialog());
		item(d, "10-ARROZ", "3", "17.00", "Gravar/Novo", AlertDialog.BUTTON_POSITIVE);
		// 17.00 against base 20 is a 15% discount, over DESCONTO_MAXIMO 10, so no item is added.
		assertEquals("Desconto maior que o permitido.", App.dialog());
		assertEquals(0, d._vlistdigitados.getSize());

		// 18.50 is 7.5% off and is accepted; 3 x weight 5 gives 15.000 kg.
		item(d, "10-ARROZ", "3", "18.50", "Gravar/Novo", 0);
		assertEquals("Item inserido com sucesso.", App.toast());
		digitacaopedido._peditens it = (digitacaopedido._peditens) d._vlistdigitados.Get(0);
		assertEquals("10-ARROZ 3.000 15.000 18.50 20", it.Produto + " " + it.Quant + " " + it.QuantKg + " " + it.Preco + " " + it.PrecoBase);
		// The terms spinner locks once an item exists.
		assertFalse(d._vlistcpagto.getObject().isEnabled());

		// Adding the same product again asks first; a negative answer keeps quantity 3, a positive
		// one replaces it with 4 rather than adding a row.
		item(d, "10-ARROZ", "4", null, "Gravar/Novo", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Produto já existente!", App.dialog());
		assertEquals("3.000", ((digitacaopedido._peditens) d._vlistdigitados.Get(0)).Quant);
		item(d, "10-ARROZ", "4", null, "Gravar/Novo", AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, d._vlistdigitados.getSize());
		assertEquals("4.000", ((digitacaopedido._peditens) d._vlistdigitados.Get(0)).Quant);

		// "Gravar" moves to grid tab 3; quantity 2.5 shows as 3 and 3.000 kg at weight 1, so 3 x 8
		// = 24.00.
		item(d, "20-FEIJAO", "2.5", "8.00", "Gravar", 0);
		assertEquals(3, d._tabhped.getCurrentTab());
		String s = App.screen(d);
		assertTrue(s, s.contains("10-ARROZ") && s.contains("R$ 80.00") && s.contains("20-FEIJAO\n3 \n3.000 \nR$ 8.00 \nR$ 24.00"));
		// 4 x 20 + 24 = 104.00 and 4 x 5 + 3 x 1 = 23.000 kg.
		assertTrue(s, s.contains("Tt. R$: 104.00") && s.contains("Kg: 23.000"));
		App.tap(d, "20-FEIJAO");
		// Tapping the second row sets the zero-based selected row to 1.
		assertEquals(1, main._selectedrow);
	}

	/**
	 * refused answers the dialog of a refused save; the query reads the order with the highest
	 * pedidoLocal.
	 */
	static String save(digitacaopedido d, boolean refused) {
		App.tap(d, "FINAL.");
		if (refused)
			App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Gravar Pedido");
		return one("SELECT status || ' ' || motivoBloqueio FROM pedido ORDER BY pedidoLocal DESC");
	}

	@Test
	public void savesTheOrderWithItsVisit() throws Exception {
		digitacaopedido d = open();
		save(d, true);
		// With no items the save is refused and tab 1 is shown.
		assertEquals("É necessário adicionar Itens ao Pedido", App.dialog());
		assertEquals(1, d._tabhped.getCurrentTab());
		item(d, "10-ARROZ", "200", null, "Gravar", 0);
		d._veditobs.setText("entregar cedo");
		// "L " means status L with an empty blocking reason.
		assertEquals("L ", save(d, false));
		assertTrue(d.isFinishing());
		assertEquals("Pedido aguardando integração. Em caso de entrega futura será reanalisado crédito na data do faturamento", App.toast());
		// 200 x 20 = 4000.0 total, vendedor 101 from the user code, branch 01.
		assertEquals("1001 1 30 1 1 4000.0 101 entregar cedo 01", one("SELECT cliente||' '||empresa||' '||condicaoPagto||' '||operacaoVenda||' '||onAndroid||' '||totalPedido||' '||vendedor||' '||observacao||' '||filial FROM pedido"));
		// 200 x weight 5 = 1000.0 kg; the price equals the base price 20.
		assertEquals("10 200.0 1000.0 20.0 20.0", one("SELECT produto||' '||quantidade||' '||quantidadeKG||' '||preco||' '||precoBase FROM pedido_item"));
		// The order gets a visit row of type P for the same client.
		assertEquals("P Pedido digitado", one("SELECT v.tipo||' '||v.observacao FROM visitas v JOIN pedido p ON p.pedidoLocal = v.pedido AND p.cliente = v.cliente"));
	}

	@Test
	public void saveRefusesAnOrderWithoutOperation() throws Exception {
		// The client's operation 5 is not seeded and company 1 adds no 9-Troca, so the operation
		// spinner is empty.
		digitacaopedido d = open("UPDATE cliente SET operacaoVenda = 5", "UPDATE CONFIGURACOES SET EMPRESA = '1'");
		assertEquals(0, d._vlistoperacao.getSize());
		save(d, true);
		assertEquals("Selecione a Operação", App.dialog());
		// The refused save writes no order.
		assertEquals("0", one("SELECT COUNT(*) FROM pedido"));
	}

	@Test
	public void blockingReasons() throws Exception {
		digitacaopedido d = open("INSERT INTO pedido (pedidoLocal, cliente, totalPedido, status) VALUES (1, '1001', 200, 'L')");
		// 7.30 off 8.00 is 8.75%, within DESCONTO_MAXIMO 10 but above
		// PERCENTUAL_APROVACAO_AUTOMATICA 5, and 10 x 7.30 = 73 is under the 100 minimum.
		item(d, "20-FEIJAO", "10", "7.30", "Gravar", 0);
		assertEquals("B Preço - Peso - Pedido Minimo", save(d, false));

		// Each open() clears and reseeds, so this case starts without the earlier orders.
		d = open("UPDATE credito_cliente SET saldoLimite = 1000", "UPDATE cliente SET ies_situacao = 'S'");
		// 130 x 20 = 2600 exceeds the lowered 1000 limit, and situation 'S' adds Financeiro.
		item(d, "10-ARROZ", "130", null, "Gravar", 0);
		assertEquals("B Limite - Financeiro", save(d, false));
		assertTrue(App.toast().startsWith("Cliente com problema(s) financeiro(s)\n"));

		d = open("UPDATE cliente SET operacaoVenda = 91", "UPDATE CONFIGURACOES SET EMPRESA = '3'");
		item(d, "20-FEIJAO", "1", null, "Gravar", 0);
		assertEquals("91-Especial", d._vlistoperacao.getSelectedItem());
		// Saved with status L and no reason, although 1 x 8.00 is under VALOR_MINIMO_PEDIDO 100.
		assertEquals("L ", save(d, false));
	}

	@Test
	public void productSearchClosesThePriceCursorOfEachSearchText() throws Exception {
		digitacaopedido d = open();
		App.tap(d, "ITEM");
		d._veditpesquisa.setText("");
		App.click(search(d));
		// The real connection is kept so the wrapper can forward to it and the finally block can
		// restore it.
		final anywheresoftware.b4a.sql.SQL real = main._vsql;
		final List<android.database.Cursor> opened = new ArrayList<>();
		// Only ExecQuery2 is intercepted; each cursor it returns is kept for the closed check.
		main._vsql = new anywheresoftware.b4a.sql.SQL() {
			@Override
			public android.database.Cursor ExecQuery2(String q, String[] args) {
				opened.add(real.ExecQuery2(q, args));
				return opened.get(opened.size() - 1);
			}
		};
		try {
			// Each of the three search texts runs one query.
			for (String text : new String[] { "ARRO", "FEIJ", "ARROZ" }) {
				d._xlistprodutos._xeditprodutos.setText(text);
				App.idle();
			}
		} finally {
			main._vsql = real;
		}
		// "ARROZ" leaves one product in the list.
		assertEquals(1, d._xlistprodutos._xlistprodutos.getSize());
		assertEquals(3, opened.size());
		// Every cursor opened across the three texts must be closed by the time the assertions
		// run.
		for (android.database.Cursor c : opened)
			assertTrue(c.isClosed());
	}
}
