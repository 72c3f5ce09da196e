package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
	public static BA processBA;

public static boolean _blockedititem;
public TabHostWrapper _tabhped = null;
public SQL.CursorWrapper _vcursorproduto = null;
public SQL.CursorWrapper _vcursorfilial = null;
public SQL.CursorWrapper _vcursortipofrete = null;
public static String  _vprecobase = "";
public static double _vtotalkg = 0;
public static double _vtotalvalor = 0;
public PanelWrapper _tabdig = null;
public EditTextWrapper _veditpesquisa = null;
public EditTextWrapper _veditquant = null;
public EditTextWrapper _veditinfo = null;
public SpinnerWrapper _vlistfilial = null;
public SpinnerWrapper _vlisttipofrete = null;
public SpinnerWrapper _vlistcpagto = null;
public SpinnerWrapper _vlistfrete = null;
public IME _ime = null;
public SpinnerWrapper _vlistproduto = null;
public Map _vmapcombodigitados = null;
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.utils _utils = null;
public static String  _pega_estoque(String _filial,String _produto) throws Exception{
SQL.CursorWrapper _vcurestque = null;
String _unidade_peso = "";
int _lincur = 0;
_vcurestque = new SQL.CursorWrapper();
_unidade_peso = "";
_lincur = 0;
// Index 0 of the product spinner holds no product, so nothing is shown for it.
if (mostCurrent._vlistproduto.getSelectedIndex()==0) { 
return "";
}
// The product cursor is shared with the spinner, so its row is saved here and restored after the
// scan below.
_lincur = mostCurrent._vcursorproduto.getPosition();
if (mostCurrent._vcursorproduto.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._vcursorproduto.getRowCount()-1);
// Linear scan of the product cursor for the unit and package weight of the given product; when no
// row matches, the info text shows the stock alone.
for (int i = (int) (0) ; (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
mostCurrent._vcursorproduto.setPosition(i);
if ((mostCurrent._vcursorproduto.GetString("idProduto")).equals(_produto)) { 
_unidade_peso = "   Unid: "+mostCurrent._vcursorproduto.GetString("unidade")+"   Peso: "+mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem");
break;
 };
 }
};
 };
// Missing stock and a null stock value both show as 0; the stock is read as a whole number.
_vcurestque = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT coalesce(estoque,0) FROM estoque WHERE produto=? AND filial=?",new String[]{_produto,_filial})));
if (_vcurestque.getRowCount()>0) { 
_vcurestque.setPosition((int) (0));
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence("Estoq: "+BA.NumberToString(_vcurestque.GetInt2((int) (0)))+_unidade_peso));
 }else {
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence("Estoq: 0"+_unidade_peso));
 };
