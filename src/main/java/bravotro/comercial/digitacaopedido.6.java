package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	public static double _vtotalkg = 0;
	public static double _vtotalvalor = 0;
	public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
	public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
	public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
	public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
	public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
	public bravotro.comercial.table _table1 = null;
	public bravotro.comercial.main _main = null;
	public bravotro.comercial.utils _utils = null;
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
public static void  _carregatabcmb() throws Exception{
ResumableSub_CarregaTabCmb rsub = new ResumableSub_CarregaTabCmb(null);
rsub.resume(processBA, null);
}
public static String  _carregatabdig() throws Exception{
_peditens _vproduto = null;
int _t = 0;
// Builds the action bar first when it isn't set up yet, because the table's top edge and height
// below are measured from its height.
if (mostCurrent._acb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_carregaactionbar();
 };
// Resets the shared selected row to the first row, since the table is rebuilt from scratch and any
// earlier index may no longer exist.
mostCurrent._main._selectedrow /*int*/  = (int) (0);
// An earlier table is cleared before being initialized again, so repeated calls don't stack old
// rows.
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();
 };
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaopedido.getObject(),"Table1",(int) (5));
 // the table fills the tab panel below the action bar, leaving room for the tabs and the totals
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._tabdig.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (mostCurrent._tabhped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-uk.co.martinpearman.b4a.tabhostextras.TabHostExtras.getTabHeight((android.widget.TabHost)(mostCurrent._tabhped.getObject()))-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))));
// Five columns, matching the five given to _initialize; "E" and "D" set each column's alignment.
mostCurrent._table1._setheader(new String[]{"Produto","Quant.","Quant. KG","Pre\u00e7o","Total"},new String[]{"E","D","D","D","D"});
// Totals restart at zero and are rebuilt from the list on every call, so calling this twice does
// not double them.
_vtotalvalor = 0;
_vtotalkg = 0;
 // one row per entered item; values use a comma as decimal separator
{
final int step53 = 1;
final int limit53 = (int) (mostCurrent._vlistdigitados.getSize()-1);
// With an empty list the limit is -1 and the loop body never runs, leaving both totals at zero.
for (_t = (int) (0); (step53 > 0 && _t <= limit53) || (step53 < 0 && _t >= limit53); _t = ((int)(0 + _t + step53))) {
_vproduto = new _peditens();
_vproduto.Initialize();
// The freshly initialized item is replaced by the stored one, so its default empty strings are
// never used.
_vproduto = (_peditens)(mostCurrent._vlistdigitados.Get(_t));
// The row total is price times quantity, e.g. "2,5" and "4" give 10 and show as "R$ 10,00" or "R$
// 10.00" depending on the device locale.
mostCurrent._table1._addrow(new String[]{_vproduto.Produto,BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")))+" ",_vproduto.QuantKg.replace(",",".")+" ","R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ","R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" "});
_vtotalvalor = _vtotalvalor+(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Preco.replace(",",".")))*(mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.Quant.replace(",",".")));
_vtotalkg = _vtotalkg+mostCurrent._utils._val(mostCurrent.activityBA,_vproduto.QuantKg.replace(",","."));
 }
};
// Runs after the loop so it sees the final totals.
_total_pedido();
// Five widths in dip, one per header column, in header order.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
mostCurrent._table1._jumptorow((int) (0));
return "";
}
}
