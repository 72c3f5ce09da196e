package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static String _vdataem = "";
	
	public SQL.CursorWrapper _vcursorpedidos = null;
	public SQL.CursorWrapper _vcursoritenspedidos = null;
	public ButtonWrapper _vbtgravarpedido = null;
	public SpinnerWrapper _vlistoperacao = null;
	public EditTextWrapper _veditordemfornecimento = null;
	public SpinnerWrapper _vlistfilial = null;
	public SpinnerWrapper _vlisttabela = null;
	public SpinnerWrapper _vlisttipofrete = null;
	public SpinnerWrapper _vlistcpagto = null;
	public Map _vlistcpagtolist = null;
	public SpinnerWrapper _vlistfrete = null;
	public EditTextWrapper _veditdtprazo = null;
	public EditTextWrapper _veditobs = null;
	public SpinnerWrapper _vlistproduto = null;
	public List _vlistdigitados = null;
	public Map _vmapcombodigitados = null;
	public main _main = null;
	public digitacaopedidolistagem _digitacaopedidolistagem = null;
public static String _carregainformacoespedido() throws Exception{
mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM pedido WHERE cliente=? AND onAndroid = 1", new String[] {String.valueOf(main._vcodigocliente)}));
if (mostCurrent._vcursorpedidos.getRowCount()>0) { 
// The selected order is a row index into this query's result, parsed through double so a value
// like "2.0" still works; it must be below the row count.
mostCurrent._vcursorpedidos.setPosition((int)(Double.parseDouble(digitacaopedidolistagem._vpedidoselecionado)));
_vdataem = mostCurrent._vcursorpedidos.GetString("dataPedidoLocal");
SQL.CursorWrapper _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT * FROM pedido_item_combo WHERE pedidoLocal=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("pedidoLocal"))}));
// adds each combo item of the order to the map of its combo
{
final int step26 = 1;
final int limit26 = (int) (_cur.getRowCount()-1);
// The loop runs from 0 to count-1 inclusive, so an empty cursor runs no iterations.
for (int i = (int) (0) ;(step26 > 0 && i <= limit26) || (step26 < 0 && i >= limit26) ;i = ((int)(0 + i + step26))  ) {
_cur.setPosition(i);
Map _tmap = new Map();
_tmap.Initialize();
// The new empty map is replaced by the map already stored under this idCombo, so items from
// several rows gather under the same combo.
_tmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get((Object)(_cur.GetString("idCombo"))));
// Each combo item is stored as product -> "quantidade;preco", for example "3;12.50".
_tmap.Put((Object)(_cur.GetString("produto")),(Object)(_cur.GetString("quantidade")+";"+_cur.GetString("preco")));
mostCurrent._vmapcombodigitados.Put((Object)(_cur.GetString("idCombo")),(Object)(_tmap.getObject()));
 }
};
mostCurrent._vcursoritenspedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("pedidoLocal"))}));
if (mostCurrent._vcursoritenspedidos.getRowCount()>0) { 
// The first item row supplies the delivery date shown in the header, and every item then takes
// that date.
mostCurrent._vcursoritenspedidos.setPosition((int)(0));
SQL.CursorWrapper _vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM operacaoVenda WHERE idOperacaoVenda="+mostCurrent._vcursorpedidos.GetString("operacaoVenda")));
if (_vcursoraux.getRowCount()>0) { 
_vcursoraux.setPosition((int)(0));
// Spinner entries are built as "id-descricao", so the label must be rebuilt the same way for
// IndexOf to find it.
mostCurrent._vlistoperacao.setSelectedIndex(mostCurrent._vlistoperacao.IndexOf(mostCurrent._vcursorpedidos.GetString("operacaoVenda")+"-"+_vcursoraux.GetString("descricao")));
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM filial WHERE codFilial=?", new String[] {String.valueOf(mostCurrent._vcursorpedidos.GetString("filial"))}));
if (_vcursoraux.getRowCount()>0) { 
_vcursoraux.setPosition((int)(0));
mostCurrent._vlistfilial.setSelectedIndex(mostCurrent._vlistfilial.IndexOf(_vcursoraux.GetString("nome")));
// Freight codes are stored from 1, while spinner indices start at 0, so frete 1 selects the first
// entry.
mostCurrent._vlistfrete.setSelectedIndex((int)((Double.parseDouble(mostCurrent._vcursorpedidos.GetString("frete"))-1)));
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritenspedidos.GetString("prazoEntrega")));
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM condicao_pagamento WHERE idCondicaoPagto="+mostCurrent._vcursorpedidos.GetString("condicaoPagto")));
if (_vcursoraux.getRowCount()>0) { 
// This sets the shared price table to the order's table before the items are loaded.
main._vtabelacliente = mostCurrent._vcursorpedidos.GetString("tabelaPreco");
_vcursoraux.setPosition((int)(0));
{
final int step89 = 1;
final int limit89 = (int) (mostCurrent._vlistcpagtolist.getSize()-1);
for (int i = (int) (0) ;(step89 > 0 && i <= limit89) || (step89 < 0 && i >= limit89) ;i = ((int)(0 + i + step89))  ) {
// The map's keys are spinner indices and its values are payment condition ids, so a matching value
// gives the index to select.
if ((mostCurrent._vlistcpagtolist.Get(i)).equals((Object)(mostCurrent._vcursorpedidos.GetString("condicaoPagto")))) { 
mostCurrent._vlistcpagto.setSelectedIndex((int)(BA.ObjectToNumber(mostCurrent._vlistcpagtolist.GetKeyAt(i))));
 };
 }
};
// A tipoFrete of "0" selects the first entry. The lookup below still overrides this whenever a
// tipo_frete row with that id exists.
if ((mostCurrent._vcursorpedidos.GetString("tipoFrete")).equals("0")) { 
mostCurrent._vlisttipofrete.setSelectedIndex((int)(0));
 };
SQL.CursorWrapper _cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("Select * FROM tipo_frete WHERE idTipoFrete="+mostCurrent._vcursorpedidos.GetString("tipoFrete")));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int)(0));
mostCurrent._vlisttipofrete.setSelectedIndex(mostCurrent._vlisttipofrete.IndexOf(mostCurrent._vcursorpedidos.GetString("tipoFrete")+"-"+_cursor1.GetString("descricao")));
 };
{
final int step108 = 1;
final int limit108 = (int) (mostCurrent._vcursoritenspedidos.getRowCount()-1);
for (int i = (int) (0) ;(step108 > 0 && i <= limit108) || (step108 < 0 && i >= limit108) ;i = ((int)(0 + i + step108))  ) {
_peditens _vitem = new _peditens();
_vitem.Initialize();
mostCurrent._vcursoritenspedidos.setPosition(i);
// The product row is read without a row count check, so the product must exist in produto.
_vcursoraux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[] {String.valueOf(mostCurrent._vcursoritenspedidos.GetString("produto"))}));
_vcursoraux.setPosition((int)(0));
_vitem.Produto /*String*/  = mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.IndexOf(_vcursoraux.GetString("idProduto")+"-"+_vcursoraux.GetString("nome")));
// Quantities use at least 1 integer digit, exactly 3 decimals and no grouping, for example 2.5 ->
// "2.500". With a package size of 12, QuantKg is then 2.500 * 12.000 = 30.0.
_vitem.Quant /*String*/  = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritenspedidos.GetString("quantidade"))),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
// quantity in kg = quantity times package size
_vitem.QuantKg /*String*/  = BA.NumberToString((Double.parseDouble(Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritenspedidos.GetString("quantidade"))),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))*Double.parseDouble(Common.NumberFormat2((double)(Double.parseDouble(_vcursoraux.GetString("quantidadeEmbalagem"))),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))));
_vitem.Preco /*String*/  = mostCurrent._vcursoritenspedidos.GetString("preco");
_vitem.PrecoBase /*String*/  = mostCurrent._vcursoritenspedidos.GetString("precoBase");
// This is the header date read from the first item row, not this row's own prazoEntrega.
_vitem.PrazoEntrega /*String*/  = mostCurrent._veditdtprazo.getText();
mostCurrent._vlistdigitados.Add((Object)(_vitem));
 }
};
// Once the order has items, the header choices are locked so they stay consistent with prices
// already entered.
if (mostCurrent._vlistdigitados.getSize()>0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedidos.GetString("observacao")));
mostCurrent._veditordemfornecimento.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedidos.GetString("ordemFornecimento")));
mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Salvar Pedido"));
 }else {
// Each nested check shows the message for the first lookup that returned no rows and skips every
// later step.
Common.ToastMessageShow((CharSequence)("Erro ao carregar condições de pagamento, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow((CharSequence)("Erro ao carregar filiais, fazer efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow((CharSequence)("Erro ao carregar operação de venda, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow((CharSequence)("Nenhum item do pedido encontrado, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
Common.ToastMessageShow((CharSequence)("Nenhuma informação do pedido encontrada, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 };
// The result is always an empty string, and the work is done through mostCurrent's fields.
return "";
}
/**
 * This holds one typed line of the order. All fields are strings, and Initialize sets them to ""
 * and marks the item as initialized.
 */
public static class _peditens{
public boolean IsInitialized;
public String Produto;
public String Quant;
public String QuantKg;
public String Preco;
public String PrecoBase;
public String PrazoEntrega;
public String Combo;
public void Initialize() {
IsInitialized = true;
Produto = "";
Quant = "";
QuantKg = "";
Preco = "";
PrecoBase = "";
PrazoEntrega = "";
Combo = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

}
