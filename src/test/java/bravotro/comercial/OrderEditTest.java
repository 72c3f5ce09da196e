/*
 * Drives the order-entry activity under Robolectric to check editing, deleting and adding items,
 * combo quantities, the credit popup, leaving with unsaved items, and reopening a saved order.
 * seed writes the client, branch, terms, freight, two products and parameters straight into main's
 * SQL connection, then walks main -> Clientes -> the client, leaving that client screen in the
 * static mc. open, add, action, back and save chain App taps with dialog answers. Each test reads
 * results back through digitacaopedido.mostCurrent, the screen text, or SQL queries on the same
 * database.
 */
package bravotro.comercial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Order entry: change/delete items, new item, combos, credit, leaving, typed orders and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {
	/**
	 * Client screen left open by seed. Later tests use it to start another order entry or resume
	 * it after the order screen finishes, so seed must run first.
	 */
	static Activity mc;

	static void sql(String s) {
		main._vsql.ExecNonQuery(s);
	}

	/**
	 * Returns the single value of query q as a string, which tests compare against text such as "1
	 * 40.0".
	 */
	static String one(String q) {
		return main._vsql.ExecQuerySingleResult(q);
	}

	/** Seeds a client with its header data and two products; opens main -> Clientes -> client. */
	static void seed() throws Exception {
		main m = App.startMain();
		// Company 2 and user 101 on the configuration row.
		sql("UPDATE CONFIGURACOES SET EMPRESA='2', CD_USUARIO='101'");
		sql("INSERT INTO cliente VALUES ('1001','MERCADO A','CURITIBA','PR','1',30,1,1,1,0,'T1','R1','N','123','111')");
		sql("INSERT INTO filial VALUES ('01','MATRIZ','1')");
		sql("INSERT INTO operacaovenda VALUES (1,'Venda')");
		sql("INSERT INTO condicao_pagamento VALUES (30,'30 dias',30,'L')");
		sql("INSERT INTO tipo_frete VALUES (1,'Batida')");
		// The last column is the product weight: ARROZ 5 and FEIJAO 2, so 2 ARROZ and 5 FEIJAO
		// both show 10.000 kg in the grid.
		sql("INSERT INTO produto VALUES (10,'ARROZ','1','G1','S1','UN','FD',5),(20,'FEIJAO','1','G1','S2','UN','FD',2)");
		sql("INSERT INTO preco_base VALUES (10,'1',1,20),(20,'1',1,8)");
		// DESCONTO_MAXIMO 10 caps the discount off the base price;
		// aFailedSaveKeepsTheEditedOrderWithItsTerms removes and restores VALOR_MINIMO_PEDIDO
		// around a save.
		sql("INSERT INTO parametro VALUES ('OPERACAO_VENDA_PADRAO','1'),('DESCONTO_MAXIMO','10'),('VALOR_MINIMO_PEDIDO','50')");
		anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yy");
		// Sets the last-transmission value to today's date, formatted with the dd/MM/yy pattern
		// set just before.
		main._vulttransmissao = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
		App.item(m, "Clientes");
		mc = App.next(m);
		App.item(mc, "MERCADO A");
	}

	static digitacaopedido open() throws Exception {
		seed();
		App.item(mc, "Digitar Pedido");
		return (digitacaopedido) App.next(mc);
	}

	static TextView field(anywheresoftware.b4a.objects.EditTextWrapper w) {
		return (TextView) w.getObject();
	}

	/**
	 * Reads the activity's static current instance, which the tests use for fields after tab
	 * changes and reopenings.
	 */
	static digitacaopedido dp() {
		return digitacaopedido.mostCurrent;
	}

	/** Types an item on the ITEM tab and taps "Gravar" (which goes to the typed items). */
	static void add(digitacaopedido d, String product, String quant, String price) {
		// Tapping "Gravar" on the ITEM tab lands on the typed-items tab, index 3.
		App.tap(d, "ITEM");
		App.item(d, product);
		field(dp()._veditquant).setText(quant);
		field(dp()._veditpreco).setText(price);
		App.tap(d, "Gravar");
	}

	/** Taps an action of the typed-items bar (novo / altera / exclui). */
	static void action(int id) {
		android.view.View v = dp()._acb.GetActionView(id);
		// The visibility and nonzero width check fails the test when the action is not on screen,
		// instead of clicking a hidden view.
		assertTrue("the bar's action is on the screen", v.isShown() && v.getWidth() > 0);
		App.click(v);
	}

	static void back(Activity a, int... answer) {
		// Sends only an ACTION_DOWN back key; the optional answer goes to App.answer after the
		// key.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		if (answer.length > 0)
			App.answer(answer[0]);
		App.idle();
	}

	/**
	 * String.valueOf turns a null tag into "null", so untagged fields are skipped without a null
	 * pointer; the first field whose tag starts with prefix wins, in App.all order.
	 */
	static EditText tagged(Activity a, String prefix) {
		for (EditText e : App.all(a, EditText.class))
			if (String.valueOf(e.getTag()).startsWith(prefix))
				return e;
		throw new AssertionError("no field tagged " + prefix);
	}

	static void type(Activity a, String tag, String text) {
		tagged(a, tag).setText(text);
		App.idle();
	}

	@Test
	public void changeAnItem() throws Exception {
		digitacaopedido d = open();
		add(d, "10-ARROZ", "2", "20.00");
		add(d, "20-FEIJAO", "3", "8.00");
		App.tap(d, "20-FEIJAO");
		action(main._id_action_altera);
		// Editing moves to tab 1 with the item's quantity and price loaded into the fields.
		assertEquals(1, dp()._tabhped.getCurrentTab());
		assertEquals("3", field(dp()._veditquant).getText().toString());
		assertEquals("8.00", field(dp()._veditpreco).getText().toString());
		field(dp()._veditquant).setText("5");
		field(dp()._veditpreco).setText("7.50");
		App.tap(d, "Salvar");
		assertEquals(3, dp()._tabhped.getCurrentTab());
		String s = App.screen(d);
		// 5 x 7.50 = 37.50, and 5 x weight 2 = 10.000 kg.
		assertTrue(s, s.contains("20-FEIJAO\n5 \n10.000 \nR$ 7.50 \nR$ 37.50"));
		// Total 2 x 20.00 + 37.50 = 77.50; weight 2 x 5 + 5 x 2 = 20.000 kg.
		assertTrue(s, s.contains("Tt. R$: 77.50\nKg: 20.000"));
		App.tap(d, "10-ARROZ");
		action(main._id_action_altera);
		field(dp()._veditquant).setText("9");
		// Cancelar drops the typed 9, keeps ARROZ at 2 and clears the quantity field.
		App.tap(d, "Cancelar");
		assertEquals(3, dp()._tabhped.getCurrentTab());
		s = App.screen(d);
		assertTrue(s, s.contains("10-ARROZ\n2 \n10.000 \nR$ 20.00 \nR$ 40.00"));
		assertEquals("", field(dp()._veditquant).getText().toString());
	}

	@Test
	public void itemEditRefusalsAndPinnedTab() throws Exception {
		digitacaopedido d = open();
		add(d, "20-FEIJAO", "3", "8.00");
		App.tap(d, "20-FEIJAO");
		action(main._id_action_altera);
		App.tap(d, "DIGITADO");
		// While an item is being edited, DIGITADO does not leave tab 1, and the product spinner is
		// disabled.
		assertEquals(1, dp()._tabhped.getCurrentTab());
		assertFalse(((View) dp()._vlistproduto.getObject()).isEnabled());
		field(dp()._veditpreco).setText("0.50");
		// The positive answer is set before the tap whose dialog it closes.
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Salvar");
		assertEquals("Digite o Preço", App.dialog());
		field(dp()._veditpreco).setText("7.00");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Salvar");
		// 7.00 against a base of 8.00 is a 12.5% discount, above DESCONTO_MAXIMO 10; the 7.50
		// accepted in changeAnItem is 6.25%.
		assertEquals("Desconto maior que o permitido.", App.dialog());
		assertEquals(1, dp()._tabhped.getCurrentTab());
	}

	@Test
	public void deleteItemsThenTheHeaderUnlocks() throws Exception {
		digitacaopedido d = open();
		add(d, "10-ARROZ", "2", "20.00");
		add(d, "20-FEIJAO", "3", "8.00");
		// With items typed, the terms spinner is locked.
		assertFalse(((View) dp()._vlistcpagto.getObject()).isEnabled());
		App.tap(d, "20-FEIJAO");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		action(main._id_action_exclui);
		assertEquals("Deseja realmente excluir o registro ?", App.dialog());
		String s = App.screen(d);
		assertTrue(s, s.contains("10-ARROZ") && !s.contains("20-FEIJAO"));
		// The branch spinner stays locked while one item remains.
		assertFalse(((View) dp()._vlistfilial.getObject()).isEnabled());
		App.tap(d, "10-ARROZ");
		// A negative answer keeps the row.
		App.answer(AlertDialog.BUTTON_NEGATIVE);
		action(main._id_action_exclui);
		assertTrue(App.screen(d).contains("10-ARROZ"));
		App.answer(AlertDialog.BUTTON_POSITIVE);
		action(main._id_action_exclui);
		assertFalse(App.screen(d).contains("10-ARROZ"));
		// After the last item is deleted, all five header spinners are enabled again.
		for (anywheresoftware.b4a.objects.SpinnerWrapper sp : new anywheresoftware.b4a.objects.SpinnerWrapper[] { dp()._vlistfilial,
				dp()._vlistfrete, dp()._vlisttipofrete, dp()._vlisttabela, dp()._vlistcpagto })
			assertTrue(sp.getObject().isEnabled());
	}

	@Test
	public void novoClearsTheItemFields() throws Exception {
		digitacaopedido d = open();
		add(d, "10-ARROZ", "2", "20.00");
		App.tap(d, "ITEM");
		App.item(d, "20-FEIJAO");
		field(dp()._veditquant).setText("4");
		App.tap(d, "DIGITADO");
		// The unsaved FEIJAO selection and quantity 4 are dropped when novo is used from the
		// typed-items tab.
		action(main._id_action_novo);
		assertEquals(1, dp()._tabhped.getCurrentTab());
		assertEquals("-1-Selecione", dp()._vlistproduto.getSelectedItem());
		assertEquals("", field(dp()._veditquant).getText().toString());
		assertEquals("0.00", field(dp()._veditpreco).getText().toString());
	}

	@Test
	public void combos() throws Exception {
		seed();
		// Combo 7 is a 'Fixo' kit; 8 and 9 are 'Percentual'.
		sql("INSERT INTO combo VALUES (7,'KIT FIXO','Fixo',2),(8,'KIT MIX','Percentual',10),(9,'KIT DUO','Percentual',5)");
		// Each combo_item row gives a combo, a product, a price and a per-kit quantity; combo 7
		// holds 2 ARROZ at 15 and 1 FEIJAO at 6.
		sql("INSERT INTO combo_item VALUES (7,10,15,2,0),(7,20,6,1,0),(8,10,18,1,0),(8,20,7,1,0),(9,10,19,1,0)");
		App.item(mc, "Digitar Pedido");
		digitacaopedido d = (digitacaopedido) App.next(mc);
		App.tap(d, "COMBO");
		// Tags: "(id)" holds a kit's quantity, "#combo#product#" one product's quantity inside a
		// kit, and "=id=" the kit total.
		type(d, "(7)", "1");
		assertEquals(Color.RED, tagged(d, "(7)").getCurrentTextColor());
		// A kit left in red blocks the save with "Itens de Combo invalidos..." and the tab stays
		// at 2.
		save(d, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Itens de Combo invalidos...", App.dialog());
		assertEquals(2, dp()._tabhped.getCurrentTab());
		type(d, "(7)", "3");
		// 3 kits x (2 x 15 + 1 x 6) = 90 + 18 = 108.00.
		assertEquals("108.00", tagged(d, "=7=").getText().toString());
		type(d, "#8#10#", "4");
		type(d, "#8#20#", "3");
		// 4 ARROZ with 3 FEIJAO leaves kit 8 red; 4 with 6 clears it.
		assertEquals(Color.RED, tagged(d, "(8)").getCurrentTextColor());
		type(d, "#9#10#", "6");
		// 6 x 19 = 114.00.
		assertEquals("114.00", tagged(d, "=9=").getText().toString());
		save(d, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Itens de Combo invalidos...", App.dialog());
		type(d, "#8#20#", "6");
		assertNotEquals(Color.RED, tagged(d, "(8)").getCurrentTextColor());
		App.tap(d, "DIGITADO");
		// 108 + (4 x 18 + 6 x 7 = 114) + 114 = 336.00.
		assertTrue(App.screen(d), App.screen(d).contains("Tt. R$: 336.00"));
		save(d);
		assertEquals(336, Double.parseDouble(one("SELECT totalPedido FROM pedido")), 0);
		// Price times quantity times the rounded per-kit quantity rebuilds each line, e.g. 15 x 3
		// x 2 = 90.0 for ARROZ in kit 7.
		assertEquals("10:3.0:90.0 20:3.0:18.0 10:4.0:72.0 20:6.0:42.0 10:6.0:114.0 ",
				one("SELECT group_concat(produto||':'||quantidade||':'||(preco*quantidade*(SELECT ROUND(quantidade) FROM combo_item c WHERE c.id_combo=idCombo AND c.produto=p.produto)),' ')||' ' FROM pedido_item_combo p"));
	}

	/**
	 * The optional answer is set after opening the FINAL. tab and before "Gravar Pedido".
	 */
	static void save(digitacaopedido d, int... answer) {
		App.tap(d, "FINAL.");
		if (answer.length > 0)
			App.answer(answer[0]);
		App.tap(d, "Gravar Pedido");
	}

	static void credit(Activity d) {
		// Clicks the first ImageView that is shown and has a click listener; get() throws when
		// there is none.
		App.click(App.all(d, ImageView.class).stream().filter(v -> v.isShown() && v.hasOnClickListeners()).findFirst().get());
	}

	@Test
	public void creditInformation() throws Exception {
		seed();
		// This credit row is for client 21001, not 1001, so only the no-information toast appears.
		sql("INSERT INTO credito_cliente VALUES ('21001',9000,100,'S','2024-01-01','2024-01-01','2024-01-01',0,0,0,0)");
		App.item(mc, "Digitar Pedido");
		digitacaopedido d = (digitacaopedido) App.next(mc);
		credit(d);
		assertEquals("Sem informações de Credito Disponíveis", App.toast());
		// With no items, back finishes the order screen without a dialog; resuming mc lets the
		// client screen open a new one.
		back(d);
		assertTrue(d.isFinishing());
		App.resume(mc);
		sql("INSERT INTO credito_cliente VALUES ('1001',5000,1200.5,'A','2024-03-01','2024-05-01','2024-04-15',10,20,3,0)");
		App.item(mc, "Digitar Pedido");
		d = (digitacaopedido) App.next(mc);
		App.answer(AlertDialog.BUTTON_POSITIVE);
		credit(d);
		StringBuilder sb = new StringBuilder();
		// Joins every non-empty TextView of the latest dialog with '|', so the assertions check
		// labels and values in order.
		for (View v : App.views(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()))
			if (v instanceof TextView && ((TextView) v).getText().length() > 0)
				sb.append(((TextView) v).getText()).append('|');
		// 5000 shows as R$ 5.000,00 and status 'A' as Ativo.
		assertTrue(sb.toString(), sb.toString().contains("Informações Credito|Crédito Concedido|R$ 5.000,00|Desc. Situação|Ativo|Data Cred. Concedido|01/03/2024|Data Ultima Fatura|15/04/2024|"));
		assertTrue(sb.toString(), sb.toString().contains("Saldo Limite|R$ 1.200,50|"));
	}

	@Test
	public void leaving() throws Exception {
		digitacaopedido d = open();
		add(d, "10-ARROZ", "2", "20.00");
		back(d, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Há Itens digitados, cancelar as alterações do pedido?", App.dialog());
		// The negative answer keeps the activity open.
		assertFalse(d.isFinishing());
		App.tap(d, "FINAL.");
		App.answer(AlertDialog.BUTTON_NEGATIVE);
		App.tap(d, "Cancelar");
		assertEquals("Deseja cancelar as alterações do pedido?", App.dialog());
		assertFalse(d.isFinishing());
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Cancelar");
		// Nothing was saved, so pedido stays empty.
		assertTrue(d.isFinishing());
		assertEquals("0", one("SELECT COUNT(*) FROM pedido"));
	}

	@Test
	public void typedOrdersAndEditMode() throws Exception {
		digitacaopedido d = open();
		// Of these three stored orders only order 1 belongs on the list: order 2 has onAndroid 0
		// and order 3 another client.
		sql("INSERT INTO pedido (pedidoLocal, onAndroid, cliente, totalPedido, status) VALUES (1, 1, '1001', 99, 'L'), (2, 0, '1001', 77, 'L'), (3, 1, '1002', 55, 'L')");
		add(d, "10-ARROZ", "2", "20.00");
		add(d, "20-FEIJAO", "3", "8.00");
		save(d);
		Activity list = App.next(d);
		assertTrue(list instanceof digitacaopedidolistagem);
		// Seeded orders use 1 to 3, so the new order is the one above 3.
		String local = one("SELECT pedidoLocal FROM pedido WHERE pedidoLocal > 3");
		String s = App.screen(list);
		// New order total 2 x 20 + 3 x 8 = 64.00.
		assertTrue(s, s.contains("R$ 99.00") && s.contains(local + " - ") && s.contains("R$ 64.00") && !s.contains("R$ 77.00") && !s.contains("R$ 55.00"));
		App.item(list, local);
		d = (digitacaopedido) App.next(list);
		// Reopening from the list sets operation "A" and locks the operation spinner.
		assertEquals("A", main._voperacaopedido);
		assertFalse(((View) dp()._vlistoperacao.getObject()).isEnabled());
		App.tap(d, "DIGITADO");
		s = App.screen(d);
		// Reloaded items show weights without decimals (10 and 6), unlike the freshly typed grid.
		assertTrue(s, s.contains("10-ARROZ\n2 \n10 \nR$ 20.00 \nR$ 40.00 \n20-FEIJAO\n3 \n6 \nR$ 8.00 \nR$ 24.00"));
		back(d);
		// In edit mode back moves to tab 4 instead of finishing.
		assertEquals(4, dp()._tabhped.getCurrentTab());
		App.tap(d, "DIGITADO");
		App.tap(d, "20-FEIJAO");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		action(main._id_action_exclui);
		App.tap(d, "FINAL.");
		App.tap(d, "Salvar Pedido");
		assertTrue(d.isFinishing());
		// After deleting FEIJAO the saved order holds one item and total 40.
		assertEquals("1 40.0", one("SELECT COUNT(*) || ' ' || SUM(totalPedido) FROM pedido WHERE pedidoLocal = " + local));
		assertEquals("1", one("SELECT COUNT(*) FROM pedido_item WHERE pedidoLocal = " + local));
		App.resume(list);
		s = App.screen(list);
		assertTrue(s, s.contains("R$ 99.00") && s.contains("R$ 40.00") && !s.contains("R$ 64.00"));
		App.resume(mc);
		App.item(mc, "Listar Pedidos Digitados");
		// The listing opened from the client screen matches the refreshed list.
		assertEquals(s, App.screen(App.next(mc)));
	}

	@Test
	public void aFailedSaveKeepsTheEditedOrderWithItsTerms() throws Exception {
		seed();
		sql("INSERT INTO condicao_pagamento VALUES (15,'15 dias',15,'L')");
		App.item(mc, "Digitar Pedido");
		digitacaopedido d = (digitacaopedido) App.next(mc);
		// 15-day terms are chosen so the reopened order can show them kept.
		App.item(d, "15-15 dias");
		add(d, "10-ARROZ", "3", "20.00");
		save(d);
		Activity list = App.next(d);
		String local = one("SELECT pedidoLocal FROM pedido");
		App.item(list, local);
		d = (digitacaopedido) App.next(list);
		assertEquals("15-15 dias", dp()._vlistcpagto.getSelectedItem());
		sql("DELETE FROM parametro WHERE CHAVE = 'VALOR_MINIMO_PEDIDO'");
		add(d, "20-FEIJAO", "3", "8.00");
		App.tap(d, "FINAL.");
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.tap(d, "Salvar Pedido");
		assertEquals("Ocorreu um erro ao inserir o pedido", App.dialog());
		assertFalse(d.isFinishing());
		String order = "SELECT totalPedido || ' ' || condicaoPagto || ' ' || (SELECT COUNT(*) FROM pedido_item) FROM pedido WHERE pedidoLocal = " + local;
		// The stored order keeps its first total 3 x 20 = 60, terms 15 and one item.
		assertEquals("60.0 15 1", one(order));
		sql("INSERT INTO parametro VALUES ('VALOR_MINIMO_PEDIDO','50')");
		App.tap(d, "Salvar Pedido");
		assertTrue(d.isFinishing());
		// 60 + 3 x 8 = 84, still on 15-day terms, now with two items.
		assertEquals("84.0 15 2", one(order));
	}
}
