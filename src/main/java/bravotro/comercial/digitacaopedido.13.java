package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class digitacaopedido extends Activity implements B4AActivity {
	public static digitacaopedido mostCurrent;
	BA activityBA;
    public static BA processBA;
    public static boolean _blockedititem;

public static class _peditens {
public boolean IsInitialized;
public String Produto;
public String Quant;
public String QuantKg;
public String Preco;
public String PrecoBase;
public String PrazoEntrega;
public String Combo;
public void Initialize() {
this.IsInitialized = true;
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
public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclite = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.objects.collections.List _vlistcredito = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesquisa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantkg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpreco = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipofrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcpagto = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtprazo = null;
public static String _vdataem = "";
public static String _veditdtprazoanterior = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistproduto = null;
public anywheresoftware.b4a.objects.collections.List _vlistdigitados = null;
public static String _vprecobase = "";
public bravotro.comercial.utils _utils = null;

// Returns False when a combo map holds an invalid entry or a tagged field is shown in red.
public static boolean  _valida_combo() throws Exception{
boolean _ok = false;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
BA.IterableList _objetos = null;
int _qtdobjetos = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
String _prop = "";
_ok = false;
_i = 0;
_ok = anywheresoftware.b4a.keywords.Common.True;
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vmapcombovalido.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// A value of 1 in either map marks an invalid combo entry; the item map is checked only while
// everything is still valid.
if (mostCurrent._vmapcombovalido.GetValueAt(_i).equals((Object)(Integer.valueOf(1)))) {
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._vmapcomboitemvalido.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
if (mostCurrent._vmapcomboitemvalido.GetValueAt(_i).equals((Object)(Integer.valueOf(1)))) {
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 };
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = mostCurrent._svcombo.getPanel();
_qtdobjetos = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_objetos = _panel1.GetAllViewsRecursive();
_qtdobjetos = _objetos.getSize();
{
final int step24 = 1;
final int limit24 = (int) (_qtdobjetos-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_view = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_objetos.Get(_i)));
// Once a failure is found, the remaining views are still walked but no longer checked.
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
_prop = "";
_prop = BA.ObjectToString(_view.getTag());
// Only views tagged "[...]" or "#...#" are checked, and they fail when their text is red. EditText
// is tested first because it is itself a TextView.
if ((_prop.startsWith("[") && _prop.endsWith("]")) || (_prop.startsWith("#") && _prop.endsWith("#"))) { 
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
if (((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_view.getObject()))).getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Red) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_view.getObjectOrNull() instanceof android.widget.TextView) { 
if (((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view.getObject()))).getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Red) { 
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 };
 }
};
return _ok;
}
public static String  _vbtcalendarioemb_click() throws Exception{
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdtprazo.getText(),"")));
if (mostCurrent._veditdtprazo.getText().equals("")) { 
// If the calendar returns nothing, the deadline defaults to one day after the issue date in
// vDataEm.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.Add(anywheresoftware.b4a.keywords.DateTime.DateParse(_vdataem),0,0,1))));
_veditdtprazoanterior = mostCurrent._veditdtprazo.getText();
 };
return "";
}
public static String  _vbtcancelar_click() throws Exception{
_limpaitem();
mostCurrent._veditpesquisa.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistproduto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtsalvar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcancelar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtgravar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtgravarnovo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
// After cancelling an edit, the view returns to the items tab and item editing is unblocked.
mostCurrent._tabhped.setCurrentTab((int) (2));
return "";
}
public static String  _vbtcancelarpedido_click() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja cancelar as alterações do pedido?"),BA.ObjectToCharSequence("Atenção"),"Sim","Não","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _vbtcpagto_click() throws Exception{
return "";
}
public static String  _vbtcredito_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
int _painelh = 0;
int _painelw = 0;
int _yinc = 0;
int _posicao = 0;
if (mostCurrent._vlistcredito.getSize()>0) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_painelh = 0;
_painelw = 0;
_yinc = 0;
_yinc = (int) (0);
_painelw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
// The scroll content height is a fixed 1400 pixels, not dip, so long credit lists or dense screens
// may cut off rows.
_painelh = (int) (1400);
_scroll.Initialize(mostCurrent.activityBA,_painelh);
// vlistCredito holds label/value pairs, so it is walked two entries at a time
{
final int step20 = 2;
final int limit20 = (int) (mostCurrent._vlistcredito.getSize()-1);
_posicao = (int) (0) ;
for (;_posicao <= limit20 ;_posicao = _posicao + step20 ) {
// The same label and edit-text wrappers are reinitialized on each pass, so every row gets new
// views before being added.
_label.Initialize(mostCurrent.activityBA,"");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_et.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_et,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_label.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get(_posicao)));
_scroll.getPanel().AddView((android.view.View)(_label.getObject()),(int) (15),_yinc,(int) (_painelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Only these even positions hold amounts. The value is formatted with two decimals and grouping,
// then the separators are swapped, so 1234.5 shows as "R$ 1.234,50".
if ((_posicao==0 || _posicao==8 || _posicao==10 || _posicao==12 || _posicao==16)) { 
_et.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(mostCurrent._vlistcredito.Get(_posicao+1)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 }else if(_posicao==2) { 
// The status code "A" means active; any other value, including an empty one, is shown as
// suspended.
if (mostCurrent._vlistcredito.Get((int) (_posicao+1)).equals((Object)("A"))) { 
_et.setText(BA.ObjectToCharSequence("Ativo"));
 }else {
_et.setText(BA.ObjectToCharSequence("Suspenso"));
 };
 }else if(_posicao==4 || _posicao==6) { 
// The global date format is switched to parse the ISO value and then to display it, and is left as
// "yyyy-MM-dd" afterwards. Any code that depends on the format must not assume "dd/MM/yyyy" after
// this. On a parse failure the catch clears the field and the format may remain whichever one was
// set last.
try { anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
_et.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.DateParse(BA.ObjectToString(mostCurrent._vlistcredito.Get((int) (_posicao+1))))));
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
// DateParse returned ticks that were set as text; here they are read back from that text to format
// the date.
_et.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date((long)(Double.parseDouble(_et.getText())))));
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
 } 
       catch (Exception e) {
			processBA.setLastException(e); _et.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_et.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get((int) (_posicao+1))));
 };
