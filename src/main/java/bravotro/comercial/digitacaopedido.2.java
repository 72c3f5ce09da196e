package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;
public ActionBarWrapper _acb = null;
public BitmapDrawable _novoicon = null;
public BitmapDrawable _alteraicon = null;
public BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabite = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabtot = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcmb = null;
public static String _vdataem = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipofrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcpagto = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombodigitados = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombovalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitemvalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitem = null;
public static String _veditdtprazoanterior = "";
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vempresaatual = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcombo = null;
public main _main = null;
public utils _utils = null;
public static String  _acb_itemclicked(int _position) throws Exception{
int _dialogresponse = 0;
// Maps the clicked action id to its branch: 0 for new, 1 for edit, 2 for delete. Ids that match
// none of the three fall through and nothing happens.
switch (BA.switchObjectToInt(_position,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui)) {
case 0: {
_limpaitem();
// Tab index 1 is "ITEM", which follows the AddTab2 order in _activity_create. Reordering those
// tabs changes where this lands.
mostCurrent._tabhped.setCurrentTab((int) (1));
 break; }
case 1: {
// Edit and delete need at least one typed item. With an empty list, _main._selectedrow would point
// at nothing.
if (mostCurrent._vlistdigitados.getSize()>0) { 
_editaritem();
mostCurrent._tabhped.setCurrentTab((int) (1));
 };
 break; }
case 2: {
if (mostCurrent._vlistdigitados.getSize()>0) { 
_dialogresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Removes the row whose index is held in _main._selectedrow. That index must still be below the
// list size, or RemoveAt throws.
mostCurrent._vlistdigitados.RemoveAt(mostCurrent._main._selectedrow);
// Rebuilds the "DIGITADO" tab so the shown rows match the list after the removal.
_carregatabdig();
};
 };
 // With no items left, the order header fields can be edited again
if (mostCurrent._vlistdigitados.getSize()==0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// An empty event name means no IME events are raised to this module.
mostCurrent._ime.Initialize("");
mostCurrent._tabhped.Initialize(mostCurrent.activityBA,"TabHPed");
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabite.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabcmb.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabtot.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistdigitados.Initialize();
mostCurrent._vmapcombodigitados.Initialize();
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcombovalido.Initialize();
mostCurrent._vmapcomboitemvalido.Initialize();
// The scroll view's inner panel is created 1000 dip tall.
mostCurrent._svcombo.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._tabhped.AddTab2("CLIENTE",(android.view.View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhped.AddTab2("ITEM",(android.view.View)(mostCurrent._tabite.getObject()));
mostCurrent._tabhped.AddTab2("COMBO",(android.view.View)(mostCurrent._tabcmb.getObject()));
mostCurrent._tabhped.AddTab2("DIGITADO",(android.view.View)(mostCurrent._tabdig.getObject()));
// Tab order fixes the indexes used elsewhere: 0 CLIENTE, 1 ITEM, 2 COMBO, 3 DIGITADO, 4 FINAL. In
// _activity_keypress, getTabCount()-1 resolves to FINAL.
mostCurrent._tabhped.AddTab2("FINAL.",(android.view.View)(mostCurrent._tabtot.getObject()));
TabHostExtras.setTabTextColor(mostCurrent._tabhped.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White);
TabHostExtras.setTabTextColorStateList(mostCurrent._tabhped.getObject(),"tab_widget_text_colors");
TabHostExtras.setTabHeight(mostCurrent._tabhped.getObject(),(int) (80));
TabHostExtras.setTabGradientDrawable(mostCurrent._tabhped.getObject(),"TOP_BOTTOM",mostCurrent._main._dcolor,mostCurrent._main._dcolor,(float) (0));
TabHostExtras.setTabTextSize(mostCurrent._tabhped.getObject(),(float) (8));
mostCurrent._tabhped.setCurrentTab((int) (0));
// The tab host starts 2 dip left of the screen edge and takes the full screen width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabhped.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// These formats apply process-wide through DateTime. Every later DateTime.Date call in the app,
// including _vdataem and the deadline below, yields dd/MM/yyyy text.
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
// Default deadline: tomorrow
_veditdtprazoanterior = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (1)));
mostCurrent._vempresaatual = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT *  FROM configuracoes")));
// Moves to the first row of configuracoes. If that table is empty, setPosition(0) has no row to
// point at.
mostCurrent._vempresaatual.setPosition((int) (0));
// The loaders run after the configuration cursor is positioned, so they can read the current row.
_carregacursor();
_carregatabcli();
_carregatabite();
_carregatabtot();
_vdataem = DateTime.Date(DateTime.getNow());
// "A" edits an existing order, "N" starts a new one
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
_carregainformacoespedido();
// When editing an existing order, old combo views are cleared before the combo tab is rebuilt from
// the loaded order. For any value other than "A" or "N", the combo tab is not built at all.
mostCurrent._tabcmb.RemoveAllViews();
_carregatabcmb();
 }else if((mostCurrent._main._voperacaopedido).equals("N")) { 
_carregatabcmb();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _dialogresponse = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back first closes the product list if it is open, consuming the key.
if (mostCurrent._xlistprodutos._xvisivel) { 
mostCurrent._xlistprodutos._hide();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._vlistdigitados.getSize()>0) { 
// When editing an existing order that has items, back jumps to the last tab instead of leaving the
// screen.
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
mostCurrent._tabhped.setCurrentTab((int) (mostCurrent._tabhped.getTabCount()-1));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_dialogresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Há Itens digitados, cancelar as alterações do pedido?"),BA.ObjectToCharSequence("Atenção"),"Sim","Não","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Confirming lets the back key close the screen; otherwise it is consumed
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Returning False passes the key on so the activity closes, discarding the typed items.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
// With no open list and no items, back behaves normally.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _carregaactionbar() throws Exception{
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclui_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
// Action ids come from main and must match the ids tested in _acb_itemclicked.
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// Placing the action bar uses the width of _tabdig at the moment of this call. If that panel has
// not been laid out yet, the bar gets zero width.
mostCurrent._tabdig.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),mostCurrent._tabdig.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
}
