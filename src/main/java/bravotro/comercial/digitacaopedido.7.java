package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
        public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorproduto = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfilial = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortabela = null;
public static String _veditdtprazoanterior = "";
public anywheresoftware.b4a.objects.PanelWrapper _tabite = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlite = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravarnovo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesquisa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantkg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpreco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditinfo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmidia = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdtprazo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistproduto = null;
public bravotro.comercial.main _main = null;
public bravotro.comercial.utils _utils = null;

/**
 * Builds the item-entry tab: the product search and picker, the info field, the quantity, price
 * and kg fields, the hidden deadline field, and the two save buttons. They sit on a panel inside a
 * scroll view placed in _tabite. It reads the filial and tabela spinners and the client's table,
 * so those must be set up before it runs.
 */
public static String _carregatabite() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlbplistfilial = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtprodutos = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imglimpa = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtinfo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendarioemb = null;
int _colx = 0;
int _maxeditw = 0;
int _mdifit = 0;
int _vi = 0;
_vlbplistfilial = new anywheresoftware.b4a.objects.LabelWrapper();
_vbtprodutos = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imglimpa = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtinfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtcalendarioemb = new anywheresoftware.b4a.objects.ImageViewWrapper();
 // left edge of the second column: half the tab host width minus 5dip
_colx = (int) (mostCurrent._tabhped.getWidth()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Width shared by the fields in each column: the second column's left edge minus 15dip. For
// example, a 720px tab at density 2 gives _colx = 360 - 10 = 350 and _maxeditw = 350 - 30 = 320.
_maxeditw = (int) (_colx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Move the filial and tabela cursors to the rows picked in their spinners. This relies on each
// spinner holding its items in the same order as its cursor rows.
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
mostCurrent._vcursortabela.setPosition(mostCurrent._vlisttabela.getSelectedIndex());
 // products priced in the client's table, plus a "Selecione" placeholder row
mostCurrent._vcursorproduto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),mostCurrent._main._vsql.ExecQuery2("SELECT p.* FROM produto p left join preco_base b on b.produto = p.idProduto and b.tabela = ? where b.valor > 0  UNION SELECT -1,'Selecione','','','','','','' FROM CONFIGURACOES order by idProduto",new String[]{String.valueOf(mostCurrent._main._vtabelacliente)}));
mostCurrent._vlistproduto.Initialize(mostCurrent.activityBA,"vListProduto");
{
final int step29 = 1;
// The loop runs from row 0 to rowCount-1. An empty cursor adds nothing to the spinner.
final int limit29 = (int) (mostCurrent._vcursorproduto.getRowCount()-1);
for (_vi = 0 ; (step29 > 0 && _vi <= limit29) || (step29 < 0 && _vi >= limit29); _vi = ((int)(0 + _vi + step29)) ) {
mostCurrent._vcursorproduto.setPosition(_vi);
// Items are shown as "id-name", so the placeholder row becomes "-1-Selecione". The lookup below
// depends on this exact format.
mostCurrent._vlistproduto.Add(mostCurrent._vcursorproduto.GetString("idProduto")+"-"+mostCurrent._vcursorproduto.GetString("nome"));
 }
};
// Start the picker on the placeholder. If the concatenation above changes, this string must change
// with it.
mostCurrent._vlistproduto.setSelectedIndex(mostCurrent._vlistproduto.IndexOf("-1-Selecione"));
mostCurrent._vlistmidia.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistmidia.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sim","Não"}));
mostCurrent._pnlite.Initialize(mostCurrent.activityBA,"");
mostCurrent._sclite.Initialize(mostCurrent.activityBA,(int) (0));
_vbtprodutos.Initialize(mostCurrent.activityBA,"vBtProduto");
_vbtprodutos.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
_vbtprodutos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_imglimpa.Initialize(mostCurrent.activityBA,"vBtLimpa");
_imglimpa.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"erase_32.png").getObject()));
_imglimpa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlbplistfilial.Initialize(mostCurrent.activityBA,"");
_vlbplistfilial.setText(BA.ObjectToCharSequence("Produto"));
mostCurrent._pnlite.AddView((android.view.View)(_vlbplistfilial.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _mdifit is the running top offset of the current row. Each block adds the height it used before
// the next row is placed.
_mdifit = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
 // signed decimal number input
mostCurrent._veditpesquisa.setInputType((int) (12290));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),(int) (1),_mdifit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(_imglimpa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_mdifit,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vlistproduto.getObject()),(int) (1),_mdifit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlite.AddView((android.view.View)(_vbtprodutos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_mdifit,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vbtinfo.Initialize(mostCurrent.activityBA,"vBtInfo");
_vbtinfo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_32.png").getObject()));
_vbtinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Initialize is called again on the same wrapper, so each label becomes a new view. Labels already
// added to the panel keep their own text.
_vlbplistfilial.Initialize(mostCurrent.activityBA,"");
_vlbplistfilial.setText(BA.ObjectToCharSequence("Info"));
// The Info label is placed 25dip below _mdifit, and _mdifit only moves down on the next line. The
// info field and its button are likewise offset by 25dip.
mostCurrent._pnlite.AddView((android.view.View)(_vlbplistfilial.getObject()),(int) (5),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._veditinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditinfo,"",12,"E","N",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditinfo.setText(BA.ObjectToCharSequence(""));
// The info field is read-only. Only code can fill it.
mostCurrent._veditinfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditinfo.getObject()),(int) (1),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._pnlite.AddView((android.view.View)(_vbtinfo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlbplistfilial.Initialize(mostCurrent.activityBA,"");
_vlbplistfilial.setText(BA.ObjectToCharSequence("Quantidade"));
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"vEditQuant");
// The quantity field uses "N" where the price and kg fields use "D". Keep this distinction when
// adding fields of either kind.
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditquant,"",14,"E","N",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(_vlbplistfilial.getObject()),(int) (5),_mdifit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(""));
 // signed decimal number input
mostCurrent._veditquant.setInputType((int) (12290));
mostCurrent._veditquant.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlbplistfilial.Initialize(mostCurrent.activityBA,"");
_vlbplistfilial.setText(BA.ObjectToCharSequence("Preço"));
mostCurrent._veditpreco.Initialize(mostCurrent.activityBA,"vEditPreco");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditpreco,"",14,"E","D",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(_vlbplistfilial.getObject()),_colx,_mdifit,_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._veditpreco.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditpreco.getObject()),_colx,_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// The kg field has no label and starts hidden. It shares the row below quantity, in the first
// column.
mostCurrent._veditquantkg.Initialize(mostCurrent.activityBA,"vEditQuantKG");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditquantkg,"",14,"E","D",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditquantkg.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditquantkg.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditquantkg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditquantkg.getObject()),(int) (1),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vbtcalendarioemb.Initialize(mostCurrent.activityBA,"vBtCalendarioEmb");
_vbtcalendarioemb.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
_vbtcalendarioemb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlbplistfilial.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdtprazo.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtprazo,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// The deadline field is prefilled from the static _veditdtprazoanterior. Because the value is
// static, the last date entered carries over to the next time this tab is built.
mostCurrent._veditdtprazo.setText(BA.ObjectToCharSequence(_veditdtprazoanterior));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._veditdtprazo.getObject()),_colx,_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The calendar button sits 32% of the screen width to the right of the second column's edge, just
// past the 30%-wide date field.
mostCurrent._pnlite.AddView((android.view.View)(_vbtcalendarioemb.getObject()),_colx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // the delivery date field and its calendar button start hidden
mostCurrent._veditdtprazo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vbtcalendarioemb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mdifit = (int) (_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vbtgravar.Initialize(mostCurrent.activityBA,"vBtGravar");
mostCurrent._vbtgravar.setText(BA.ObjectToCharSequence("Gravar"));
// The two save buttons share one row, each _maxeditw wide. "Gravar" is at x=0 and "Gravar/Novo"
// starts at _colx.
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vbtgravar.getObject()),(int) (0),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbtgravarnovo.Initialize(mostCurrent.activityBA,"vBtGravarNovo");
mostCurrent._vbtgravarnovo.setText(BA.ObjectToCharSequence("Gravar/Novo"));
mostCurrent._pnlite.AddView((android.view.View)(mostCurrent._vbtgravarnovo.getObject()),_colx,_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_maxeditw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The scroll content is _mdifit plus 380dip tall, leaving extra room below the buttons to scroll.
// The inner panel on the next line is given the same height; keep the two in step.
mostCurrent._sclite.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380))+_mdifit);
mostCurrent._sclite.getPanel().AddView((android.view.View)(mostCurrent._pnlite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mdifit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)));
// The scroll view fills the whole tab, 100% by 100% of the screen.
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._sclite.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Always returns an empty string.
return "";
}
}