// restores the cursor row that was current before the search
mostCurrent._vcursorproduto.setPosition(_lincur);
return "";
}
public static String  _pega_horario_corte() throws Exception{
String _vdia = "";
String _vhorario = "";
_vdia = "";
_vhorario = "";
try {
// Weekday number from SQLite, 0 for Sunday through 6 for Saturday. LIMIT 1 over configuracoes
// means an empty table yields no weekday, which the next check returns as "".
_vdia = mostCurrent._main._vsql.ExecQuerySingleResult("SELECT strftime('%w','now') FROM configuracoes LIMIT 1");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
_vdia = "";
 };
if ((_vdia).equals("")) { 
return _vdia;
}
try {
// The weekday is concatenated into the SQL; it comes only from strftime above. The filial cursor
// must already sit on the selected branch row. Any failure returns "".
_vhorario = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT IFNULL(horario,'') FROM horario_corte WHERE filial=? AND dia="+_vdia,new String[]{mostCurrent._vcursorfilial.GetString("codFilial")});
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_vhorario = "";
 };
return _vhorario;
}
public static String  _pega_peso_produto() throws Exception{
// Assumes the spinner index matches the row order of the product cursor.
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
// the typed quantity is truncated to a whole number of packages
return anywheresoftware.b4a.keywords.Common.NumberFormat2((int) (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditquant.getText().trim()))*mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem")),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Weight of a quantity by package size; an unknown product counts as weight 1 per unit, so 4 units
 * give 4.000.
 */
public static String  _pega_peso_produto2(String _produto,double _quant) throws Exception{
SQL.CursorWrapper _vcurui = null;
double _qtdemb = 0;
_vcurui = new SQL.CursorWrapper();
_qtdemb = 0;
_vcurui = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT quantidadeEmbalagem FROM produto WHERE idProduto=?",new String[]{_produto})));
if (_vcurui.getRowCount()>0) { 
_vcurui.setPosition((int) (0));
_qtdemb = mostCurrent._utils._val(mostCurrent.activityBA,_vcurui.GetString("quantidadeEmbalagem"));
 }else {
_qtdemb = 1;
 };
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_quant*_qtdemb,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
}
public static String  _pega_preco() throws Exception{
String _vidproduto = "";
SQL.CursorWrapper _vcurdesc = null;
SQL.CursorWrapper _vcurconf = null;
SQL.CursorWrapper _vcurfrete = null;
double _vpreco = 0;
String _empresa = "";
String _vfilial = "";
int _vidcpagto = 0;
double _vquantidade = 0;
double _pct_desc = 0;
String _valor_adicional = "";
String _vgrupo = "";
String _vsubgrupo = "";
String _vtipologia = "";
String _vrede = "";
String _vprecotexto = "";
_vidproduto = "";
_vcurdesc = new SQL.CursorWrapper();
_vpreco = 0;
_empresa = "";
_vfilial = "";
_vidcpagto = 0;
_vquantidade = 0;
_pct_desc = 0;
_valor_adicional = "";
_vgrupo = "";
_vsubgrupo = "";
_vtipologia = "";
_vrede = "";
// Product entries whose text starts with "-1-" are priced at zero without any lookup.
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) { 
return "0.00";
 };
_vcurconf = new SQL.CursorWrapper();
_vcurconf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
_vcurconf.setPosition((int) (0));
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
_vfilial = mostCurrent._vcursorfilial.GetString("codFilial");
_empresa = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT empresa FROM FILIAl WHERE codFilial=?",new String[]{_vfilial});
// The product id is the text before the first dash of the spinner item; an item without a dash
// makes substring throw.
_vidproduto = mostCurrent._vlistproduto.getSelectedItem().substring((int) (0),(int) (mostCurrent._vlistproduto.getSelectedItem().indexOf("-")));
_vgrupo = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT grupo FROM produto WHERE idProduto=? and empresa = ?",new String[]{_vidproduto,_empresa});
_vsubgrupo = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT subgrupo FROM produto WHERE idProduto=? and empresa = ?",new String[]{_vidproduto,_empresa});
_vtipologia = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT tipologia FROM cliente WHERE idCliente=?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)});
_vrede = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT rede FROM cliente WHERE idCliente=?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)});
_vidcpagto = mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistcpagto.getSelectedItem());
// An empty quantity field counts as 0; any other non-numeric text makes parseDouble throw.
_vquantidade = (double)(BA.ObjectToNumber((mostCurrent._veditquant.getText().equals("") ? 0 : Double.parseDouble(mostCurrent._veditquant.getText()))));
_vpreco = _obterpreco(_empresa,_vfilial,_vrede,mostCurrent._main._vcodigocliente,mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfrete.getSelectedItem()),_vtipologia,_vidproduto,_vgrupo,_vsubgrupo,BA.NumberToString(_vquantidade),_vidcpagto,mostCurrent._main._vtabelacliente);
_pct_desc = _obterdescontos(_vfilial,_vidcpagto,_vquantidade,_vgrupo,_vsubgrupo);
// logistic percentage of the branch, 0 when the branch has none
_valor_adicional = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT valor from preco_logistico where idFilial = ?",new String[]{_vfilial});
// The logistic percentage adds on top of the table price: a price of 20.00 with a value of 3
// becomes 20.60. A null result counts as 0, but a non-numeric value makes parseDouble throw.
_vpreco = (double)(_vpreco+_vpreco/(double)100*Double.parseDouble(_valor_adicional==null?"0":_valor_adicional));
mostCurrent._vcursortipofrete.setPosition(mostCurrent._vlisttipofrete.getSelectedIndex());
// Freight is priced into the unit only when the selected freight option has id 1.
if (mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfrete.getSelectedItem())==1) { 
_vcurfrete = new SQL.CursorWrapper();
_vcurfrete = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_frete where origem = ? and destino = "+BA.NumberToString(_getidestado(mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT estado FROM cliente where idCliente = ?",new String[]{BA.ObjectToString(mostCurrent._main._vcodigocliente)})))+" and tipoFrete = ?",new String[]{_vfilial,BA.NumberToString(mostCurrent._vcursortipofrete.GetInt("idTipoFrete"))})));
if (_vcurfrete.getRowCount()>0) { 
_vcurfrete.setPosition((int) (0));
// The freight value for the origin branch, client state and freight type is added per unit as an
// absolute amount; with no matching row the price is left unchanged.
_vpreco = (double)(_vpreco+_vcurfrete.GetDouble("valor")/(double)1);
 };
 };