_scroll.getPanel().AddView((android.view.View)(_et.getObject()),(int) (10),(int) (_yinc+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_painelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Each row takes 58 dip: a 20 dip label, then a 35 dip edit text below it, plus a gap.
_yinc = (int) (_yinc+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 }
};
_scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_dialog.Show("Informações Credito","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem informações de Credito Disponíveis"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _vbtgravar_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The item is saved and the tab is switched to the summary only when the save succeeded.
if (_vbtgravarnovo_click()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tabhped.setCurrentTab((int) (3));
 };
return "";
}
public static boolean  _vbtgravarnovo_click() throws Exception{
double _preco = 0;
double _descmax = 0;
int _item = 0;
int _i = 0;
int _resposta = 0;
bravotro.comercial.digitacaopedido._peditens _itenspedido = null;
_preco = 0;
_descmax = 0;
_item = 0;
_i = 0;
// Entries whose text starts with "-1-" count as "no product selected".
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione um produto"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._veditquant.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite a quantidade"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditquant.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 }else {
// The kilogram field is overwritten with the raw quantity before validation continues, so it
// changes even when the method later returns False.
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(mostCurrent._veditquant.getText()));
 };
try { _preco = Double.parseDouble(mostCurrent._veditpreco.getText());
 } 
       catch (Exception e) {
			processBA.setLastException(e); anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preço Inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 };
// The parse above already accepted the text, so this catches a zero price; a negative price still
// passes.
if (mostCurrent._veditpreco.getText().trim().length()==0 || _preco==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite o Preço"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._veditdtprazo.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione o prazo"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
// The calendar is opened directly so the user can pick the missing deadline.
_vbtcalendarioemb_click();
return anywheresoftware.b4a.keywords.Common.False;
 };
// Maximum discount in percent; taken as 0 when the parameter can't be read
try { _descmax = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DESCONTO_MAXIMO"));
 } 
       catch (Exception e) {
			processBA.setLastException(e); _descmax = 0;
 };
if (_descmax>=0) { 
// With 0 as the limit, any price below the base price is rejected. Example: with base 10.00, price
// 9.00 and limit 5, (1 - 9/10) * 100 = 10 > 5, so the item is refused. A negative limit skips the
// check entirely.
if ((1-(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditpreco.getText())/(double)mostCurrent._utils._val(mostCurrent.activityBA,_vprecobase)))*100>_descmax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Desconto maior que o permitido."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
mostCurrent._veditpesquisa.RequestFocus();
if (mostCurrent._vlistdigitados.getSize()>0) { 
_itenspedido = new bravotro.comercial.digitacaopedido._peditens();
_item = (int) (-1);
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._vlistdigitados.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
// An item is a duplicate when its product string equals the selected spinner text exactly. If
// several entries match, each one prompts and the last one kept wins.
if (((_peditens) mostCurrent._vlistdigitados.Get(_i)).Produto.equals(mostCurrent._vlistproduto.getSelectedItem())) { 
_resposta = 0;
_resposta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Produto já existente!"),BA.ObjectToCharSequence("Atenção"),"Atualizar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// -2: the "Cancelar" button
if (_resposta==-2) { 
_limpaitem();
return anywheresoftware.b4a.keywords.Common.False;
 };
// Reached for any answer other than "Cancelar", so the existing entry is replaced rather than a
// second one added.
_item = _i;
 };
 }
};
 }else {
_item = (int) (-1);
 };
_itenspedido = new bravotro.comercial.digitacaopedido._peditens();
_itenspedido.Initialize();
_itenspedido.Produto = mostCurrent._vlistproduto.getSelectedItem();
// Quantity is stored with exactly three decimals and no grouping, for example 2.5 becomes "2.500".
// Double.parseDouble throws here if the text is not a plain number, since only emptiness was
// checked above.
_itenspedido.Quant = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._veditquant.getText()))+0,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
_itenspedido.QuantKg = _pega_peso_produto();
_itenspedido.Preco = mostCurrent._veditpreco.getText();
_itenspedido.PrecoBase = _vprecobase;
_itenspedido.PrazoEntrega = mostCurrent._veditdtprazo.getText();
if (_item==-1) { 
mostCurrent._vlistdigitados.Add((Object)(_itenspedido));
 }else {
mostCurrent._vlistdigitados.Set(_item,(Object)(_itenspedido));
 };
// Once any item exists, the order-level choices are locked so every item shares the same branch,
// freight, table, payment terms and operation.
if (mostCurrent._vlistdigitados.getSize()>0) { 
mostCurrent._vlistfilial.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttipofrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlisttabela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_limpaitem();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Item inserido com sucesso."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditpesquisa.RequestFocus();
// The short pause lets the focus change settle before the keyboard is hidden.
mostCurrent._utils._sleeps(mostCurrent.activityBA,(int) (250));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._sclite.setScrollPosition((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
return anywheresoftware.b4a.keywords.Common.True;
}
}
