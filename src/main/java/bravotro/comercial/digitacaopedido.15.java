package bravotro.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	
ActivityWrapper _activity = null;
public TabHostWrapper _tabhped = null;
public SQL.CursorWrapper _vcursorproduto = null;
public SQL.CursorWrapper _vcursorfilial = null;
public ScrollViewWrapper _sclite = null;
public static String _vprecobase = "";
public static boolean _blockedititem = false;
public _peditens _pededititem = null;
public ButtonWrapper _vbtgravar = null;
public ButtonWrapper _vbtgravarnovo = null;
public ButtonWrapper _vbtsalvar = null;
public ButtonWrapper _vbtcancelar = null;
public EditTextWrapper _veditpesquisa = null;
public EditTextWrapper _veditquant = null;
public EditTextWrapper _veditquantkg = null;
public EditTextWrapper _veditpreco = null;
public SpinnerWrapper _vlistfilial = null;
public EditTextWrapper _veditdtprazo = null;
public IME _ime = null;
public xpesquisaproduto _xlistprodutos = null;
public SpinnerWrapper _vlistproduto = null;
public consultapedidositem _consultapedidositem = null;
public utils _utils = null;
public static String _vbtinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(consultapedidositem.getObject()));
return "";
}
public static String _vbtlimpa_click() throws Exception{
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditpesquisa.RequestFocus();
mostCurrent._vlistproduto.setSelectedIndex((int) (0));
return "";
}
public static String _vbtproduto_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The filial cursor is moved to the spinner's index, so the spinner rows must be in the same order
// as the cursor rows.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
mostCurrent._xlistprodutos._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),"xListProdutos",mostCurrent._veditpesquisa.getText(),mostCurrent._vcursorfilial.GetString("codFilial"));
mostCurrent._xlistprodutos._show();
return "";
}
public static String _vbtsalvar_click() throws Exception{
double _descontomax = 0;
double _descontoreal = 0;
// Items whose text starts with "-1-" mean no product is chosen.
if (mostCurrent._vlistproduto.GetItem(mostCurrent._vlistproduto.getSelectedIndex()).startsWith("-1-")) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione um produto"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else if(mostCurrent._veditquant.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite a quantidade"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditquant.RequestFocus();
if (true) return "";
 }else if(mostCurrent._veditpreco.getText().trim().length()==0 || Double.parseDouble(mostCurrent._veditpreco.getText())<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Digite o Preço"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditpreco.RequestFocus();
if (true) return "";
 }else {
_descontomax = 0;
try { 
// If reading DESCONTO_MAXIMO throws, the limit stays 0, so any price below the base is refused. A
// negative limit turns the check off.
_descontomax = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DESCONTO_MAXIMO"));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
 };
// Discount in percent over the base price, limited by the DESCONTO_MAXIMO parameter
if (_descontomax>=0) { 
// Discount is the percentage the typed price falls below the base price. For a base of 10.00 and a
// price of 8.50, it is (1 - 8.50/10.00)*100 = 15.
_descontoreal = (1-(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditpreco.getText())/(double)mostCurrent._utils._val(mostCurrent.activityBA,_vprecobase)))*100;
if (_descontoreal>_descontomax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Desconto maior que o permitido.")),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
// This rejection returns "false" instead of the empty string the other exits return.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._veditpesquisa.RequestFocus();
// Only an item opened for editing is written back. After that, the buttons go back to the add
// state, editing is unlocked and the form moves to tab 3.
if (mostCurrent._pededititem.IsInitialized) { 
mostCurrent._pededititem.Produto /*String*/  = mostCurrent._vlistproduto.getSelectedItem();
mostCurrent._pededititem.Quant /*String*/  = mostCurrent._veditquant.getText();
mostCurrent._pededititem.QuantKg /*String*/  = _pega_peso_produto();
mostCurrent._pededititem.Preco /*String*/  = mostCurrent._veditpreco.getText();
mostCurrent._pededititem.PrecoBase /*String*/  = _vprecobase;
mostCurrent._pededititem.PrazoEntrega /*String*/  = mostCurrent._veditdtprazo.getText();
_limpaitem();
mostCurrent._veditpesquisa.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistproduto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtsalvar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcancelar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtgravar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbtgravarnovo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blockedititem = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tabhped.setCurrentTab((int) (3));
};
 };
return "";
}
public static String _veditpesquisa_textchanged(String _old,String _new) throws Exception{
String _vedit = "";
int _x = 0;
_vedit = mostCurrent._veditpesquisa.getText();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vlistproduto.getSize()-1);
_x = (int) (0) ;
for (;(step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6) ;_x = ((int)(0 + _x + step6))  ) {
// Selects the first product whose text starts with what was typed
if ((mostCurrent._vlistproduto.GetItem(_x).substring((int) (0),_vedit.length())+"-").equals(_vedit+"-")) { 
mostCurrent._vlistproduto.setSelectedIndex(_x);
// No stock lookup is made when the match is at index 0.
if (mostCurrent._vlistproduto.getSelectedIndex()>0) { 
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
_pega_estoque(mostCurrent._vcursorfilial.GetString("codFilial"),_vedit);
 };
if (true) break;
 };
 }
};
// The price is refreshed after every search keystroke, even when nothing matched.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
return "";
}
public static String _veditpreco_enterpressed() throws Exception{
return "";
}
public static String _veditpreco_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
// The cursor is placed at the end both before and after the keyboard opens.
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._veditpreco.getObject()));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
mostCurrent._sclite.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
return "";
}
public static String _veditpreco_textchanged(String _old,String _new) throws Exception{
String _vreal = "";
String _vponto = "";
// Keeps the price typed with two decimal places, shifting the decimal point as digits are added or removed
if (_new.substring((int) (_new.indexOf("."))+1).length()>2) { 
_vreal = "";
if ((_old).equals("0.00")) { 
_vreal = "0.0"+BA.ObjectToString(_new.charAt((int) (_new.length()-1)));
 }else if((_old.substring((int) (0),(int) (3))).equals("0.0")) { 
_vreal = "0."+_new.substring((int) (_new.length()-2));
 }else if((_old.substring((int) (0),(int) (2))).equals("0.")) { 
_vponto = _new.replace(".","");
_vreal = _vponto.substring((int) (1),(int) (2))+"."+_vponto.substring((int) (_vponto.length()-2));
 }else {
_vponto = _new.replace(".","");
_vreal = _vponto.substring((int) (0),(int) (_vponto.length()-2))+"."+_vponto.substring((int) (_vponto.length()-2));
 };
// Setting the text fires this handler again, but the new text has two decimals, so neither branch
// runs and the handler stops.
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_vreal));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
 }else if(_new.substring((int) (_new.indexOf("."))+1).length()<2) { 
_vreal = "0.00";
_vponto = _new.replace(".","");
if (_old.indexOf(".")>1) { 
_vreal = _vponto.substring((int) (0),(int) (_old.indexOf(".")-1))+"."+_vponto.substring((int) (_old.indexOf(".")-1));
 }else if(_old.indexOf(".")==1) { 
_vreal = "0."+_vponto.substring((int) (0));
 }else if((_old).equals("0.")) { 
_vreal = "0."+_vponto;
 }else if((_old).equals("0.0")) { 
 }else {
_vreal = _vponto;
 };
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_vreal));
mostCurrent._veditpreco.setSelectionStart(mostCurrent._veditpreco.getText().length());
 };
