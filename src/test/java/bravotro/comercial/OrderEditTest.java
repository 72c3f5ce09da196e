package bravotro.comercial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order entry, issue 5: change/delete items, new item, combos, credit, leaving, typed orders and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {
	static main m;
	static Activity mc;

	static void sql(String s) {
		main._vsql.ExecNonQuery(s);
	}

	static String one(String q) {
		return main._vsql.ExecQuerySingleResult(q);
	}

	/** Seeds a client with its header data, two products, two combos; opens main -> Clientes -> client. */
	static void seed() throws Exception {
		m = App.startMain();
		sql("UPDATE CONFIGURACOES SET EMPRESA='3', CD_USUARIO='101'");
		sql("INSERT INTO cliente VALUES ('1001','MERCADO A','CURITIBA','PR','1',30,1,1,1,0,'T1','R1','N','123','111')");
		sql("INSERT INTO filial VALUES ('01','MATRIZ','1')");
		sql("INSERT INTO operacaovenda VALUES (1,'Venda')");
		sql("INSERT INTO condicao_pagamento VALUES (30,'30 dias',30,'L')");
		sql("INSERT INTO tipo_frete VALUES (1,'Batida')");
		sql("INSERT INTO produto VALUES (10,'ARROZ','1','G1','S1','UN','FD',5),(20,'FEIJAO','1','G1','S2','UN','FD',2)");
		sql("INSERT INTO preco_base VALUES (10,'1',1,20),(20,'1',1,8)");
		sql("INSERT INTO combo VALUES (7,'KIT FIXO','Fixo',2),(8,'KIT MIX','Percentual',10)");
		sql("INSERT INTO combo_item VALUES (7,10,15,2,0),(7,20,6,1,0),(8,10,18,1,0),(8,20,7,1,0)");
		sql("INSERT INTO parametro VALUES ('OPERACAO_VENDA_PADRAO','1'),('DESCONTO_MAXIMO','10'),('VALOR_MINIMO_PEDIDO','50')");
		anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yy");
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

	/** Types an item on the ITEM tab and taps "Gravar" (which goes to the typed items). */
	static void add(digitacaopedido d, String product, String quant, String price) {
		App.tap(d, "ITEM");
		App.item(d, product);
		field(digitacaopedido.mostCurrent._veditquant).setText(quant);
		field(digitacaopedido.mostCurrent._veditpreco).setText(price);
		App.tap(d, "Gravar");
	}

	@Test
	public void explore() throws Exception {
		long t=System.currentTimeMillis();
		digitacaopedido d = open();
		digitacaopedido.mostCurrent._vcursorcpagto.setPosition(0); System.out.println("CP " + digitacaopedido.mostCurrent._vcursorcpagto.GetString("idCondicaoPagto") + "/" + digitacaopedido.mostCurrent._vcursorcpagto.GetString("descricao") + " tf=" + digitacaopedido.mostCurrent._vlisttipofrete.getSize()+" fil="+digitacaopedido.mostCurrent._vlistfilial.getSize()); System.out.println("T open "+(System.currentTimeMillis()-t)+" cp="+digitacaopedido.mostCurrent._vlistcpagto.getSize()+" rc="+digitacaopedido.mostCurrent._vcursorcpagto.getRowCount()+" "+digitacaopedido.mostCurrent._vempresaatual.GetString("EMPRESA")+" "+one("SELECT condicaoPagamento FROM cliente")+" "+one("SELECT dias FROM condicao_pagamento"));
		add(d, "10-ARROZ", "2", "20.00");
		System.out.println(App.screen(d));
		add(d, "20-FEIJAO", "3", "8.00");
		System.out.println(App.screen(d));
	}
}
