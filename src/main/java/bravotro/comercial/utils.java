/*
 * Shared static helpers used by the app's screens. They cover date parsing and formatting through
 * B4A's process-wide DateTime format, substring and number helpers, key/value settings in the
 * PARAMETRO table and single-value lookups through main's SQL connection, and a label grid drawn
 * inside a ScrollView2D. The grid keeps all its state in fields of main: column offsets, widths
 * and alignments, row height, row and column counts, and the selected row. The expected order is
 * to set the header first, then add rows with _gridaddrow or _gridaddrow2, then read or select
 * cells. Cell lookup assumes that each added row put exactly _numberofcolumns views into the grid
 * panel, in order.
 */
package bravotro.comercial;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

/**
 * Holds no data of its own beyond module references. Every method that reads mostCurrent._main
 * depends on that field being set before the call, because it starts as null here.
 */
public class utils {
    private static utils mostCurrent = new utils();
    /**
     * These module references start as null. Of them, only _main is read in this class.
     */
    public Common __c = null;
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
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacao _utilscomunicacao = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * There is no instance to return, so every call fails with a RuntimeException.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns a StateListDrawable for a bar background. The pressed state shows a flat
     * ColorDrawable of main._dcolor. The enabled state and the catch-all show a top-to-bottom
     * gradient whose two stops are both main._dcolor, so every state ends up the same color.
     */
    public static StateListDrawable  _abcolor(BA _ba, ActionBarWrapper _abview) throws Exception {
        int _enablecolor = 0;
        int _pressedcolor = 0;
        int _disabledcolor = 0;
        GradientDrawable myColor = null;
        ColorDrawable myColorDisabled = null;
        StateListDrawable myState = null;
        _enablecolor = Common.Colors.RGB((int) (55),(int) (78),(int) (128));
        _pressedcolor = Common.Colors.RGB((int) (55),(int) (78),(int) (128));
        _disabledcolor = mostCurrent._main._dcolor;
        myColor = new GradientDrawable();
        myColor.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._main._dcolor,mostCurrent._main._dcolor});
        myColorDisabled = new ColorDrawable();
        myColorDisabled.Initialize(_disabledcolor,(int) (0));
        myState = new StateListDrawable();
        myState.Initialize();
        // States are matched in the order they are added, so pressed must come before enabled.
        // Otherwise a pressed view, which is also enabled, would match the enabled entry first.
        myState.AddState(android.R.attr.state_pressed, myColorDisabled.getObject());
        myState.AddState(android.R.attr.state_enabled, myColor.getObject());
        myState.AddCatchAllState(myColor.getObject());
        return myState;
    }

    /**
     * Shows a date picker preset from _data and returns the picked date as text, or "" on Cancel.
     * Any other dialog result returns the trimmed input unchanged. An empty input presets today,
     * and a null _data throws at trim.
     */
    public static String  _calendario(BA _ba, String _data,String _titulo) throws Exception {
        InputDialog.DateDialog _dt = null;
        String _dtreturn = "";
        int _t = 0;
        _dt = new InputDialog.DateDialog();
        _data = _data.trim();
        _dtreturn = _data;
        if ((_data).equals("") == false) {
            // An 8-character input is parsed with "dd/MM/yyyy"; the process-wide date format is
            // put back afterwards, also when the parse fails.
            if (_data.length()==8) {
                String _dtformat = Common.DateTime.getDateFormat();
                Common.DateTime.setDateFormat("dd/MM/yyyy");
                try {
                    double x = Common.DateTime.DateParse(_data);
                    _dt.setYear((int) (Common.DateTime.GetYear(((long)(x)))));
                    _dt.setMonth((int) (Common.DateTime.GetMonth((long)(x))));
                    _dt.setDayOfMonth((int) (Common.DateTime.GetDayOfMonth((long)(x))));
                } finally {
                    Common.DateTime.setDateFormat(_dtformat);
                }
            }
            else {
                // Inputs whose length is not 8 are parsed with whatever global date format is
                // current. The same text is parsed three times, and a parse failure propagates out
                // of the method.
                _dt.setYear((int) (Common.DateTime.GetYear(Common.DateTime.DateParse(_data))));
                _dt.setMonth((int) (Common.DateTime.GetMonth(Common.DateTime.DateParse(_data))));
                _dt.setDayOfMonth((int) (Common.DateTime.GetDayOfMonth(Common.DateTime.DateParse(_data))));
            }
        }
        else {
            // Today's year, month and day each come from a separate getNow call.
            _dt.setYear((int) (Common.DateTime.GetYear(Common.DateTime.getNow())));
            _dt.setMonth((int) (Common.DateTime.GetMonth(Common.DateTime.getNow())));
            _dt.setDayOfMonth((int) (Common.DateTime.GetDayOfMonth(Common.DateTime.getNow())));
        }
        // The neutral button text is empty.
        _t = _dt.Show("Selecione a data","Calendario","Ok","Cancelar","", _ba, (Bitmap)(Common.Null));
        // -1: positive button, -2: negative button
        if (_t==Common.DialogResponse.POSITIVE) {
            // The chosen date is formatted with the current date format.
            _dtreturn = Common.DateTime.Date(_dt.getDateTicks());
        }
        if (_t==Common.DialogResponse.NEGATIVE) {
            _dtreturn = "";
        }
        return _dtreturn;
    }

    /**
     * Reformats a date string, for example from "dd/MM/yyyy" text into "yyyy-MM-dd" text. It
     * parses with _data_fmt_from and then formats the resulting ticks with _data_fmt_to.
     */
    public static String  _convertdate(BA _ba, String _dt,String _data_fmt_from,String _data_fmt_to) throws Exception {
        String _dtformat = "";
        String _dtreturn = "";
        long _dtdate = 0L;
        _dtformat = Common.DateTime.getDateFormat();
        // The global format is saved and put back, also when DateParse throws, so the rest of the
        // app keeps its format.
        Common.DateTime.setDateFormat(_data_fmt_from);
        try {
            _dtdate = Common.DateTime.DateParse(_dt);
            Common.DateTime.setDateFormat(_data_fmt_to);
            _dtreturn = Common.DateTime.Date(_dtdate);
        } finally {
            Common.DateTime.setDateFormat(_dtformat);
        }
        return _dtreturn;
    }

    /**
     * Gives the signed whole days from _dd2 to _dd1, with both parsed in the current global date
     * format. Two dates two days apart give 2 if _dd1 is later and -2 otherwise. The cast
     * truncates toward zero, so a 1.5-day difference from a time component becomes 1.
     */
    public static int  _datenod(BA _ba, String _dd1,String _dd2) throws Exception {
        return (int)((double) (Common.DateTime.DateParse(_dd1) - Common.DateTime.DateParse(_dd2))/ (double)Common.DateTime.TicksPerDay);
    }

    /**
     * Uses reflection through JavaObject to read Build.VERSION.SDK_INT. When it is above 9, the
     * method builds a permitAll ThreadPolicy and installs it for the calling thread, so StrictMode
     * raises no penalty for disk or network access there. It returns "" like every void-style sub
     * here.
     */
    public static String  _disablestrictmode(BA _ba) throws Exception {
        JavaObject _sm = new JavaObject();
        _sm.InitializeStatic("android.os.Build.VERSION");
        if (BA.ObjectToNumber(_sm.GetField("SDK_INT"))>9) {
            _sm.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null));
            JavaObject _tp = _sm.RunMethodJO("permitAll",(Object[])(Common.Null)).RunMethodJO("build",(Object[])(Common.Null));
            _sm = new JavaObject();
            _sm.InitializeStatic("android.os.StrictMode");
            _sm.RunMethod("setThreadPolicy",new Object[] {(Object)(_tp.getObject())});
        }
        return "";
    }

    // Places the decimal point of _valor according to the mask in _formato.
    public static String  _formata_numero(BA _ba, String _formato,String _valor,int _casas) throws Exception {
        String _v_media = "";
        String _v_int = "";
        String _v_dec = "";
        // _v_int holds the digits of _valor with every dot removed, for example "1.234" becomes
        // "1234".
        _v_int = _valor.replace(".","");
        // Branches on how many characters follow the first dot. With no dot, indexOf gives -1, so
        // the whole string length is counted, and "12345" takes this more-than-two branch.
        if (_valor.substring((int)(_valor.indexOf(".")+1)).length()>2) {
            // With mask "0.00", the result is "0.0" plus the last character, so "1.234" gives
            // "0.04".
            if ((_formato).equals("0.00")) {
                _v_media = "0.0"+BA.ObjectToString(_valor.charAt((int) (_valor.length()-1)));
                return _v_media;
            }
            else if ((_formato).substring((int) (0),(int) (3)).equals("0.0")) {
                _v_media = "0."+_valor.substring((int) (_valor.length()-2));
                return _v_media;
            }
            else if ((_formato).substring((int) (0),(int) (2)).equals("0.")) {
                // Takes only the second digit as the integer part and the last two digits as
                // decimals, so "1.234" gives "2.34".
                _v_int = _v_int.substring((int) (1),(int) (2));
                _v_dec = _valor.replace(".","");
                _v_dec = _v_dec.substring((int) (_v_dec.length()-2));
                _v_media = _v_int+"."+_v_dec;
                return _v_media;
            }
            else {
                // Every digit except the last two becomes the integer part, so "12345" gives
                // "123.45".
                _v_int = _v_int.substring((int) (0),(int) (_v_int.length()-2));
                _v_dec = _valor.replace(".","");
                _v_dec = _v_dec.substring((int) (_v_dec.length()-2));
                _v_media = _v_int+"."+_v_dec;
                return _v_media;
            }
        }
        else if (_valor.substring((int)(_valor.indexOf(".")+1)).length()<2) {
            _v_int = _valor.replace(".","");
            // When the mask's dot is at index p greater than 1, p-1 digits go before the new dot.
            // Mask "000.0" with "12.5" gives digits "125", split as "12" + "." + "5".
            if ((_formato.indexOf("."))>1) {
                _v_media = _v_int.substring((int) (0),(int) ((_formato.indexOf(".")-1)));
                _v_media = _v_media+"."+_v_int.substring((int) ((_formato.indexOf(".")-1)));
                return _v_media;
            }
            else if ((_formato.indexOf("."))==1) {
                _v_media = "0."+_v_int.substring((int) (0));
                return _v_media;
            }
            else if ((_formato).equals("0.")) {
                _v_media = "0."+_v_int;
                return _v_media;
            }
            else if ((_formato).equals("0.0")) {
                _v_media = "0.00";
                return _v_media;
            }
            // Masks with no dot, or with the dot first, return the bare digits, so "12.5" gives
            // "125".
            return _v_int;
        }
        return _valor;
    }

    /**
     * Looks up a setting by key. The key is trimmed and uppercased exactly as _set_parametro does,
     * so "  taxa " and "TAXA" reach the same row. The result is the second column of the first
     * matching row. It is "" when no row matches, and also "" when the query fails, in which case
     * the error is stored as the last exception and logged.
     */
    public static String  _get_parametro(BA _ba, String _pchave) throws Exception {
        String _retorno = "";
        SQL.CursorWrapper _cProd = null;
        _pchave = _pchave.trim();
        _pchave = _pchave.toUpperCase();
        try {
            _retorno = "";
            _cProd = new SQL.CursorWrapper();
            _cProd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cProd, mostCurrent._main._vsql.ExecQuery2("SELECT * FROM PARAMETRO WHERE CHAVE=?", new String[]{_pchave}));
            if (_cProd.getRowCount()!=0) {
                _cProd.setPosition((int) (0));
                _retorno = _cProd.GetString2((int) (1));
            }
            _cProd.Close();
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            Common.LogImpl("327328526",Common.LastException(_ba).getMessage(),0);
        }
        return _retorno;
    }

    /**
     * Returns the number written before the first "-", so "123 - NAME" gives 123. Text without a
     * hyphen makes substring(0,-1) throw. A decimal prefix such as "12.7" is truncated to 12.
     */
    public static int  _getid(BA _ba, String _tntxt) throws Exception {
        return (int) (Double.parseDouble(_tntxt.substring((int) (0),(int) (_tntxt.indexOf("-"))).trim()));
    }

    /**
     * Reads the first row only; an empty table makes setPosition or GetInt2 throw.
     */
    public static int  _getignorarhierarquia(BA _ba) throws Exception {
        SQL.CursorWrapper _cProd = null;
        int _ret = 0;
        _cProd = new SQL.CursorWrapper();
        _cProd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cProd, mostCurrent._main._vsql.ExecQuery("SELECT ignorarHierarquia FROM usuario"));
        _cProd.setPosition((int) (0));
        _ret = _cProd.GetInt2((int) (0));
        _cProd.Close();
        return _ret;
    }

    /**
     * Reads TIPO_USUARIO from the first row of CONFIGURACOES. As with _getignorarhierarquia, an
     * empty table makes the read throw.
     */
    public static int  _gettipousuario(BA _ba) throws Exception {
        SQL.CursorWrapper _cProd = null;
        int _ret = 0;
        _cProd = new SQL.CursorWrapper();
        _cProd = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cProd, mostCurrent._main._vsql.ExecQuery("SELECT TIPO_USUARIO FROM CONFIGURACOES"));
        _cProd.setPosition((int) (0));
        _ret = _cProd.GetInt2((int) (0));
        _cProd.Close();
        return _ret;
    }

    /**
     * Appends one grid row of labels, one for each entry of _values, at top offset _rowheight ×
     * _numberofrows and left offset _totalcolumnwidth[c]. main's column arrays must have at least
     * _values.length entries. Each cell is tagged with a _rowcol holding its row and column, and
     * uses the "cell" event name, so click handlers can recover the position.
     */
    public static String  _gridaddrow(BA _ba, String[] _values,ScrollView2DWrapper _grid) throws Exception {
        LabelWrapper _cell = null;
        main._rowcol _rc = null;
        int _c = 0;
        final int step2 = _values.length-1;
        for (_c = (int) (0); _c <= step2; _c++) {
            _cell = new LabelWrapper();
            _cell.Initialize(_ba,"cell");
            if (_values[_c]== null) {
                _cell.setText(BA.ObjectToCharSequence(""));
            } else {
                _cell.setText(BA.ObjectToCharSequence(_values[_c]));
            }
            // "L" left-aligns and adds a leading space as padding, "R" right-aligns, and any other
            // code centers.
            if ((mostCurrent._main._columnalign[_c]).equals("L")) {
                _cell.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
                _cell.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(_cell.getText())));
            } else {
                if ((mostCurrent._main._columnalign[_c]).equals("R")) {
                    _cell.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
                } else {
                    _cell.setGravity(Common.Gravity.CENTER);
                }
            }
            _cell.setTextSize((float) (14));
            _cell.setTextColor(Common.Colors.Black);
            _cell.setColor(Common.Colors.White);
            _rc = new main._rowcol();
            _rc.Initialize();
            _rc.Col = _c;
            _rc.Row = mostCurrent._main._numberofrows;
            _cell.setTag(_rc);
            _grid.getPanel().AddView((View)(_cell.getObject()),mostCurrent._main._totalcolumnwidth[_c],(int) (mostCurrent._main._rowheight*mostCurrent._main._numberofrows),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
        }
        // The row count rises only after the loop, so all cells of the row share one Row value.
        // The panel height is then set to rows × _rowheight, for example 120 after three rows of
        // 40, so the scroll view covers the new row.
        mostCurrent._main._numberofrows = (int) (mostCurrent._main._numberofrows+1);
        _grid.getPanel().setHeight((int) (mostCurrent._main._numberofrows*mostCurrent._main._rowheight));
        return "";
    }

    /**
     * Works like _gridaddrow, but each column whose index appears in _listacolunas as a string,
     * such as "2", gets a panel holding the label and an asset image. The panel, not the label,
     * becomes the grid child, so such cells must be read back with _gridgetview2.
     */
    public static String  _gridaddrow2(BA _ba, String[] _values,String _nomeimage,List _listacolunas,ScrollView2DWrapper _grid) throws Exception {
        LabelWrapper _cell = null;
        main._rowcol _rc = null;
        PanelWrapper _pn = null;
        ImageViewWrapper _bis = null;
        int _c = 0;
        final int step2 = _values.length-1;
        for (_c = (int) (0); _c <= step2; _c++) {
            // The list is searched for the text form of the index, so integer entries would not
            // match.
            if (_listacolunas.IndexOf((Object)(""+BA.NumberToString(_c)))>-1) {
                // Columns in the list get the label plus an image in a panel
                _pn = new PanelWrapper();
                _bis = new ImageViewWrapper();
                _rc = new main._rowcol();
                _pn.Initialize(_ba,"");
                _cell = new LabelWrapper();
                _cell.Initialize(_ba,"cell");
                if (_values[_c]== null) {
                    _cell.setText(BA.ObjectToCharSequence(""));
                } else {
                    _cell.setText(BA.ObjectToCharSequence(_values[_c]));
                }
                if ((mostCurrent._main._columnalign[_c]).equals("L")) {
                    _cell.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
                    _cell.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(_cell.getText())));
                } else {
                    if ((mostCurrent._main._columnalign[_c]).equals("R")) {
                        _cell.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
                    } else {
                        _cell.setGravity(Common.Gravity.CENTER);
                    }
                }
                _cell.setTextSize((float) (14));
                _cell.setTextColor(Common.Colors.Black);
                _cell.setColor(Common.Colors.White);
                _rc.Initialize();
                _rc.Col = _c;
                _rc.Row = mostCurrent._main._numberofrows;
                _cell.setTag(_rc);
                _pn.AddView((View)(_cell.getObject()),(int) (0),(int) (0),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
                _bis.Initialize(_ba,"");
                _bis.setColor(Common.Colors.White);
                // The asset bitmap is loaded again for every such cell in every row, and a missing
                // asset file throws.
                _bis.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_nomeimage).getObject()));
                // The image is added after the label at the same size, so it is drawn over it. The
                // label stays at child index 0, which _gridgetview2 relies on.
                _pn.AddView((View)(_bis.getObject()),(int) (0),(int) (0),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
                _grid.getPanel().AddView((View)(_pn.getObject()),mostCurrent._main._totalcolumnwidth[_c],(int) (mostCurrent._main._rowheight*mostCurrent._main._numberofrows),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
            } else {
                _cell = new LabelWrapper();
                _cell.Initialize(_ba,"cell");
                if (_values[_c]== null) {
                    _cell.setText(BA.ObjectToCharSequence(""));
                } else {
                    _cell.setText(BA.ObjectToCharSequence(_values[_c]));
                }
                if ((mostCurrent._main._columnalign[_c]).equals("L")) {
                    _cell.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
                    _cell.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(_cell.getText())));
                } else {
                    if ((mostCurrent._main._columnalign[_c]).equals("R")) {
                        _cell.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
                    } else {
                        _cell.setGravity(Common.Gravity.CENTER);
                    }
                }
                _cell.setTextSize((float) (14));
                _cell.setTextColor(Common.Colors.Black);
                _cell.setColor(Common.Colors.White);
                _rc = new main._rowcol();
                _rc.Initialize();
                _rc.Col = _c;
                _rc.Row = mostCurrent._main._numberofrows;
                _cell.setTag(_rc);
                _grid.getPanel().AddView((View)(_cell.getObject()),mostCurrent._main._totalcolumnwidth[_c],(int) (mostCurrent._main._rowheight*mostCurrent._main._numberofrows),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
            }
        }
        mostCurrent._main._numberofrows = (int) (mostCurrent._main._numberofrows+1);
        _grid.getPanel().setHeight((int) (mostCurrent._main._numberofrows*mostCurrent._main._rowheight));
        return "";
    }

    /**
     * Finds a cell by child index r × _numberofcolumns + c, so with 5 columns, row 2 column 3 is
     * child 13. If the lookup or the TextView cast fails, it returns a new label attached to
     * nothing. Callers such as _gridselectrow then change that label without effect, and no
     * exception escapes.
     */
    public static LabelWrapper  _gridgetview(BA _ba, int _r,int _c,ScrollView2DWrapper _grid) throws Exception {
        LabelWrapper _lbl = null;
        try {
            _lbl = new LabelWrapper();
            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(_lbl, (TextView)(_grid.getPanel().GetView((int) (_r*mostCurrent._main._numberofcolumns+_c)).getObject()));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            _lbl = new LabelWrapper();
            _lbl.Initialize(_ba,"");
        }
        return _lbl;
    }

    /**
     * Uses the same child index as _gridgetview, but for listed columns it returns child 0 of the
     * cell's panel. There is no catch here, so a bad index or cast propagates to the caller.
     */
    public static LabelWrapper  _gridgetview2(BA _ba, int _r,int _c,List _listacolunas,ScrollView2DWrapper _grid) throws Exception {
        LabelWrapper _lbl = null;
        PanelWrapper _pn = null;
        if (_listacolunas.IndexOf((Object)(""+BA.NumberToString(_c)))>-1) {
            _lbl = new LabelWrapper();
            _pn = new PanelWrapper();
            _pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_pn, (ViewGroup)(_grid.getPanel().GetView((int) (_r*mostCurrent._main._numberofcolumns+_c)).getObject()));
            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(_lbl, (TextView)(_pn.GetView((int) (0)).getObject()));
        }
        else {
            _lbl = new LabelWrapper();
            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(_lbl, (TextView)(_grid.getPanel().GetView((int) (_r*mostCurrent._main._numberofcolumns+_c)).getObject()));
        }
        return _lbl;
    }

    /**
     * Resets _columnwidth to 0 and alignment to "C" for each of the first _numberofcolumns
     * entries. It leaves _columnwidth_1 and _totalcolumnwidth, which the row methods use for
     * layout, unchanged.
     */
    public static String  _gridinitializecolumn(BA _ba) throws Exception {
        int _c = 0;
        final int step3 = mostCurrent._main._numberofcolumns-1;
        for (_c = (int) (0); _c <= step3; _c++) {
            mostCurrent._main._columnwidth[_c] = Common.DipToCurrent((int) (0));
            mostCurrent._main._columnalign[_c] = "C";
        }
        return "";
    }

    /**
     * Moves the highlight to _rc's row. The previously selected row is painted white again, and a
     * negative _selectedrow skips that step. Every cell of the new row is then painted light gray.
     */
    public static String  _gridselectrow(BA _ba, main._rowcol _rc,ScrollView2DWrapper _grid) throws Exception {
        int _c = 0;
        LabelWrapper _lab = null;
        final int step2 = mostCurrent._main._numberofcolumns-1;
        if (mostCurrent._main._selectedrow>-1) {
            for (_c = (int) (0); _c <= step2; _c++) {
                _lab = _gridgetview(_ba,mostCurrent._main._selectedrow,_c,_grid);
                _lab.setColor(Common.Colors.White);
            }
        }
        // Saved before painting, so the next call knows which row to clear.
        mostCurrent._main._selectedrow = _rc.Row;
        final int step10 = mostCurrent._main._numberofcolumns-1;
        for (_c = (int) (0); _c <= step10; _c++) {
            if (_c==_rc.Col) {
                _lab = _gridgetview(_ba,_rc.Row,_c,_grid);
                _lab.setColor(Common.Colors.LightGray);
            }
            else {
                _lab = _gridgetview(_ba,_rc.Row,_c,_grid);
                _lab.setColor(Common.Colors.LightGray);
            }
        }
        return "";
    }

    /**
     * Same as _gridselectrow, but cells go through _gridgetview2. For listed columns the label
     * beneath the image is recolored, and lookup errors are not caught.
     */
    public static String  _gridselectrow2(BA _ba, main._rowcol _rc,List _listacolunas,ScrollView2DWrapper _grid) throws Exception {
        int _c = 0;
        LabelWrapper _lab = null;
        final int step2 = mostCurrent._main._numberofcolumns-1;
        if (mostCurrent._main._selectedrow>-1) {
            for (_c = (int) (0); _c <= step2; _c++) {
                _lab = _gridgetview2(_ba,mostCurrent._main._selectedrow,_c,_listacolunas,_grid);
                _lab.setColor(Common.Colors.White);
            }
        }
        mostCurrent._main._selectedrow = _rc.Row;
        final int step10 = mostCurrent._main._numberofcolumns-1;
        for (_c = (int) (0); _c <= step10; _c++) {
            if (_c==_rc.Col) {
                _lab = _gridgetview2(_ba,_rc.Row,_c,_listacolunas,_grid);
                _lab.setColor(Common.Colors.LightGray);
            }
            else {
                _lab = _gridgetview2(_ba,_rc.Row,_c,_listacolunas,_grid);
                _lab.setColor(Common.Colors.LightGray);
            }
        }
        return "";
    }

    /**
     * Rebuilds the header strip. An already initialized panel is first detached from its parent,
     * so repeated calls do not leave stale headers. The fresh panel is not added to any parent
     * here. Each header label carries its column index as tag and uses the "Header" event name.
     */
    public static String  _gridsetheader(BA _ba, String[] _headerarray,PanelWrapper _headerpanel,ScrollView2DWrapper _grid) throws Exception {
        int _c = 0;
        LabelWrapper _b = null;
        if (_headerpanel.IsInitialized()) {
            _headerpanel.RemoveView();
        }
        _headerpanel.Initialize(_ba,"");
        _headerpanel.setColor(Common.Colors.Black);
        final int step3 = (_headerarray.length -1);
        for (_c = (int) (0); _c <= step3; _c++) {
            _b = new LabelWrapper();
            _b.Initialize(_ba,"Header");
            _b.setText(BA.ObjectToCharSequence(_headerarray[_c]));
            _b.setGravity(Common.Gravity.CENTER);
            _b.setTextSize((float) (14));
            _b.setColor(Common.Colors.Gray);
            _b.setTextColor(Common.Colors.White);
            _b.setTag(_c);
            _headerpanel.AddView((View)(_b.getObject()),mostCurrent._main._totalcolumnwidth[_c],(int) (0),mostCurrent._main._columnwidth_1[_c],mostCurrent._main._rowheight_1);
        }
        return "";
    }

    /**
     * Sets the enabled state of an EditText, its alignment ("E" left, "D" right, "C" centered) and
     * its input type by code. Unknown alignment or type codes leave that property as it was.
     */
    public static String  _inicializar(BA _ba, EditTextWrapper _el,String _texto,int _tamanho,String _alinhamento,String _tipo,long _valorforcado,long _valorminimo,boolean _enabled) throws Exception {
        _el.setEnabled(_enabled);
        if ((_alinhamento).equals("E")) {
            _el.setGravity(Common.Gravity.LEFT);
        }
        else if ((_alinhamento).equals("D")) {
            _el.setGravity(Common.Gravity.RIGHT);
        }
        else if ((_alinhamento).equals("C")) {
            _el.setGravity(Common.Gravity.CENTER);
        }
        // Android input types: 2 numbers, 12290 decimal numbers, 1 text, 0 none
        if ((_tipo).equals("N")) {
            _el.setInputType(2);
        }
        else if ((_tipo).equals("D")) {
            _el.setInputType(12290);
        }
        else if ((_tipo).equals("C")) {
            _el.setInputType(1);
        }
        else if ((_tipo).equals("X")) {
            _el.setInputType(_el.INPUT_TYPE_NONE);
        }
        return "";
    }

    /**
     * Returns the first _tt characters, so "ABCDE" with 2 gives "AB". A count larger than the
     * length returns the whole string, and a negative count throws.
     */
    public static String  _left(BA _ba, String _tntxt,long _tt) throws Exception {
        String _t = "";
        if (_tt>_tntxt.length()) {
            _t = _tntxt;
            return _t;
        }
        _t = _tntxt.substring((int) (0),(int) (_tt));
        return _t;
    }

    public static long  _len(BA _ba, String _stringval) throws Exception {
        return (long) (_stringval.length());
    }

    /**
     * Returns _lth characters from _start only when the source is longer than _lth, so "ABCDEF"
     * with (2,3) gives "CDE". Otherwise the whole source comes back and _start is ignored, so
     * "ABC" with (1,5) gives "ABC". Out-of-range indexes give "" and store the last exception.
     */
    public static String  _mid(BA _ba, String _source,int _start,int _lth) throws Exception {
        try {
            if (_source.length()>_lth) {
                return _source.substring(_start,(_lth+_start));
            }
            else {
                return _source;
            }
        } catch (Exception e) {
            (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
            return "";
        }
    }

    /**
     * Returns the client's ies_situacao, with a null column reported as "X".
     */
    public static String  _pega_situacao(BA _ba, String _codcliente) throws Exception {
        String _ret = "";
        _ret = mostCurrent._main._vsql.ExecQuerySingleResult2("Select IFNULL(ies_situacao,'X') from cliente where idCliente=?", new String[]{_codcliente});
        _se(_ba, _ret == null, BA.ObjectToString("X".equals(_ret)), BA.NumberToString(0));
        return _ret;
    }

    public static String  _process_globals() throws Exception {
        return "";
    }

    /**
     * Returns the last _tt characters, so "ABCDE" with 2 gives "DE". A count larger than the
     * length returns the whole string.
     */
    public static String  _right(BA _ba, String _tntxt,long _tt) throws Exception {
        String _t = "";
        if (_tt>_tntxt.length()) {
            _t = _tntxt;
            return _t;
        }
        _t = _tntxt.substring((int) (_tntxt.length()-_tt));
        return _t;
    }

    /**
     * Inserts the key if COUNT(*) comes back as "0" and updates its value otherwise. The key is
     * normalized like _get_parametro's.
     */
    public static String  _set_parametro(BA _ba, String _pchave,String _pvalor) throws Exception {
        _pchave = _pchave.trim();
        _pchave = _pchave.toUpperCase();
        if (mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PARAMETRO WHERE CHAVE=?", new String[]{_pchave}).equals(BA.NumberToString(0)) == true) {
            mostCurrent._main._vsql.ExecNonQuery2("INSERT INTO PARAMETRO (CHAVE,VALOR) VALUES (?,?)", Common.ArrayToList(new Object[]{_pchave,_pvalor}));
        }
        else {
            mostCurrent._main._vsql.ExecNonQuery2("UPDATE PARAMETRO SET VALOR = ? WHERE CHAVE=?", Common.ArrayToList(new Object[]{_pvalor,_pchave}));
        }
        return "";
    }

    /**
     * Lets queued UI messages run first through DoEvents. Then, for a positive _sleep, it blocks
     * the calling thread by waiting on a new semaphore with _sleep as the WaitFor timeout.
     */
    public static String  _sleeps(BA _ba, int _sleep) throws Exception {
        Threading.SemaphoreWrapper _sem = null;
        Common.DoEvents();
        if (_sleep>0) {
            _sem = new Threading.SemaphoreWrapper();
            _sem.Initialize(true);
            _sem.WaitFor((int) (_sleep*1));
            _sem.Unlock();
        }
        return "";
    }

    // Strips trailing non-numeric characters before parsing; empty result gives 0.
    public static double  _val(BA _ba, String _tstr) throws Exception {
        // Trims from the end while the last character is not a number, so "12kg" becomes "12k" and
        // then "12". An all-text input shrinks to "", and the len check then stops the loop.
        while (Common.IsNumber(_right(_ba,_tstr,1L))==false && _len(_ba,_tstr)>0) {
            _tstr = _left(_ba,_tstr,(long) (_len(_ba,_tstr)-1));
        }
        if (_len(_ba,_tstr)>0) {
            // Only trailing characters were removed, so text such as "a1" still reaches
            // parseDouble and throws.
            return Double.parseDouble(_tstr);
        }
        else {
            return 0;
        }
    }

    /**
     * Counts rows for the current client, main._vcodigocliente, that have PRECODIG > 0 and a
     * DATADIG equal to today formatted in the current date format. The stored dates must use that
     * same format for rows to match, and 0 means none.
     */
    public static int  _verifica_pesquisa(BA _ba) throws Exception {
        SQL.CursorWrapper _cursorproximopedido = null;
        int _linhas = 0;
        _cursorproximopedido = new SQL.CursorWrapper();
        _cursorproximopedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursorproximopedido, mostCurrent._main._vsql.ExecQuery2("SELECT * FROM PMERCOPE WHERE PRECODIG>0 AND CLIENTE=? AND DATADIG=?", new String[]{mostCurrent._main._vcodigocliente, Common.DateTime.Date(Common.DateTime.getNow())}));
        _linhas = _cursorproximopedido.getRowCount();
        _cursorproximopedido.Close();
        return _linhas;
    }

    /**
     * Works as an inline if. The caller evaluates both result strings before the call.
     */
    public static String  _se(BA _ba, boolean _condicao,String _retorno_sim,String _retorno_nao) throws Exception {
        if (_condicao) {
            return _retorno_sim;
        }
        else {
            return _retorno_nao;
        }
    }
}