return "";
}
public static String _veditquant_enterpressed() throws Exception{
// Enter on the quantity moves focus to the price, which fires _veditpreco_focuschanged and scrolls
// the form.
mostCurrent._veditpreco.RequestFocus();
return "";
}
public static String _veditquant_focuschanged(boolean _hasfocus) throws Exception{
double _embalagem = 0;
double _vkg = 0;
double _vquant = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
if (mostCurrent._veditquant.getText().trim().length()>0) { 
if (mostCurrent._veditquant.getText().trim().charAt((int) (0))==(".").charAt(0)) { 
mostCurrent._veditquant.setText(BA.ObjectToCharSequence("0"+mostCurrent._veditquant.getText()));
 };
// The quantity is shown with 1 to 3 decimals and no grouping, so "2" becomes "2.000" and can still
// be read back with parseDouble.
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquant.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
// Kilograms are the quantity times quantidadeEmbalagem. For example, 2 × 12.5 = 25. Up to 10
// decimals are kept here; the next block cuts them to 3.
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(mostCurrent._veditquant.getText().trim())*mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem"))),(int) (1),(int) (10),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_pega_preco()));
 };
// This block also runs right after the one above. It works the unit count back from the kilograms,
// so 25 kg over a package of 12.5 gives 2.
if (mostCurrent._veditquantkg.getText().trim().length()>0) { 
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantkg.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vcursorproduto.setPosition(mostCurrent._vlistproduto.getSelectedIndex());
_embalagem = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vcursorproduto.GetString("quantidadeEmbalagem"));
_vkg = Double.parseDouble(mostCurrent._veditquantkg.getText().trim());
_vquant = _vkg/(double)_embalagem;
// If the kilograms do not divide evenly by the package size, they are replaced by quantity ×
// package size.
if (_vkg%(_vquant*_embalagem)>0) { 
_vkg = _vquant*_embalagem;
 };
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(_vkg));
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantkg.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(_vquant));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquant.getText()),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)));
;
 };
 }else {
// On gaining focus, the price is recalculated but the result is not shown.
_pega_preco();
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._veditquant.getObject()));
mostCurrent._veditquant.setSelectionStart(mostCurrent._veditquant.getText().length());
mostCurrent._sclite.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 };
return "";
}
}
