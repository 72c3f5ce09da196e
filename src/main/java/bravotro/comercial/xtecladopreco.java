/*
 * Shows an on-screen keypad at the bottom of an activity, edits a copy of a target text field, and
 * hands the result back to a calling module. _initialize stores the caller, target field, keypad
 * type and decimal limit. It then builds a display field and 14 tagged buttons on a panel, which
 * it attaches hidden. _show copies the target's text into the display field and reveals the panel.
 * Every key press lands in _xbutton_click, which edits the display text; closing keys hide the
 * panel and pass the key tag and text to the module's vTeclado_Retorno. _initialize must run
 * before _show or any key press, because it creates all the views.
 */
package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xtecladopreco extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One map of sub methods shared by every instance; it is filled on the first innerInitialize
     * and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals, by reflection in
     * shell mode or as an event otherwise, to reset the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.comercial.xtecladopreco");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bravotro.comercial.xtecladopreco.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
public Object _xmodulo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
public boolean _xvisivel = false;
public String _xtipo = "";
public int _xdecimal = 0;
public b4a.example.dateutils _dateutils = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.notify _notify = null;
public bravotro.comercial.consultaaprovacao _consultaaprovacao = null;
public bravotro.comercial.consultaaprovacaoitens _consultaaprovacaoitens = null;
public bravotro.comercial.consultaclientes _consultaclientes = null;
public bravotro.comercial.consultacota _consultacota = null;
public bravotro.comercial.consultacurvaabc _consultacurvaabc = null;
public bravotro.comercial.consultacurvacliente _consultacurvacliente = null;
public bravotro.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public bravotro.comercial.consultafaturamentos _consultafaturamentos = null;
public bravotro.comercial.consultaitensfaturamento _consultaitensfaturamento = null;
public bravotro.comercial.consultaitenspedido _consultaitenspedido = null;
public bravotro.comercial.consultameta _consultameta = null;
public bravotro.comercial.consultanivelestoque _consultanivelestoque = null;
public bravotro.comercial.consultapedidos _consultapedidos = null;
public bravotro.comercial.consultapedidositem _consultapedidositem = null;
public bravotro.comercial.consultaroteiro _consultaroteiro = null;
public bravotro.comercial.consultatitulosaberto _consultatitulosaberto = null;
public bravotro.comercial.dbutils _dbutils = null;
public bravotro.comercial.digitacaonaovenda _digitacaonaovenda = null;
public bravotro.comercial.digitacaopedido _digitacaopedido = null;
public bravotro.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public bravotro.comercial.digitacaopesquisa _digitacaopesquisa = null;
public bravotro.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public bravotro.comercial.menuclientes _menuclientes = null;
public bravotro.comercial.menuconsultas _menuconsultas = null;
public bravotro.comercial.notificationservice _notificationservice = null;
public bravotro.comercial.utils _utils = null;
public bravotro.comercial.utilsatualizaversao _utilsatualizaversao = null;
public bravotro.comercial.utilscomunicacao _utilscomunicacao = null;
public bravotro.comercial.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.comercial.httputils2service _httputils2service = null;
public bravotro.comercial.xuiviewsutils _xuiviewsutils = null;
/**
 * Replaces every keypad field with a fresh, unattached wrapper or a default, so calling
 * _initialize again drops the earlier panel references.
 */
public String  _class_globals() throws Exception{
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
return "";
}
/**
 * _xvisivel is read back from the panel rather than set directly, so it mirrors the panel's real
 * state.
 */
public String  _hide() throws Exception{
_xpanelteclado.SendToBack();
_xpanelteclado.setVisible(__c.False);
_xvisivel = _xpanelteclado.getVisible();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ativ,Object _modulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _edit,String _tipo,String _hint,int _xcasasdecimais) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ButtonWrapper _xbutton = null;
int _xtopo = 0;
int _xleft = 0;
int _xi = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _ximage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _xcanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
this._xmodulo = _modulo;
// The generic view is cast to EditText, so _edit must wrap an EditText or this line throws
// ClassCastException.
this._xedit = (anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_edit.getObject())));
 // "N" = numeric keypad, "P" = search keypad
