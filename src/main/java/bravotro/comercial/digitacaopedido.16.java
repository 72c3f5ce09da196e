package bravotro.comercial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;


public static boolean _vdisparatextchanged = false;
public static double _vtotalvlrfixo = 0;
public static double _vtotalvlrvariavel = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorproduto = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfilial = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortabela = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistproduto = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombodigitados = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombovalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitemvalido = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcomboitem = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcombo = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.utils _utils = null;

public static String  _veditquantcmb_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _vedittotal = new EditTextWrapper();
// The handler returns at once while this static flag is false, so text set by code while it is
// false leaves totals and colours as they are.
if (!_vdisparatextchanged) {
return "";
}
EditTextWrapper _vedittemp = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(mostCurrent.activityBA));
if (!_vedittemp.getTag().equals("") && _vedittemp.getTag() != null && !_old.equals(_new)) {
// the combo quantity field is tagged "(key)"
String _vprodkey = BA.ObjectToString(_vedittemp.getTag()).replace("(", "").replace(")", "");
double _vnewquant = utils._val(mostCurrent.activityBA, _vedittemp.getText());
PanelWrapper _vpnprincipal = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vprodkey + "#").getObject());
// The map created here is replaced on the next line by the one stored under this key, so the Put
// calls below write into that stored map.
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcomboitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get(_vprodkey));
BA.IterableList _vviews = _vpnprincipal.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
double _vsubtotal = 0.0;
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
// Only EditTexts whose tag starts with "#key#" are item fields; labels in the same panel share the
// prefix and are skipped by the type check.
if (_vtag.startsWith("#" + _vprodkey + "#") && _vedit.getObjectOrNull() instanceof EditText) {
// item tag "#key#item#...#quantity#price#..."
String[] _investhelp = Regex.Split("#", _vtag);
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject()))
.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(_investhelp[4]) * _vnewquant * Double.parseDouble(_investhelp[5]))));
_vsubtotal += Double.parseDouble(_investhelp[4]) * _vnewquant * Double.parseDouble(_investhelp[5]);
// An entry is stored as "quantity;field4" under the item id (field 2); a combo quantity of 3 with
// field 4 = 2 stores "3;2".
mostCurrent._vmapcomboitem.Put(_investhelp[2], BA.NumberToString(utils._val(mostCurrent.activityBA, _vedittemp.getText())) + ";" + BA.NumberToString(Double.parseDouble(_investhelp[4])));
}
}
// The map goes back under the same key, so the stored entries stay current.
mostCurrent._vmapcombodigitados.Put(_vprodkey, mostCurrent._vmapcomboitem.getObject());
// The "[key]" panel holds the total field (tag "=key=") and a label whose tag "key;...;minimum"
// splits on ';' with the minimum at index 2.
PanelWrapper _vpnitens = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vprodkey + "]").getObject());
BA.IterableList _vitens = _vpnitens.GetAllViewsRecursive();
int _vcountitens = _vitens.getSize();
String[] _vlimites = null;
for (int _vindex = 0; _vindex < _vcountitens; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vitens.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("=" + _vprodkey + "=") && _vedit.getObjectOrNull() instanceof EditText) {
_vedittotal = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
} else if (_vtag.startsWith(";" + _vprodkey + ";") && _vedit.getObjectOrNull() instanceof TextView) {
_vlimites = Regex.Split(";", _vtag);
}
}
// Two fixed decimals and no grouping, so 1234.5 is shown as "1234.50".
_vedittotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vsubtotal, 1, 2, 2, false)));
// A quantity below the minimum turns red and marks the combo as 1 in the validity map; otherwise
// it turns green and is marked 0.
if (utils._val(mostCurrent.activityBA, _vedittemp.getText()) < Double.parseDouble(_vlimites[2])) {
_vedittemp.setTextColor(Colors.Red);
mostCurrent._vmapcombovalido.Put(_vprodkey, 1);
} else {
_vedittemp.setTextColor(Colors.RGB(34, 139, 34));
mostCurrent._vmapcombovalido.Put(_vprodkey, 0);
}
// Holds only the subtotal of the combo edited last.
_vtotalvlrfixo = _vsubtotal;
}
return "";
}
public static String  _veditquantcmbitem_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _vedit = null;
if (_hasfocus) { 
_vedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_vedit.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A field showing exactly "0" is emptied on focus, so typing does not append to the zero.
if ((_vedit.getText()).equals(BA.NumberToString(0))) { 
_vedit.setText(BA.ObjectToCharSequence(""));};
 };
