/*
 * An on-screen numeric keypad for typing a product code. It is built as a panel laid over an
 * activity, so the system soft keyboard is not used. _initialize must be called first: it sets up
 * the BA context through innerInitialize, wraps the caller's edit text, builds a code field and a
 * 14-key grid, and adds the panel, hidden, at the bottom of the activity. _show and _hide toggle
 * the panel and copy its visibility into _xvisivel. Key presses go through _xbutton_click, which
 * edits the code field; on an action key it hides the panel and calls vTeclado_Retorno on the
 * owning module with the key's tag and the typed text.
 */
package bravotro.comercial;

import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xteclado extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table is shared by every instance; the first instance to initialize fills
     * it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public EditTextWrapper _xeditprodutos = null;
    public PanelWrapper _xpanelteclado = null;
    /**
     * Module that receives the vTeclado_Retorno callback; it is assigned in _initialize.
     */
    public Object _xmodulo = null;
    /**
     * Caller's edit text. In this class it is only read, to seed the code field in _initialize and
     * _show.
     */
    public EditTextWrapper _xedit = null;
    /**
     * Copy of the panel's visibility, refreshed after _initialize, _show and _hide.
     */
    public boolean _xvisivel = false;
    public dateutils _dateutils = null;
    public main _main = null;
    public notify _notify = null;
    public consultaaprovacao _consultaaprovacao = null;
    public consultaaprovacaoitens _consultaaprovacaoitens = null;
    public consultaclientes _consultaclientes = null;
    public consultacota _consultacota = null;
    public consultacurvaabc _consultacurvaabc = null;
    public consultacurvacliente _consultacurvacliente = null;
    public consultadadoscadastrais _consultadadoscadastrais = null;
    public consultafaturamentos _consultafaturamentos = null;
    public consultaitensfaturamento _consultaitensfaturamento = null;
    public consultaitenspedido _consultaitenspedido = null;
    public consultameta _consultameta = null;
    public consultanivelestoque _consultanivelestoque = null;
    public consultapedidos _consultapedidos = null;
    public consultapedidositem _consultapedidositem = null;
    public consultaroteiro _consultaroteiro = null;
    public consultatitulosaberto _consultatitulosaberto = null;
    public dbutils _dbutils = null;
    public digitacaonaovenda _digitacaonaovenda = null;
    public digitacaopedido _digitacaopedido = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public digitacaopesquisa _digitacaopesquisa = null;
    public digitacaovisitanegativa _digitacaovisitanegativa = null;
    public menuclientes _menuclientes = null;
    public menuconsultas _menuconsultas = null;
    public notificationservice _notificationservice = null;
    public utils _utils = null;
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacao _utilscomunicacao = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Builds the BA context once per instance. When htSubs is still null, the sub table is loaded
     * from this class and kept in the static field so later instances reuse it. The globals step
     * then runs by reflection in shell mode, or as the class_globals event otherwise.
     */
    private void innerInitialize(BA _parentba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_parentba, this, htSubs, "bravotro.comercial.xteclado");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", xteclado.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Creates fresh wrappers for the fields. It runs inside innerInitialize, before _initialize
     * gives them real values.
     */
    public String _class_globals() throws Exception {
        _xeditprodutos = new EditTextWrapper();
        _xpanelteclado = new PanelWrapper();
        _xmodulo = new Object();
        _xedit = new EditTextWrapper();
        _xvisivel = false;
        return "";
    }

    /**
     * Sends the panel to the back before hiding it, then records the new visibility.
     */
    public String _hide() throws Exception {
        _xpanelteclado.SendToBack();
        _xpanelteclado.setVisible(false);
        _xvisivel = _xpanelteclado.getVisible();
        return "";
    }

    /**
     * Must run before _show, _hide or any key press, because it creates the panel and the code
     * field those methods use. _edit must wrap an EditText, since its object is cast to one.
     */
    public String _initialize(BA _ba, ActivityWrapper _activity_ref, Object _module_ref, ConcreteViewWrapper _edit) throws Exception {
        innerInitialize(_ba);
        _xmodulo = _module_ref;
        _xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) _edit.getObject());
        // An empty event name means the panel raises no events of its own.
        _xpanelteclado.Initialize(this.ba, "");
        _xpanelteclado.setColor(Common.Colors.White);
        _xeditprodutos.Initialize(this.ba, "xEditProdutos");
        utils._inicializar(this.ba, _xeditprodutos, "", 32, "E", "C", (long) 0xffffffff, (long) Common.Colors.Black, true);
        _xeditprodutos.setHint("Codigo Produto");
        _xeditprodutos.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        // input type 0: no soft keyboard, the panel below is used instead
        _xeditprodutos.setInputType(0);
        // Starts the code field with whatever the caller's field already holds.
        _xeditprodutos.setText(BA.ObjectToCharSequence(_xedit.getText()));
        _xeditprodutos.setGravity(Common.Gravity.CENTER);
        // The code field sits at the top, 60dip tall and 99% of the width, which leaves the key
        // rows to start at 70dip.
        _xpanelteclado.AddView(_xeditprodutos.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(2),
                Common.PerXToCurrent(99.0F, this.ba), Common.DipToCurrent(60));

        // 14 keys in rows of three: digits 1-9, then 0, ABC, backspace, cancel and search
        int _t = Common.DipToCurrent(70);
        // Trace of the grid: keys n=0..2 sit at top 70dip with left offsets 1dip, +33% and +66%.
        // Each of n=3, 6, 9 and 12 resets left and moves down 70dip, so the rows start at 70, 140,
        // 210, 280 and 350dip.
        int _l = Common.DipToCurrent(1);
        // The labels are n+1, which gives 1 to 9. n=9 is relabelled 0, and n=10 to 13 get empty
        // labels with string tags instead.
        for (int _n = 0; _n <= 13; _n++) {
            ButtonWrapper _xbutton = new ButtonWrapper();
            _xbutton.Initialize(this.ba, "xButton");
            _xbutton.setText(BA.ObjectToCharSequence(Integer.valueOf(_n + 1)));
            _xbutton.setTag(_n + 1);
            _xbutton.setTextSize(20.0F);
            _xbutton.setGravity(Common.Gravity.CENTER);
            _xbutton.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            ImageViewWrapper _ximage = new ImageViewWrapper();
            _ximage.Initialize(this.ba, "");
            if (_n == 3) {
                _l = Common.DipToCurrent(1);
                _t += Common.DipToCurrent(70);
            } else if (_n == 6) {
                _l = Common.DipToCurrent(1);
                _t += Common.DipToCurrent(70);
            } else if (_n == 9) {
                _l = Common.DipToCurrent(1);
                _t += Common.DipToCurrent(70);
                _xbutton.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                _xbutton.setTag(0);
            } else if (_n == 10) {
                _xbutton.setText(BA.ObjectToCharSequence(""));
                _xbutton.setTag("ABC");
            } else if (_n == 11) {
                _xbutton.setText(BA.ObjectToCharSequence(""));
                _xbutton.setTag("BSP");
            } else if (_n == 12) {
                _l = Common.DipToCurrent(1);
                _t += Common.DipToCurrent(70);
                _xbutton.setText(BA.ObjectToCharSequence(""));
                _xbutton.setTag("CANCEL");
            } else if (_n == 13) {
                _xbutton.setText(BA.ObjectToCharSequence(""));
                _xbutton.setTag("PESQUISAR");
            }
            // For the width, utils._se is given n == 13 with 66% and 33% of the screen width as
            // its choices, and the string result is parsed back to an int. Every key is 69dip
            // tall, which leaves a 1dip gap in each 70dip row.
            _xpanelteclado.AddView(_xbutton.getObject(), _l, _t,
                    (int) Double.parseDouble(utils._se(this.ba, _n == 13,
                    BA.NumberToString(Common.PerXToCurrent(66.0F, this.ba)),
                    BA.NumberToString(Common.PerXToCurrent(33.0F, this.ba)))), Common.DipToCurrent(69));
            // the special keys get an icon laid over the button
            if (_n == 10) {
                // Each icon is an image view at the same position and size as its button. It is
                // added after the button so it is drawn above it. An image view is created on
                // every pass but only added for n=10 to 13.
                _ximage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_alpha.png").getObject());
                _xpanelteclado.AddView(_ximage.getObject(), _l, _t,
                        (int) Double.parseDouble(utils._se(this.ba, _n == 13,
                        BA.NumberToString(Common.PerXToCurrent(66.0F, this.ba)),
                        BA.NumberToString(Common.PerXToCurrent(33.0F, this.ba)))), Common.DipToCurrent(69));
            } else if (_n == 11) {
                _ximage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_back.png").getObject());
                _xpanelteclado.AddView(_ximage.getObject(), _l, _t,
                        (int) Double.parseDouble(utils._se(this.ba, _n == 13,
                        BA.NumberToString(Common.PerXToCurrent(66.0F, this.ba)),
                        BA.NumberToString(Common.PerXToCurrent(33.0F, this.ba)))), Common.DipToCurrent(69));
            } else if (_n == 12) {
                _ximage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_exit.png").getObject());
                _xpanelteclado.AddView(_ximage.getObject(), _l, _t,
                        (int) Double.parseDouble(utils._se(this.ba, _n == 13,
                        BA.NumberToString(Common.PerXToCurrent(66.0F, this.ba)),
                        BA.NumberToString(Common.PerXToCurrent(33.0F, this.ba)))), Common.DipToCurrent(69));
            } else if (_n == 13) {
                _ximage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_search.png").getObject());
                _xpanelteclado.AddView(_ximage.getObject(), _l, _t,
                        (int) Double.parseDouble(utils._se(this.ba, _n == 13,
                        BA.NumberToString(Common.PerXToCurrent(66.0F, this.ba)),
                        BA.NumberToString(Common.PerXToCurrent(33.0F, this.ba)))), Common.DipToCurrent(69));
            }
            // Moves to the next column. The value is reset when a new row starts.
            _l += Common.PerXToCurrent(33.0F, this.ba);
        }
        // Total keypad height: the last row's top plus one row. With the trace above, 350dip +
        // 70dip = 420dip.
        int _m = _t + Common.DipToCurrent(70);
        // Anchors the panel so its top lies 420dip above the bottom of the screen. Its height is
        // the full screen height, so it extends past the bottom edge.
        _activity_ref.AddView(_xpanelteclado.getObject(), 0, Common.PerYToCurrent(100.0F, this.ba) - _m,
                Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba));
        // The panel stays hidden until _show is called.
        _xpanelteclado.setVisible(false);

        // border around the code field
        CanvasWrapper _canvas1 = new CanvasWrapper();
        // Draws an unfilled black rectangle over the whole code field. The stroke is 1dip plus a
        // value that utils._se picks from 0 and 1dip, based on whether the display scale exceeds
        // 1.5.
        _canvas1.Initialize(_xeditprodutos.getObject());
        CanvasWrapper.RectWrapper _r1 = new CanvasWrapper.RectWrapper();
        _r1.Initialize(0, 0, _xeditprodutos.getWidth(), _xeditprodutos.getHeight());
        _canvas1.DrawRect(_r1.getObject(), Common.Colors.Black, false,
                (float) (Common.DipToCurrent(1) + Double.parseDouble(utils._se(this.ba,
                Common.GetDeviceLayoutValues(this.ba).Scale > 1.5,
                BA.NumberToString(0), BA.NumberToString(Common.DipToCurrent(1))))));
        // Forces a redraw so the border shows, then gives the field focus.
        _xeditprodutos.Invalidate();
        _xeditprodutos.RequestFocus();
        _xvisivel = _xpanelteclado.getVisible();
        return "";
    }

    /**
     * Brings the panel in front of the activity's other views before showing it.
     */
    public String _show() throws Exception {
        _xpanelteclado.BringToFront();
        _xpanelteclado.setVisible(true);
        _xvisivel = _xpanelteclado.getVisible();
        // Reloads the code field from the caller's field, so digits left over from an earlier
        // session are replaced.
        _xeditprodutos.setText(BA.ObjectToCharSequence(_xedit.getText()));
        return "";
    }

    /**
     * All 14 keys share the xButton event name, so Sender identifies which one was pressed.
     */
    public String _xbutton_click() throws Exception {
        ButtonWrapper _b = new ButtonWrapper();
        _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        // Digit tags 0 to 9 are appended as text; for example, "12" followed by key 3 gives "123".
        // String tags fail IsNumber and fall through to the checks below.
        if (Common.IsNumber(BA.ObjectToString(_b.getTag()))) {
            _xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText()
                    + BA.ObjectToString(_b.getTag())));
        }
        // Backspace drops the last character. The length check leaves an empty field unchanged.
        if (_b.getTag().equals("BSP") && _xeditprodutos.getText().length() > 0) {
            _xeditprodutos.setText(BA.ObjectToCharSequence(_xeditprodutos.getText()
                    .substring(0, _xeditprodutos.getText().length() - 1)));
        }
        // Keeps the cursor at the end of the text after each change.
        _xeditprodutos.setSelectionStart(_xeditprodutos.getText().length());
        // the action keys close the keyboard and hand the key and text back to the owning module
        if (_b.getTag().equals("PESQUISAR") || _b.getTag().equals("CANCEL") || _b.getTag().equals("ABC")) {
            _hide();
            // If the module has no vTeclado_Retorno sub, the panel still hides but nothing is
            // reported. Otherwise the sub gets the tag (PESQUISAR, CANCEL or ABC) and the current
            // code text.
            if (Common.SubExists(ba, _xmodulo, "vTeclado_Retorno")) {
                Common.CallSubNew3(ba, _xmodulo, "vTeclado_Retorno", _b.getTag(), _xeditprodutos.getText());
            }
        }
        return "";
    }

    /**
     * Handler for the TextChanged event of the code field, named xEditProdutos in _initialize; it
     * does nothing.
     */
    public String _xeditprodutos_textchanged(String _old, String _new) throws Exception {
        return "";
    }

    /**
     * Dispatches subs called by name. The sender is stored first so Sender works inside the sub.
     * Only SHOW is matched; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        if (BA.fastSubCompare(_sub, "SHOW")) {
            return _show();
        }
        return BA.SubDelegator.SubNotFound;
    }
}