this._xtipo = _tipo;
this._xdecimal = _xcasasdecimais;
// An empty event name means the panel raises no events.
_xpanelteclado.Initialize(ba,"");
_xpanelteclado.setColor(__c.Colors.White);
// The event name routes text changes to _xeditprodutos_textchanged.
_xeditprodutos.Initialize(ba,"xEditProdutos");
bravotro.comercial.utils._inicializar(ba,_xeditprodutos,"",(int) (32),"E","C",(long) (__c.Colors.White),(long) (__c.Colors.Black),__c.True);
_xeditprodutos.setHint(_hint);
_xeditprodutos.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Input type 0 (TYPE_NULL) keeps the system soft keyboard from editing this field, so only the
// keypad buttons change its text.
_xeditprodutos.setInputType((int) (0));
_xeditprodutos.setText(BA.ObjectToCharSequence(_xedit.getText()));
_xeditprodutos.setGravity(__c.Gravity.CENTER);
// The display field is 60dip high at the top of the panel, and the first button row starts at
// 70dip, below it.
_xpanelteclado.AddView((android.view.View)(_xeditprodutos.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent((int) (60)));
_xtopo = __c.DipToCurrent((int) (70));
_xleft = __c.DipToCurrent((int) (1));
 // 14 keys laid out three per row; a new row starts at keys 3, 6, 9 and 12
{
final int step33 = 1;
final int limit33 = (int) (13);
_xi = (int) (0) ;
// The step is fixed at +1, so only the first condition applies: _xi runs from 0 to 13.
for (;(step33 > 0 && _xi <= limit33) || (step33 < 0 && _xi >= limit33) ;_xi = ((int)(0 + _xi + step33))  ) {
_xbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// All buttons share one event name, so every press reaches _xbutton_click, which tells keys apart
// by tag and not by label.
_xbutton.Initialize(ba,"xButton");
// The default label and tag are _xi+1, giving digits 1 to 9 for keys 0 to 8; the cases below
// relabel keys 9 to 13, with key 9 becoming 0.
_xbutton.setText(BA.ObjectToCharSequence(_xi+1));
_xbutton.setTag((Object)(_xi+1));
_xbutton.setTextSize((float) (20));
_xbutton.setGravity(__c.Gravity.CENTER);
_xbutton.setTypeface(__c.Typeface.DEFAULT_BOLD);
_ximage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ximage.Initialize(ba,"");
// At a row change the left edge returns to 1dip and the top moves down 70dip; for example, at
// _xi=3 the top goes from 70 to 140dip.
switch (_xi) {
case 3:
_xleft = __c.DipToCurrent((int) (1));
_xtopo = (int) (_xtopo+__c.DipToCurrent((int) (70)));
 break;
case 6:
_xleft = __c.DipToCurrent((int) (1));
_xtopo = (int) (_xtopo+__c.DipToCurrent((int) (70)));
 break;
case 9:
_xleft = __c.DipToCurrent((int) (1));
_xtopo = (int) (_xtopo+__c.DipToCurrent((int) (70)));
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 break;
case 10:
// In P mode key 10 switches to letter entry; its label is empty because an icon is drawn over it
// below.
if ((_tipo).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(","));
_xbutton.setTag((Object)(","));
 };
 break;
case 11:
// Backspace and the keys after it carry empty labels; their image views show icons instead.
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("BSP"));
 break;
case 12:
_xleft = __c.DipToCurrent((int) (1));
_xtopo = (int) (_xtopo+__c.DipToCurrent((int) (70)));
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("CANCEL"));
 break;
case 13:
if ((_tipo).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("SALVAR"));
 };
 break;
}
;
 // the last key is twice as wide
_xpanelteclado.AddView((android.view.View)(_xbutton.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
// Each icon is added after its button at the same position and size, so it lies on top of it. P
// mode covers keys 10 to 13; N mode covers 11 to 13, because its comma key keeps its text.
if ((_tipo).equals("P")) { 
if (_xi==10) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 }else if(_xi==11) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 }else if(_xi==12) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 }else if(_xi==13) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 };
 }else if((_tipo).equals("N")) { 
if (_xi==11) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 }else if(_xi==12) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 }else if(_xi==13) { 
_ximage.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"salva_48.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximage.getObject()),_xleft,_xtopo,(int)(Double.parseDouble(utils._se(ba,(_xi==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 };
 };