return "";
}
public static String  _veditquantcmbitem_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _vedittotal = new EditTextWrapper();
if (!_vdisparatextchanged) {
return "";
}
EditTextWrapper _vedittemp = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(mostCurrent.activityBA));
if (!_vedittemp.getTag().equals("") && _vedittemp.getTag() != null && !_old.equals(_new)) {
// In an item tag "#key#item#...", the second field is the combo key.
String _vprodkey = Regex.Split("#", BA.ObjectToString(_vedittemp.getTag()))[1];
PanelWrapper _vpnitens = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vprodkey + "]").getObject());
BA.IterableList _vitens = _vpnitens.GetAllViewsRecursive();
int _vcountitens = _vitens.getSize();
EditTextWrapper _vquantcombo = null;
double _vquantidade = 0.0;
// the combo quantity field is tagged "(key)"
for (int _vindex = 0; _vindex < _vcountitens; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vitens.Get(_vindex));
if (BA.ObjectToString(_vedit.getTag()).startsWith("(" + _vprodkey + ")") && _vedit.getObjectOrNull() instanceof EditText) {
_vquantcombo = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
_vquantidade = utils._val(mostCurrent.activityBA, _vquantcombo.getText());
}
}
mostCurrent._vmapcomboitem.Initialize();
mostCurrent._vmapcomboitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._vmapcombodigitados.Get(_vprodkey));
PanelWrapper _vpnprincipal = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vprodkey + "#").getObject());
double _vsomaquant = 0.0;
double _vsomadesconto = 0.0;
double _vsubtotal = 0.0;
double _vpercdesconto = 0.0;
// first pass sums the items, second pass stores them and colours them
for (int _vpass = 0; _vpass <= 1; _vpass++) {
BA.IterableList _vviews = _vpnprincipal.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("#" + _vprodkey + "#") && _vedit.getObjectOrNull() instanceof EditText) {
String[] _investhelp = Regex.Split("#", _vtag);
EditTextWrapper _vitem = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
if (_vpass == 0) {
_vsubtotal += utils._val(mostCurrent.activityBA, _vitem.getText()) * Double.parseDouble(_investhelp[5]);
_vsomaquant += utils._val(mostCurrent.activityBA, _vitem.getText());
if (utils._val(mostCurrent.activityBA, _investhelp[6]) > 0.0) {
_vsomadesconto += utils._val(mostCurrent.activityBA, _vitem.getText());
// When several items carry a percentage in field 6, the last one read is used.
_vpercdesconto = utils._val(mostCurrent.activityBA, _investhelp[6]);
}
} else {
// Unlike the combo handler, the second value stored here is the price in field 5.
mostCurrent._vmapcomboitem.Put(_investhelp[2], BA.NumberToString(utils._val(mostCurrent.activityBA, _vitem.getText())) + ";" + BA.NumberToString(Double.parseDouble(_investhelp[5])));
// The threshold q − (1 − p/100)·q equals q·p/100; for q = 10 and p = 30 it is 3, so discounted
// items summing to 2 make the item red.
if (_vsomadesconto < _vquantidade - (1.0 - _vpercdesconto / 100.0) * _vquantidade) {
_vitem.setTextColor(Colors.Red);
} else {
_vitem.setTextColor(Colors.RGB(34, 139, 34));
}
}
}
}
}
mostCurrent._vmapcombodigitados.Put(_vprodkey, mostCurrent._vmapcomboitem.getObject());
PanelWrapper _vpntotais = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "[" + _vprodkey + "]").getObject());
BA.IterableList _vtotais = _vpntotais.GetAllViewsRecursive();
int _vcounttotais = _vtotais.getSize();
String[] _vlimites = null;
for (int _vindex = 0; _vindex < _vcounttotais; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vtotais.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("=" + _vprodkey + "=") && _vedit.getObjectOrNull() instanceof EditText) {
_vedittotal = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
} else if (_vtag.startsWith(";" + _vprodkey + ";") && _vedit.getObjectOrNull() instanceof TextView) {
_vlimites = Regex.Split(";", _vtag);
}
}
_vedittotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vsubtotal, 1, 2, 2, false)));
// The combo quantity is overwritten with the sum of the item quantities.
_vquantcombo.setText(BA.ObjectToCharSequence(Double.valueOf(_vsomaquant)));
// A sum of zero counts as valid, so an untouched combo is never flagged. The single key 0 holds
// the flag for whichever combo was edited last.
if (_vsomaquant < Double.parseDouble(_vlimites[2]) && _vsomaquant > 0.0) {
_vquantcombo.setTextColor(Colors.Red);
mostCurrent._vmapcomboitemvalido.Put(0, 1);
} else {
_vquantcombo.setTextColor(Colors.RGB(34, 139, 34));
mostCurrent._vmapcomboitemvalido.Put(0, 0);
}
_vtotalvlrvariavel = _vsubtotal;
PanelWrapper _vpncores = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _findviewbytag(mostCurrent._svcombo.getPanel(), "#" + _vprodkey + "#").getObject());
// The colours are applied again against the item sum instead of the quantity typed in the combo
// field; both passes do the same work.
for (int _vpass = 0; _vpass <= 1; _vpass++) {
BA.IterableList _vviews = _vpncores.GetAllViewsRecursive();
int _vcount = _vviews.getSize();
for (int _vindex = 0; _vindex < _vcount; _vindex++) {
ConcreteViewWrapper _vedit = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vviews.Get(_vindex));
String _vtag = BA.ObjectToString(_vedit.getTag());
if (_vtag.startsWith("#" + _vprodkey + "#") && _vedit.getObjectOrNull() instanceof EditText) {
Regex.Split("#", _vtag);
EditTextWrapper _vitem = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _vedit.getObject());
if (_vsomadesconto < _vsomaquant - (1.0 - _vpercdesconto / 100.0) * _vsomaquant) {
_vitem.setTextColor(Colors.Red);
} else {
_vitem.setTextColor(Colors.RGB(34, 139, 34));
}
}
}
}
}
return "";
}
public static String  _veditquantkg_enterpressed() throws Exception{
mostCurrent._veditpreco.RequestFocus();
return "";
}
public static String  _veditquantkg_textchanged(String _old,String _new) throws Exception{
return "";
}
public static String  _vlistcpagto_itemclick(int _position,Object _value) throws Exception{
// Position 0 is ignored, so choosing it opens no keyboard.
if (_position == 0) {
return "";
}
// A short pause comes before showing the keyboard.
utils._sleeps(mostCurrent.activityBA, 100);
mostCurrent._ime.ShowKeyboard(mostCurrent._veditquant.getObject());
return "";
}
public static String  _vlistfilial_itemclick(int _position,Object _value) throws Exception{
// The cursors move to the spinner indexes, so the spinners must list rows in cursor order.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
// The list holds products that have a base price above zero in the client's table, plus a
// placeholder row with id −1. UNION removes the repeats produced by each CONFIGURACOES row, and
// ordering by id puts the placeholder ahead of any non-negative id. The placeholder must have as
// many columns as produto.
mostCurrent._vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ? where b.valor > 0 UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto", new String[]{BA.ObjectToString(main._vtabelacliente)}));
mostCurrent._vlistproduto.Clear();
int _vlast = mostCurrent._vcursorproduto.getRowCount() - 1;
for (int _vrow = 0; _vrow <= _vlast; _vrow++) {
mostCurrent._vcursorproduto.setPosition(_vrow);
// Each entry reads "id-name", and row order matches the cursor rows.
mostCurrent._vlistproduto.Add(mostCurrent._vcursorproduto.GetString("idProduto") + "-" + mostCurrent._vcursorproduto.GetString("nome"));
}
return "";
}
}
