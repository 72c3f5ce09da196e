package bravotro.comercial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
    BA activityBA;

public static double _vtotalvlrfixo = 0;
public static double _vtotalvlrvariavel = 0;
public static boolean _vdisparatextchanged = false;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcombo = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabcmb = null;
public anywheresoftware.b4a.objects.collections.Map _vmapcombodigitados = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcombo = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.utils _utils = null;

    /**
     * Builds the combo tab: one header panel per combo (quantity and total fields)
     * followed by a panel listing its items, then touches every EditText so that
     * the text-changed events recalculate the totals.
     */
    public static class ResumableSub_CarregaTabCmb extends BA.ResumableSub {
        BA.IterableList groupPanels;
        BA.IterableList groupViews;
        int groupLenPanels;
        int groupLenViews;
        int indexPanels;
        int indexViews;
        int limitItemRows;
        int limitMapItems;
        int limitComboRows;
        int stepItemRows;
        int stepMapItems;
        int stepComboRows;
        int _vposicao = 0;
        String _vcomboatual = "";
        String _vtipoatual = "";
        SQL.CursorWrapper _vcursortmp = null;
        int _i = 0;
        PanelWrapper _vpanelcmb = null;
        LabelWrapper _vlabel = null;
        CSBuilder _cs = null;
        EditTextWrapper _veditcmbqt = null;
        Map _vmapitem = null;
        String[] _vstrmap = null;
        int _y = 0;
        EditTextWrapper _vedittotal = null;
        PanelWrapper _vpanelcmbitem = null;
        int _vtampanel = 0;
        int _n = 0;
        EditTextWrapper _vedittext = null;
        PanelWrapper _p = null;
        ConcreteViewWrapper _ed = null;
        EditTextWrapper _xed = null;
        String _vtexto = "";

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _vposicao = 0;
                        _vcomboatual = "";
                        _vtipoatual = "";
                        _vcursortmp = new SQL.CursorWrapper();
                        // The running totals are reset before the rebuild. The text-changed
                        // handlers refill them when the fields are rewritten at the end.
                        digitacaopedido._vtotalvlrfixo = 0.0;
                        digitacaopedido._vtotalvlrvariavel = 0.0;
                        digitacaopedido._vdisparatextchanged = false;
                        // The scroll panel is cleared so that loading the tab again does not stack
                        // a second copy of every combo under the first.
                        digitacaopedido.mostCurrent._svcombo.getPanel().RemoveAllViews();
                        continue;
                    case 1:
                        // loop over the combo cursor rows
                        state = 54;
                        stepComboRows = 1;
                        // The last valid row index is rowCount - 1. An empty cursor gives -1, so
                        // the loop body never runs and only the empty scroll panel is added.
                        limitComboRows = digitacaopedido.mostCurrent._vcursorcombo.getRowCount() - 1;
                        _i = 0;
                        state = 67;
                        continue;
                    case 3:
                        state = 4;
                        digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
                        continue;
                    case 4:
                        state = 21;
                        // A header panel is created only when the combo id differs from the
                        // previous row. The item panel in state 21 is built for every row of the
                        // combo cursor.
                        if (!_vcomboatual.equals(digitacaopedido.mostCurrent._vcursorcombo.GetString("id"))) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        // header panel of a new combo
                        state = 7;
                        _vcomboatual = digitacaopedido.mostCurrent._vcursorcombo.GetString("id");
                        _vtipoatual = digitacaopedido.mostCurrent._vcursorcombo.GetString("tipo");
                        (_vpanelcmb = new PanelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vpanelcmb.setColor(main._dcolor);
                        // Each view's tag wraps the combo id in its own delimiter: "[id]" for the
                        // header panel, ";id;qt_min;" for the header label, "(id)" for the
                        // quantity field, "=id=" for the total, "#id#" for the item panel and
                        // "*id*produto*" for the item label. This keeps lookups by tag from
                        // confusing one kind of view with another.
                        _vpanelcmb.setTag("[" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + "]");
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        (_cs = new CSBuilder()).Initialize();
                        _cs = new CSBuilder();
                        _vlabel.setText(BA.ObjectToCharSequence(_cs.Initialize().Size(16)
                                .Append(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorcombo.GetString("id")
                                + "-" + digitacaopedido.mostCurrent._vcursorcombo.GetString("descricao") + "\n"))
                                .Size(10)
                                .Append(BA.ObjectToCharSequence("QT Minima:"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min"))).PopAll()
                                .getObject()));
                        // The minimum quantity is carried in the tag as well as in the visible
                        // text, so it can be read back without parsing the styled label.
                        _vlabel.setTag(";" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + ";"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min") + ";");
                        _vlabel.setTextColor(Colors.White);
                        _vlabel.setGravity(Gravity.CENTER_VERTICAL);
                        _vpanelcmb.AddView(_vlabel.getObject(), Common.DipToCurrent(5), 0,
                                Common.PerXToCurrent(65.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        _veditcmbqt = new EditTextWrapper();
                        continue;
                    case 7:
                        state = 20;
                        // Only combos of type "Fixo" get an editable quantity field bound to the
                        // vEditQuantCmb events. Every other type gets a field with input type 0
                        // and no event name, so it cannot be typed into.
                        if (_vtipoatual.equals("Fixo")) {
                            state = 9;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 9:
                        state = 10;
                        _veditcmbqt.Initialize(digitacaopedido.mostCurrent.activityBA, "vEditQuantCmb");
                        // Input type 2 is the numeric keyboard.
                        _veditcmbqt.setInputType(2);
                        (_vmapitem = new Map()).Initialize();
                        // Quantities already typed are kept per combo id in _vmapcombodigitados,
                        // as a map from product to a ";"-separated string.
                        _vmapitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(_vcomboatual));
                        // The array starts empty so that _vstrmap never keeps fields from the
                        // previous combo.
                        Arrays.fill(_vstrmap = new String[0], "");
                        continue;
                    case 10:
                        // loop over the quantities already typed for this combo
                        state = 17;
                        stepMapItems = 1;
                        limitMapItems = _vmapitem.getSize() - 1;
                        _y = 0;
                        state = 69;
                        continue;
                    case 12:
                        state = 13;
                        // The first ";"-separated field of each stored value is the quantity. For
                        // example, "3;..." gives "3".
                        _vstrmap = Regex.Split(";", BA.ObjectToString(_vmapitem.GetValueAt(_y)));
                        continue;
                    case 13:
                        state = 16;
                        // Only positive quantities are shown. Since every map entry is checked in
                        // turn, the last positive one wins.
                        if (utils._val(digitacaopedido.mostCurrent.activityBA, _vstrmap[0]) > 0.0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _veditcmbqt.setText(BA.ObjectToCharSequence(_vstrmap[0]));
                        continue;
                    case 16:
                        state = 70;
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        _veditcmbqt.Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _veditcmbqt.setInputType(0);
                        continue;
                    case 20:
                        state = 21;
                        _veditcmbqt.setTag("(" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + ")");
                        _veditcmbqt.setTextColor(Colors.Black);
                        _veditcmbqt.setColor(Colors.LightGray);
                        _veditcmbqt.setGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL);
                        // The padding arrays are ordered left, top, right, bottom. The smaller
                        // bottom padding pushes the value toward the bottom edge, leaving room for
                        // the small caption placed above it.
                        _veditcmbqt.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(10),
                                Common.DipToCurrent(10), Common.DipToCurrent(5)});
                        // The quantity field occupies 50% to 70% of the width and the total
                        // occupies 70% to 95%. Their 10dip captions sit inside the top of each
                        // 50dip field.
                        _vpanelcmb.AddView(_veditcmbqt.getObject(),
                                Common.PerXToCurrent(50.0F, digitacaopedido.mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(20.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
                        _vlabel.setTextSize(8.0F);
                        _vlabel.setTextColor(Colors.Black);
                        _vlabel.setGravity(Gravity.CENTER_HORIZONTAL);
                        _vpanelcmb.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(50.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2),
                                Common.PerXToCurrent(20.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(10));
                        (_vedittotal = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vedittotal.setTag("=" + digitacaopedido.mostCurrent._vcursorcombo.GetString("id") + "=");
                        _vedittotal.setTextColor(Colors.White);
                        _vedittotal.setColor(Colors.Gray);
                        _vedittotal.setGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL);
                        _vedittotal.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(10),
                                Common.DipToCurrent(10), Common.DipToCurrent(5)});
                        _vedittotal.setInputType(0);
                        _vpanelcmb.AddView(_vedittotal.getObject(),
                                Common.PerXToCurrent(70.0F, digitacaopedido.mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(25.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Total"));
                        _vlabel.setTextSize(8.0F);
                        _vlabel.setTextColor(Colors.White);
                        _vlabel.setGravity(Gravity.CENTER_HORIZONTAL);
                        _vpanelcmb.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(70.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2),
                                Common.PerXToCurrent(25.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(10));
                        // Each header panel is 50dip tall and is placed at the current running
                        // position, which then advances by the same 50dip.
                        digitacaopedido.mostCurrent._svcombo.getPanel()
                                .AddView(_vpanelcmb.getObject(), 0, _vposicao,
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(50));
                        _vposicao += Common.DipToCurrent(50);
                        continue;
                    case 21:
                        // items of the current combo
                        state = 22;
                        // The items are read per combo with a bound parameter. A combo with no
                        // items yields an item panel of height 0.
                        _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                main._vsql.ExecQuery2("SELECT * FROM combo_item WHERE id_combo = ?",
                                new String[]{_vcomboatual}));
                        (_vpanelcmbitem = new PanelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vpanelcmbitem.setTag("#" + _vcomboatual + "#");
                        _vtampanel = 0;
                        continue;
                    case 22:
                        state = 53;
                        stepItemRows = 1;
                        limitItemRows = _vcursortmp.getRowCount() - 1;
                        _n = 0;
                        state = 71;
                        continue;
                    case 24:
                        state = 25;
                        _vcursortmp.setPosition(_n);
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setTextSize(14.0F);
                        _vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                        _vlabel.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("produto") + "-"
                                + digitacaopedido._pega_descricao(_vcursortmp.GetString("produto"))));
                        _vlabel.setTag("*" + _vcomboatual + "*" + _vcursortmp.GetString("produto") + "*");
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(2),
                                _vtampanel + Common.DipToCurrent(5),
                                Common.PerXToCurrent(95.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(20));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setText(BA.ObjectToCharSequence("Pre\u00e7o"));
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(3),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100),
                                Common.DipToCurrent(20));
                        (_vedittext = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // The stored price must parse as a double, otherwise parseDouble throws
                        // and loading stops. It is shown with at least 1 integer digit, exactly 2
                        // decimals and no grouping, so 3.5 becomes "3.50".
                        _vedittext.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_vcursortmp.GetString("preco")),
                                1, 2, 2, false)));
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        _vedittext.setInputType(0);
                        _vpanelcmbitem.AddView(_vedittext.getObject(), Common.DipToCurrent(3),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 25:
                        state = 30;
                        // For "Fixo" combos the middle column shows the fixed item quantity. For
                        // other types it shows the minimum percentage.
                        if (_vtipoatual.equals("Fixo")) {
                            state = 27;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 27:
                        state = 30;
                        _vlabel.setText(BA.ObjectToCharSequence("Qt.Min."));
                        continue;
                    case 29:
                        state = 30;
                        _vlabel.setText(BA.ObjectToCharSequence("Qt.Min. [%]"));
                        continue;
                    case 30:
                        state = 31;
                        _vpanelcmbitem.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(30.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100), Common.DipToCurrent(20));
                        (_vedittext = new EditTextWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 31:
                        state = 36;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 33;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 33:
                        state = 36;
                        _vedittext.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("quantidade")));
                        continue;
                    case 35:
                        state = 36;
                        _vedittext.setText(BA.ObjectToCharSequence(_vcursortmp.GetString("perc_minimo")));
                        continue;
                    case 36:
                        state = 37;
                        _vedittext.setInputType(0);
                        // The quantity or percentage column is display-only.
                        _vedittext.setEnabled(false);
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        _vpanelcmbitem.AddView(_vedittext.getObject(),
                                Common.PerXToCurrent(30.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        // The wrapper is created here but initialized in the branch below, because
                        // only the non-fixed type binds the vEditQuantCmbItem events.
                        _vedittext = new EditTextWrapper();
                        continue;
                    case 37:
                        state = 42;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 39;
                            continue;
                        }
                        state = 41;
                        continue;
                    case 39:
                        state = 42;
                        _vedittext.Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        continue;
                    case 41:
                        state = 42;
                        _vedittext.Initialize(digitacaopedido.mostCurrent.activityBA, "vEditQuantCmbItem");
                        continue;
                    case 42:
                        state = 43;
                        _vedittext.setInputType(2);
                        _vedittext.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
                        // The item field's tag packs eight "#"-separated values: combo id,
                        // product, type, quantity, price, minimum percentage and the combo's
                        // minimum quantity. The handlers read the item's rules from this tag
                        // rather than from the database.
                        _vedittext.setTag("#" + _vcomboatual + "#" + _vcursortmp.GetString("produto") + "#"
                                + _vtipoatual + "#" + _vcursortmp.GetString("quantidade") + "#"
                                + _vcursortmp.GetString("preco") + "#" + _vcursortmp.GetString("perc_minimo") + "#"
                                + digitacaopedido.mostCurrent._vcursorcombo.GetString("qt_min") + "#");
                        continue;
                    case 43:
                        state = 52;
                        if (_vtipoatual.equals("Fixo")) {
                            state = 45;
                            continue;
                        }
                        state = 47;
                        continue;
                    case 45:
                        state = 52;
                        // For "Fixo" combos this field becomes a read-only total, so it starts
                        // empty and is filled by the recalculation.
                        _vedittext.setText(BA.ObjectToCharSequence(""));
                        _vlabel.setText(BA.ObjectToCharSequence("Total"));
                        _vedittext.setInputType(0);
                        _vedittext.setEnabled(false);
                        continue;
                    case 47:
                        state = 48;
                        _vedittext.setText(BA.ObjectToCharSequence(""));
                        _vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
                        // Sleep(0) hands control back to the message loop and resumes at state 73.
                        // Code that relies on the item map must not run until after that resume,
                        // because state 73 reloads _vmapitem before the typed quantity is
                        // restored.
                        Common.Sleep(digitacaopedido.mostCurrent.activityBA, this, 0);
                        state = 73;
                        return;
                    case 48:
                        state = 51;
                        // GetDefault with "" treats a product with no stored entry as nothing
                        // typed, and the field stays empty.
                        if (!_vmapitem.GetDefault(_vcursortmp.GetString("produto"), "").equals("")) {
                            state = 50;
                        }
                        continue;
                    case 50:
                        // restore the quantity already typed for this item
                        state = 51;
                        _vstrmap = Regex.Split(";",
                                BA.ObjectToString(_vmapitem.GetDefault(_vcursortmp.GetString("produto"), "")));
                        // The first stored field is the quantity, matching the split used for the
                        // combo quantity.
                        _vedittext.setText(BA.ObjectToCharSequence(_vstrmap[0]));
                        continue;
                    case 51:
                        state = 52;
                        continue;
                    case 52:
                        state = 72;
                        _vpanelcmbitem.AddView(_vlabel.getObject(),
                                Common.PerXToCurrent(60.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(25), Common.DipToCurrent(100),
                                Common.DipToCurrent(20));
                        _vpanelcmbitem.AddView(_vedittext.getObject(),
                                Common.PerXToCurrent(60.0F, digitacaopedido.mostCurrent.activityBA),
                                _vtampanel + Common.DipToCurrent(50), Common.DipToCurrent(100),
                                Common.DipToCurrent(35));
                        // Each item row takes 100dip, made of two 50dip steps. The separator sits
                        // 100dip below the row start, just where the next row begins. For example,
                        // the first row starts at 0, its separator is at 100dip, and the second
                        // row starts at 100dip.
                        _vtampanel += Common.DipToCurrent(50);
                        // separator line
                        (_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
                        _vlabel.setColor(main._dcolor);
                        _vpanelcmbitem.AddView(_vlabel.getObject(), Common.DipToCurrent(2),
                                _vtampanel + Common.DipToCurrent(50),
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.DipToCurrent(2));
                        _vtampanel += Common.DipToCurrent(50);
                        continue;
                    case 53:
                        state = 68;
                        digitacaopedido.mostCurrent._svcombo.getPanel()
                                .AddView(_vpanelcmbitem.getObject(), 0, _vposicao,
                                Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA), _vtampanel);
                        _vposicao += _vtampanel;
                        continue;
                    case 54:
                        state = 55;
                        // The scroll content gets 100dip of extra height below the last panel, so
                        // the last row can scroll clear of the bottom edge.
                        digitacaopedido.mostCurrent._svcombo.getPanel().setHeight(_vposicao + Common.DipToCurrent(100));
                        digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
                                0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA));
                        // The flag stays false while the views are built, so the setText calls
                        // that restore typed quantities do not run the text-changed handlers. It
                        // is switched on here, just before every EditText is rewritten, so that
                        // the handlers run exactly once per field on the finished layout.
                        digitacaopedido._vdisparatextchanged = true;
                        continue;
                    case 55:
                        // rewrite every EditText so the text-changed events fire
                        state = 66;
                        _p = new PanelWrapper();
                        // The outer loop walks the direct children of the scroll panel, which are
                        // the combo header panels and the item panels. The inner loop then walks
                        // every nested view inside each one.
                        groupPanels = digitacaopedido.mostCurrent._svcombo.getPanel();
                        indexPanels = 0;
                        groupLenPanels = groupPanels.getSize();
                        state = 74;
                        continue;
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 65;
                        _ed = new ConcreteViewWrapper();
                        groupViews = _p.GetAllViewsRecursive();
                        indexViews = 0;
                        groupLenViews = groupViews.getSize();
                        state = 76;
                        continue;
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        state = 64;
                        // Only EditText views are touched. Labels and panels are skipped, since
                        // they raise no text-changed event.
                        if (_ed.getObjectOrNull() instanceof EditText) {
                            state = 63;
                        }
                        continue;
                    case 63:
                        state = 64;
                        _xed = new EditTextWrapper();
                        // The text is saved first so that the field still shows its original value
                        // after the forced change.
                        _vtexto = (_xed = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                (EditText) _ed.getObject())).getText();
                        // Appending a space and then putting the old text back makes two real text
                        // changes. The text-changed event therefore fires even though the field
                        // ends with the same value, and the totals are recalculated from it.
                        _xed.setText(BA.ObjectToCharSequence(_xed.getText() + " "));
                        _xed.setText(BA.ObjectToCharSequence(_vtexto));
                        continue;
                    case 64:
                        state = 77;
                        continue;
                    case 65:
                        state = 75;
                        continue;
                    case 66:
                        state = -1;
                        continue;
                    case 67:
                        state = 54;
                        // This is the standard counted-loop test for either step sign. The step is
                        // always 1 here, so it reduces to i <= limit.
                        if (stepComboRows > 0 && _i <= limitComboRows || stepComboRows < 0 && _i >= limitComboRows) {
                            state = 3;
                        }
                        continue;
                    case 68:
                        state = 67;
                        _i += stepComboRows;
                        continue;
                    case 69:
                        state = 17;
                        if (stepMapItems > 0 && _y <= limitMapItems || stepMapItems < 0 && _y >= limitMapItems) {
                            state = 12;
                        }
                        continue;
                    case 70:
                        state = 69;
                        _y += stepMapItems;
                        continue;
                    case 71:
                        state = 53;
                        if (stepItemRows > 0 && _n <= limitItemRows || stepItemRows < 0 && _n >= limitItemRows) {
                            state = 24;
                        }
                        continue;
                    case 72:
                        state = 71;
                        _n += stepItemRows;
                        continue;
                    case 73:
                        // After the pause the combo's stored quantities are fetched again, so the
                        // restore below uses the current map contents.
                        state = 48;
                        (_vmapitem = new Map()).Initialize();
                        _vmapitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(_vcomboatual));
                        Arrays.fill(_vstrmap = new String[0], "");
                        continue;
                    case 74:
                        state = 66;
                        if (indexPanels < groupLenPanels) {
                            state = 57;
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) groupPanels.Get(indexPanels));
                        }
                        continue;
                    case 75:
                        state = 74;
                        indexPanels++;
                        continue;
                    case 76:
                        state = 65;
                        if (indexViews < groupLenViews) {
                            state = 60;
                            _ed = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) groupViews.Get(indexViews));
                        }
                        continue;
                    case 77:
                        state = 76;
                        indexViews++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