// The discount percentage is applied as a signed markup on the final price: 10.00 with a pct of -5
// gives 9.50, with 5 gives 10.50.
_vprecotexto = anywheresoftware.b4a.keywords.Common.NumberFormat2((_vpreco+_vpreco/(double)100*_pct_desc),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// The base price is kept rounded to two decimals from the formatted text, so it matches what the
// user sees.
_vprecobase = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_vprecotexto),2));
return _vprecotexto;
}
public static String  _pega_preco_combo(String _idcombo,String _produto) throws Exception{
SQL.CursorWrapper _vcurprod = null;
_vcurprod = new SQL.CursorWrapper();
_vcurprod = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM combo_item WHERE id_combo = ? AND produto = ?",new String[]{_idcombo,_produto})));
if (_vcurprod.getRowCount()>0) { 
_vcurprod.setPosition((int) (0));
// Column 2 of combo_item holds the combo price of the product; "0.00" is returned when the product
// is not part of the combo.
return _vcurprod.GetString2((int) (2));
 }
return "0.00";
}
public static double  _pega_quant_combo(String _idcombo,String _produto) throws Exception{
SQL.CursorWrapper _ccur = null;
double _vquant = 0;
_ccur = new SQL.CursorWrapper();
_vquant = 0;
// The quantity is rounded in SQL; a stored 0 counts as 1, while a missing row returns 0, which
// drops the item from the combo total.
_ccur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT ROUND(quantidade) FROM combo_item WHERE id_combo = ? AND produto = ?",new String[]{_idcombo,_produto})));
if (_ccur.getRowCount()>0) { 
_ccur.setPosition((int) (0));
_vquant = _ccur.GetDouble2((int) (0));
if (_vquant==0) { 
_vquant = 1;};
return _vquant;
 }
return 0;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The tab host raises this event for every change, including the forced switch back below.
 */
public static String  _tabhped_tabchanged() throws Exception{
// while an item is being edited the entry tab stays selected
if (_blockedititem==anywheresoftware.b4a.keywords.Common.True) { 
// Switching back re-enters this handler with the same flag, but it only sets tab 1 again, which
// stays put.
mostCurrent._tabhped.setCurrentTab((int) (1));
return "";
 };
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._tabhped.getCurrentTab()==1) { 
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._tabhped.getCurrentTab()==1) { 
mostCurrent._veditpesquisa.RequestFocus();
 };
// Tab 3 rebuilds its content from the typed items each time it is shown.
if (mostCurrent._tabhped.getCurrentTab()==3) { 
_carregatabdig();
 };
return "";
}
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._main._selectedrow = _row;
return "";
}
/**
 * Adds the value of all typed combos to the running item total and draws both totals at the bottom
 * of the entry panel.
 */