// Moves one third of the screen to the right for the next key; the row changes above reset this.
_xleft = (int) (_xleft+__c.PerXToCurrent((float) (33),ba));
 }
};
// After the loop, _xtopo is the top of the last row (280dip). Adding 70dip gives the keypad's
// total height, 350dip.
_xtopo = (int) (_xtopo+__c.DipToCurrent((int) (70)));
// Setting the top to 100%y minus 350dip anchors the keypad to the bottom of the screen. The panel
// height is the full 100%y, so its empty lower part extends below the screen edge.
_ativ.AddView((android.view.View)(_xpanelteclado.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_xtopo),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The panel stays hidden until _show.
_xpanelteclado.setVisible(__c.False);
 // border around the text field
_xcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_xcanvas.Initialize((android.view.View)(_xeditprodutos.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_xeditprodutos.getWidth(),_xeditprodutos.getHeight());
// The stroke is 1dip, plus another 1dip when the device scale is 1.5 or less. At scale 1.0 that
// gives 1+1=2px; at scale 2.0 it gives 2+0=2px.
_xcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),__c.Colors.Black,__c.False,(float) (__c.DipToCurrent((int) (1))+Double.parseDouble(utils._se(ba,__c.GetDeviceLayoutValues(ba).Scale>1.5,BA.NumberToString(0),BA.NumberToString(__c.DipToCurrent((int) (1)))))));
// Redraws the field so the border appears.
_xeditprodutos.Invalidate();
_xeditprodutos.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
return "";
}
/**
 * The display text is reloaded from the target each time, so edits from a cancelled session do not
 * carry over.
 */
public String  _show() throws Exception{
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xvisivel = _xpanelteclado.getVisible();
_xeditprodutos.setText(BA.ObjectToCharSequence(_xedit.getText()));
return "";
}
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _xbutton = null;
String[] _decimalvalor = null;
_xbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// The array only matters when the text has a comma, where the split result replaces it.
_decimalvalor = new String[_xdecimal];
java.util.Arrays.fill(_decimalvalor,"");
// Sender identifies the pressed button; its tag decides the action.
_xbutton.setObject((android.widget.Button)(__c.Sender(ba)));
if (__c.IsNumber(BA.ObjectToString(_xbutton.getTag())) || (_xbutton.getTag()).equals((Object)(","))) { 
// In P mode digits are appended and a comma is ignored.
if ((_xtipo).equals("P") && _xbutton.getTag().equals((Object)(","))==__c.False) { 
_xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText()+BA.ObjectToString(_xbutton.getTag())));
 }else if((_xtipo).equals("N")) { 
// With no decimal places allowed, the comma key does nothing.
if ((_xbutton.getTag()).equals((Object)(",")) && _xdecimal==0) { 
if (true) return "";
 };
if (_xeditprodutos.getText().indexOf(",")!=-1) { 
// Splits the text as it would be after this key is added. With 2 decimals and text "12,34",
// pressing 5 gives "12,345", parts "12" and "345"; 3 > 2, so the press is dropped.
_decimalvalor = __c.Regex.Split(",",_xeditprodutos.getText()+BA.ObjectToString(_xbutton.getTag()));
 // limits the number of decimal places
if (_decimalvalor.length>1 && _decimalvalor[(int) (1)].length()>_xdecimal) { 
if (true) return "";
 };
 };
// A second comma is never added.
if ((_xbutton.getTag()).equals((Object)(","))) { 
if (_xeditprodutos.getText().indexOf(",")==-1) { 
_xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText()+BA.ObjectToString(_xbutton.getTag())));
 };
 }else {
_xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText()+BA.ObjectToString(_xbutton.getTag())));
 };
 };
 };
// Backspace removes the last character and does nothing on empty text.
if ((_xbutton.getTag()).equals((Object)("BSP"))) { 
if (_xeditprodutos.getText().length()>0) { 
_xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText().substring((int) (0),_xeditprodutos.getText().length()-1)));
 };
 };
// Keeps the cursor at the end of the text after every key.
_xeditprodutos.setSelectionStart(_xeditprodutos.getText().length());
// Closing keys hide the keypad before the callback, so the module's handler runs with the panel
// already hidden.
if ((_xbutton.getTag()).equals((Object)("SALVAR")) || (_xbutton.getTag()).equals((Object)("PESQUISAR")) || (_xbutton.getTag()).equals((Object)("CANCEL")) || (_xbutton.getTag()).equals((Object)("ABC"))) { 
_hide();
// The module only receives the result if it defines vTeclado_Retorno, with the key tag and the
// display text as its two arguments; otherwise the keypad just closes.
if (__c.SubExists(ba,_xmodulo,"vTeclado_Retorno")==__c.True) { 
__c.CallSubNew3(ba,_xmodulo,"vTeclado_Retorno",_xbutton.getTag(),(Object)(_xeditprodutos.getText()));
 };
 };
return "";
}
/**
 * Receives the display field's text-change events and does nothing with them.
 */
public String  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender(ba) inside the called sub reports it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
