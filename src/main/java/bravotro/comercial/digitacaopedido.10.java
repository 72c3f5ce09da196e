package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

/**
 * Activity for entering an order; view wrappers hang off mostCurrent, so static helpers here act
 * on whichever instance is current.
 */
public class digitacaopedido extends Activity implements B4AActivity{
public static boolean _blockedititem;
public static String _condicaocliente = "";
public static String _vdataem = "";
public static boolean _vdisparatextchanged;
public static String _veditdtprazoanterior = "";
public static String _vprecobase = "";
public static double _vtotalkg;
public static double _vtotalvalor;
public static double _vtotalvlrfixo;
public static double _vtotalvlrvariavel;
public static digitacaopedido mostCurrent;
public ActionBarWrapper _acb = null;
public BitmapDrawable _novoicon = null;
public BitmapDrawable _alteraicon = null;
public BitmapDrawable _excluiicon = null;
public TabHostWrapper _tabhped = null;
public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursorproduto = null;
public SQL.CursorWrapper _vcursorcpagto = null;
public SQL.CursorWrapper _vcursorfilial = null;
public SQL.CursorWrapper _vcursoroperacaovenda = null;
public SQL.CursorWrapper _vcursortabela = null;
public SQL.CursorWrapper _vcursortipofrete = null;
public SQL.CursorWrapper _vcursorcredito = null;
public SQL.CursorWrapper _vcursorpedidos = null;
public SQL.CursorWrapper _vcursoritenspedidos = null;
public SQL.CursorWrapper _vcursorcombo = null;
public PanelWrapper _tabcli = null;
public PanelWrapper _tabite = null;
public PanelWrapper _tabdig = null;
public PanelWrapper _tabtot = null;
public PanelWrapper _tabcmb = null;
public PanelWrapper _pnlcli = null;
public PanelWrapper _pnlite = null;
public PanelWrapper _pnltot = null;
public PanelWrapper _pnlcartao = null;
public ScrollViewWrapper _sclcli = null;
public ScrollViewWrapper _sclite = null;
public ScrollViewWrapper _scltot = null;
public _peditens _pededititem = null;
public ButtonWrapper _vbtgravar = null;
public ButtonWrapper _vbtgravarnovo = null;
public ButtonWrapper _vbtsalvar = null;
public ButtonWrapper _vbtcancelar = null;
public ButtonWrapper _vbtcancelarpedido = null;
public ButtonWrapper _vbtgravarpedido = null;
public SpinnerWrapper _vlistoperacao = null;
public List _vlistcredito = null;
public EditTextWrapper _veditordemfornecimento = null;
public EditTextWrapper _veditpesquisa = null;
public EditTextWrapper _veditquant = null;
public EditTextWrapper _veditquantkg = null;
public EditTextWrapper _veditpreco = null;
public EditTextWrapper _veditinfo = null;
public SpinnerWrapper _vlistfilial = null;
public SpinnerWrapper _vlisttabela = null;
public SpinnerWrapper _vlisttipofrete = null;
public SpinnerWrapper _vlistcpagto = null;
public Map _vlistcpagtolist = null;
public SpinnerWrapper _vlistfrete = null;
public SpinnerWrapper _vlistmidia = null;
public EditTextWrapper _veditdtprazo = null;
public EditTextWrapper _veditobs = null;
public IME _ime = null;
public xpesquisaproduto _xlistprodutos = null;
public SpinnerWrapper _vlistproduto = null;
public List _vlistdigitados = null;
public Map _vmapcombodigitados = null;
public Map _vmapcombovalido = null;
public Map _vmapcomboitemvalido = null;
public Map _vmapcomboitem = null;
public TabHostExtras _tabmanager = null;
public table _table1 = null;
public SQL.CursorWrapper _vempresaatual = null;
public ScrollViewWrapper _svcombo = null;

/**
 * Item being edited; every field is a String, even the quantities and prices, so callers parse
 * them.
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
/**
 * Sets every field to an empty string so reads after Initialize never see null.
 */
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
/**
 * Rebuilds every view and cursor wrapper on mostCurrent and resets the static totals and flags;
 * mostCurrent must already be set or every line here fails.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._tabhped = new TabHostWrapper();
mostCurrent._vcursorcliente = new SQL.CursorWrapper();
mostCurrent._vcursorproduto = new SQL.CursorWrapper();
mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
mostCurrent._vcursorfilial = new SQL.CursorWrapper();
mostCurrent._vcursoroperacaovenda = new SQL.CursorWrapper();
mostCurrent._vcursortabela = new SQL.CursorWrapper();
mostCurrent._vcursortipofrete = new SQL.CursorWrapper();
mostCurrent._vcursorcredito = new SQL.CursorWrapper();
mostCurrent._vcursorpedidos = new SQL.CursorWrapper();
mostCurrent._vcursoritenspedidos = new SQL.CursorWrapper();
mostCurrent._vcursorcombo = new SQL.CursorWrapper();
mostCurrent._tabcli = new PanelWrapper();
mostCurrent._tabite = new PanelWrapper();
mostCurrent._tabdig = new PanelWrapper();
mostCurrent._tabtot = new PanelWrapper();
mostCurrent._tabcmb = new PanelWrapper();
mostCurrent._pnlcli = new PanelWrapper();
mostCurrent._pnlite = new PanelWrapper();
mostCurrent._pnltot = new PanelWrapper();
mostCurrent._pnlcartao = new PanelWrapper();
mostCurrent._sclcli = new ScrollViewWrapper();
mostCurrent._sclite = new ScrollViewWrapper();
mostCurrent._scltot = new ScrollViewWrapper();
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pededititem = new _peditens();
mostCurrent._vbtgravar = new ButtonWrapper();
mostCurrent._vbtgravarnovo = new ButtonWrapper();
mostCurrent._vbtsalvar = new ButtonWrapper();
mostCurrent._vbtcancelar = new ButtonWrapper();
mostCurrent._vbtcancelarpedido = new ButtonWrapper();
mostCurrent._vbtgravarpedido = new ButtonWrapper();
mostCurrent._vlistoperacao = new SpinnerWrapper();
mostCurrent._vlistcredito = new List();
mostCurrent._veditordemfornecimento = new EditTextWrapper();
mostCurrent._veditpesquisa = new EditTextWrapper();
mostCurrent._veditquant = new EditTextWrapper();
mostCurrent._veditquantkg = new EditTextWrapper();
mostCurrent._veditpreco = new EditTextWrapper();
mostCurrent._veditinfo = new EditTextWrapper();
mostCurrent._vlistfilial = new SpinnerWrapper();
mostCurrent._vlisttabela = new SpinnerWrapper();
mostCurrent._vlisttipofrete = new SpinnerWrapper();
mostCurrent._vlistcpagto = new SpinnerWrapper();
mostCurrent._vlistcpagtolist = new Map();
mostCurrent._vlistfrete = new SpinnerWrapper();
mostCurrent._vlistmidia = new SpinnerWrapper();
mostCurrent._veditdtprazo = new EditTextWrapper();
_veditdtprazoanterior = "";
mostCurrent._veditobs = new EditTextWrapper();
// The totals go back to zero here, so any running sums from an earlier order are dropped.
_vtotalvlrfixo = 0;
_vtotalvlrvariavel = 0;
_vtotalvalor = 0;
_vtotalkg = 0;
_vdataem = "";
mostCurrent._ime = new IME();
mostCurrent._xlistprodutos = new xpesquisaproduto();
mostCurrent._vlistproduto = new SpinnerWrapper();
mostCurrent._vlistdigitados = new List();
mostCurrent._vmapcombodigitados = new Map();
mostCurrent._vmapcombovalido = new Map();
mostCurrent._vmapcomboitemvalido = new Map();
mostCurrent._vmapcomboitem = new Map();
mostCurrent._tabmanager = new TabHostExtras();
mostCurrent._table1 = new table();
_vprecobase = "";
mostCurrent._vempresaatual = new SQL.CursorWrapper();
_condicaocliente = "";
mostCurrent._svcombo = new ScrollViewWrapper();
// Starts with the text-changed handling switched off, so filling the fields in code does not set
// off recalculation.
_vdisparatextchanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}
// Scores each row (+1 for a non-zero destino, +1 each for grupo/subgrupo "Todos")
// and returns the valor of the first row with the highest score.
public static double  _impostoespec(SQL.CursorWrapper _cursorimposto) throws Exception{
// _pos starts at row 0, so row 0 wins unless a later row scores strictly higher.
int _pos = 0;
int _c1 = 0;
double _m = 0;
int _pt = 0;
double _ave = 0;
_pos = (int) (0);
// Expects at least one row; the only caller in this file passes a cursor with two or more.
_cursorimposto.setPosition((int) (0));
_c1 = (int) (0);
if (_cursorimposto.GetInt("destino")!=0) { 
_c1 = (int) (_c1+1);
};
if (_cursorimposto.GetString("grupo").compareTo("Todos")==0) { 
_c1 = (int) (_c1+1);
};
if (_cursorimposto.GetString("subgrupo").compareTo("Todos")==0) { 
_c1 = (int) (_c1+1);
};
_m = _c1;
{
final int step31 = 1;
// Row 0 was scored above, so the loop covers rows 1 through rowCount-1.
final int limit31 = (int) (_cursorimposto.getRowCount()-1);
_pt = (int) (1) ;
for (;_pt <= limit31 ;_pt = _pt + step31 ) {
_cursorimposto.setPosition(_pt);
_ave = 0;
if (_cursorimposto.GetInt("destino")!=0) { 
_ave = _ave+1;
};
if (_cursorimposto.GetString("grupo").compareTo("Todos")==0) { 
_ave = _ave+1;
};
if (_cursorimposto.GetString("subgrupo").compareTo("Todos")==0) { 
_ave = _ave+1;
};
// A strict comparison keeps the earliest row on ties. With scores 2, 3, 3 the result is row 1.
if (_ave>_m) { 
_m = _ave;
_pos = _pt;
};
 }
};
// Leaves the cursor on the chosen row as a side effect.
_cursorimposto.setPosition(_pos);
return _cursorimposto.GetDouble("valor");
}
/**
 * Clears the item entry fields and puts the product spinner back on its prompt entry.
 */
public static String  _limpaitem() throws Exception{
mostCurrent._vlistproduto.setSelectedIndex((int) (0));
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(""));
// The price resets to "0.00" rather than empty, unlike the quantity fields.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence("0.00"));
// Selects by the prompt's text, so the first setSelectedIndex(0) only counts if that text is
// missing from the spinner.
mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf("-1-Selecione"));
return "";
}
// Sums the fixed tax and the payment-condition value, then subtracts the client's discount.
public static double  _obterdescontos(String _ufemitente,int _idcondicao,double _totalprodutos,String _grupo,String _subgrupo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursordestino = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _desconto = null;
String _estadodestino = "";
double _d = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorimposto = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorpreco = null;
double _descontotal = 0;
_cursordestino = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_desconto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Both client lookups use the client code held in main, so the result depends on the client
// selected there.
_estadodestino = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT estado FROM cliente where idCliente = ?", new String[]{mostCurrent._main._vcodigocliente});
String _descontocliente = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT desconto FROM cliente where idCliente = ?", new String[]{mostCurrent._main._vcodigocliente});
// A null discount counts as 0; text that is not a number makes parseDouble throw.
_d = _descontocliente == null ? 0 : (double)(Double.parseDouble(_descontocliente));
_cursorimposto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorimposto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursorimposto, mostCurrent._main._vsql.ExecQuery2("SELECT * FROM Impostos_Fixos i where (i.destino = "+BA.NumberToString(_getidestado(_estadodestino))+" or i.destino = 0) and (i.origem = ?) and (i.grupo = ? or i.grupo = 'Todos') and (i.subgrupo = ? or i.subgrupo = 'Todos') ORDER BY i.ordem", new String[]{_ufemitente, _grupo, _subgrupo}));
_descontotal = 0;
// With no matching fixed-tax row nothing is added. With one row its valor is taken directly. With
// more rows _impostoespec picks the best-scoring one.
if (_cursorimposto.getRowCount()>0) { 
if (_cursorimposto.getRowCount()==1) { 
_cursorimposto.setPosition((int) (0));
_descontotal = _descontotal+_cursorimposto.GetDouble("valor");
}else {
_descontotal = _descontotal+_impostoespec(_cursorimposto);
};
};
_cursorpreco = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row, in whatever order the query returns them, counts for the payment condition.
_cursorpreco = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursorpreco, mostCurrent._main._vsql.ExecQuery("SELECT * FROM Preco_Condicao_Fixo p WHERE p.idCondicaoPagto = "+BA.NumberToString(_idcondicao)));
if (_cursorpreco.getRowCount()>0) { 
_cursorpreco.setPosition((int) (0));
_descontotal = _descontotal+_cursorpreco.GetDouble("valor");
};
// A zero discount is skipped; otherwise it is subtracted. For example, tax 5 + condition 2 with
// discount 3 gives 4.
if (_d!=0 && _d!=BA.ObjectToNumber(Common.Null)) { 
_descontotal = _descontotal+-1*_d;
};
return _descontotal;
}
}