public static String  _total_pedido() throws Exception{
double _vtotgeralcombo = 0;
EditTextWrapper _vedittotkg = null;
EditTextWrapper _vedittotval = null;
Map _vcombomap = null;
String[] _vinfo = null;
double _vquant = 0;
double _vqtdeprodutos = 0;
double _vpreco = 0;
int _vid = 0;
int _vidproduto = 0;
_vtotgeralcombo = 0;
_vedittotkg = new EditTextWrapper();
_vedittotval = new EditTextWrapper();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vmapcombodigitados.getSize()-1);
for (int i = (int) (0) ; (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
// Outer map keys are combo ids; each value is a map from product id to a text whose first ";"
// field is the typed quantity.
_vid = (int) (BA.ObjectToNumber(mostCurrent._vmapcombodigitados.GetKeyAt(i)));
_vcombomap = new Map();
_vcombomap.Initialize();
_vcombomap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._vmapcombodigitados.Get(mostCurrent._vmapcombodigitados.GetKeyAt(i))));
{
final int step11 = 1;
final int limit11 = (int) (_vcombomap.getSize()-1);
for (int j = (int) (0) ; (step11 > 0 && j <= limit11) || (step11 < 0 && j >= limit11); j = ((int)(0 + j + step11)) ) {
_vinfo = new String[(int) (0)];
java.util.Arrays.fill(_vinfo,"");
_vidproduto = (int) (BA.ObjectToNumber(_vcombomap.GetKeyAt(j)));
_vinfo = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_vcombomap.GetValueAt(j)));
_vquant = mostCurrent._utils._val(mostCurrent.activityBA,_vinfo[(int) (0)]);
_vqtdeprodutos = _pega_quant_combo(BA.NumberToString(_vid),BA.NumberToString(_vidproduto));
_vpreco = Double.parseDouble(_pega_preco_combo(BA.NumberToString(_vid),BA.NumberToString(_vidproduto)));
if (_vquant>0) { 
// Each combo line is price × typed quantity × items per combo: 2.50 × 4 × 6 = 60.00. Lines with a
// zero or negative quantity add nothing.
_vtotgeralcombo = _vtotgeralcombo+(_vpreco*_vquant)*_vqtdeprodutos;
 };
 }
};
 }
};
_vedittotkg.Initialize(mostCurrent.activityBA,"");
_vedittotkg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vedittotkg.setTextSize((float) (18));
_vedittotkg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vedittotkg.setInputType(_vedittotkg.INPUT_TYPE_NONE);
_vedittotkg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vedittotkg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vedittotkg.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// This field shows the money total and the next one the weight, despite their names.
_vedittotkg.setText(BA.ObjectToCharSequence("Tt. R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalor+_vtotgeralcombo,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// Both totals sit 60 dip above the tab bar, side by side at half the screen width each. New views
// are added on each call, not replaced.
mostCurrent._tabdig.AddView((android.view.View)(_vedittotkg.getObject()),(int) (0),(int) (mostCurrent._tabhped.getHeight()-mostCurrent._tabmanager.getTabHeight(mostCurrent._tabhped.getObject())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vedittotval.Initialize(mostCurrent.activityBA,"");
_vedittotval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vedittotval.setTextSize((float) (18));
_vedittotval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vedittotval.setInputType(_vedittotval.INPUT_TYPE_NONE);
_vedittotval.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vedittotval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vedittotval.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject());
// Weight shows with up to ten decimals but at least three.
_vedittotval.setText(BA.ObjectToCharSequence("Kg: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalkg,(int) (1),(int) (10),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._tabdig.AddView((android.view.View)(_vedittotval.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._tabhped.getHeight()-mostCurrent._tabmanager.getTabHeight(mostCurrent._tabhped.getObject())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
}
