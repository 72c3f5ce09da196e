package bravotro.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity whose fields hold the cursors and views shared by its static subs through mostCurrent.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	/**
	 * Set to the live instance; every static sub here dereferences it, so it must be non-null when
	 * they run.
	 */
	public static digitacaopedido mostCurrent;
	/**
	 * Context passed to every Initialize and to the dip and percent conversions below.
	 */
	BA activityBA;
/**
 * Cursor positioned on the current client. Its "nome" column fills the Razão Social field.
 */
public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursorcpagto = null;
public SQL.CursorWrapper _vcursorfilial = null;
public SQL.CursorWrapper _vcursoroperacaovenda = null;
public SQL.CursorWrapper _vcursortabela = null;
public SQL.CursorWrapper _vcursortipofrete = null;
/**
 * Payment-term id used to preselect the client's condition. Null or an unmatched id leaves the
 * default selection.
 */
public static String _condicaocliente = "";
public anywheresoftware.b4a.objects.PanelWrapper _tabcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcli = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcartao = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclcli = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipofrete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcpagto = null;
/**
 * Initialized empty before the payment terms are loaded and not filled in this sub.
 */
public anywheresoftware.b4a.objects.collections.Map _vlistcpagtolist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfrete = null;
/**
 * Positioned row of the current company. Its EMPRESA text is substring-tested, so "13" would
 * satisfy the "3" branch, which is checked before "1".
 */
public SQL.CursorWrapper _vempresaatual = null;
/**
 * Module references whose shared state, such as vsql and vcodigocliente, drives the queries.
 */
public bravotro.comercial.main _main = null;
public bravotro.comercial.utils _utils = null;
/**
 * Builds the client tab of the order screen: it fills the operation, payment-term, branch,
 * freight-type and price-table spinners, then stacks the labelled fields in pnlCli inside sclcli.
 * It is static and works only through mostCurrent, so it must run while an instance exists. The
 * cursors and vEmpresaAtual must already be open and positioned on the current row. It always
 * returns an empty string.
 */
public static String  _carregatabcli() throws Exception{
// The label and text views are re-initialized before each field, so every AddView receives a fresh
// view rather than moving the same one.
anywheresoftware.b4a.objects.LabelWrapper _vlbl = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.EditTextWrapper _vtxt = new anywheresoftware.b4a.objects.EditTextWrapper();
anywheresoftware.b4a.objects.ImageViewWrapper _vbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
String _oper = "";
String _carga = "";
int _tipousuario = 0;
String _operacaopadrao = "";
// Running top offset for the field rows. It starts at 25dip under the code label, then grows by
// 40, 25 and 40 dip, then 65dip for each of the five spinner rows: 25+40+25+40+5*65 = 455dip.
// pnlCli gets that height, and the scroll content gets 400dip+455dip = 855dip.
int _vaux = 0;
 //BA.debugLine="Sub CarregaTabCli";
 //BA.debugLine="vListFilial.Initialize(Activity,\"vListFilial\")";
mostCurrent._vlistfilial.Initialize(mostCurrent.activityBA,"vListFilial");
 //BA.debugLine="For i=0 To vCursorFilial.RowCount-1";
{
// This loop pattern recurs below: the step is fixed at 1, so only the first clause of the
// condition ever applies.
final int step3 = 1;
// Zero rows give a limit of -1, and the body never runs. The branch spinner then stays empty and
// its selected index is -1 when the branch cursor is positioned from it.
final int limit3 = (int) (mostCurrent._vcursorfilial.getRowCount()-1);
// Branch names are added in cursor order, so spinner index i equals cursor row i. The branch
// cursor is later repositioned by the selected index, which relies on this.
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
 //BA.debugLine="vCursorFilial.Position = i";
mostCurrent._vcursorfilial.setPosition(i);
 //BA.debugLine="vListFilial.Add(vCursorFilial.GetString(\"nome\"))";
mostCurrent._vlistfilial.Add(mostCurrent._vcursorfilial.GetString("nome"));
 }
};
 //BA.debugLine="vListOperacao.Initialize(Activity,\"\")";
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vListOperacao.Enabled=True";
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 // Client's sale operation, freight type, cargo type and state
_oper = mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT operacaoVenda from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
// Result not assigned; the freight type for the list comes from carga instead.
mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT tipoFrete from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
// ExecQuerySingleResult2 gives null when the client row is missing, which is why carga and oper
// are null-checked before use.
_carga = mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT tipoCarga from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
mostCurrent._main._vsql.ExecQuerySingleResult2 ("SELECT estado from cliente where idCliente = ?",new String[]{String.valueOf(mostCurrent._main._vcodigocliente)});
 //BA.debugLine="vCursorFilial.Position = vListFilial.SelectedInde";
mostCurrent._vcursorfilial.setPosition(mostCurrent._vlistfilial.getSelectedIndex());
 //BA.debugLine="For i=0 To vCursorOperacaoVenda.RowCount-1";
{
// Only the row whose id equals the client's operacaoVenda is listed, so this loop adds at most one
// entry per matching id. A null oper, meaning the query found no row, adds nothing here.
final int step16 = 1;
final int limit16 = (int) (mostCurrent._vcursoroperacaovenda.getRowCount()-1);
// Entries are built as "id-descricao", so the default-operation prefix match below compares
// against the id at the start of the text.
for (int i = (int) (0) ; (step16 > 0 && i <= limit16) || (step16 < 0 && i >= limit16); i = ((int)(0 + i + step16)) ) {
 //BA.debugLine="vCursorOperacaoVenda.Position = i";
mostCurrent._vcursoroperacaovenda.setPosition(i);
 //BA.debugLine="If oper <> Null And oper = vCursorOperacaoVenda.";
if (_oper!= null && (_oper).equals(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda"))) {
 //BA.debugLine="vListOperacao.Add(vCursorOperacaoVenda.GetStrin";
mostCurrent._vlistoperacao.Add(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoroperacaovenda.GetString("descricao"));
 };
 }
};
 //BA.debugLine="Dim tipoUsuario As Int = utils.gettipousuario(A";
_tipousuario = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
 //BA.debugLine="If vEmpresaAtual.GetString(\"EMPRESA\").Contains(3)";
if (mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(3))) {
 //BA.debugLine="If tipoUsuario=0 Or tipoUsuario>1 Then";
if (_tipousuario==0 || _tipousuario>1) {
 //BA.debugLine="vListOperacao.Add(\"10-Bonificação\")";
mostCurrent._vlistoperacao.Add("10-Bonificação");
 };
 //BA.debugLine="vListOperacao.Add(\"9-Troca\")";
mostCurrent._vlistoperacao.Add("9-Troca");
 }else if(mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(1))) {
 //BA.debugLine="If tipoUsuario=0 Or tipoUsuario>1 Then";
if (_tipousuario==0 || _tipousuario>1) {
 //BA.debugLine="vListOperacao.Add(\"10-Bonificação\")";
mostCurrent._vlistoperacao.Add("10-Bonificação");
 //BA.debugLine="vListOperacao.Add(\"9-Troca\")";
mostCurrent._vlistoperacao.Add("9-Troca");
 };
 };
 //BA.debugLine="vListOperacao.SelectedIndex=0";
mostCurrent._vlistoperacao.setSelectedIndex((int) (0));
 //BA.debugLine="Dim OperacaoPadrao  As String=utils.get_paramet";
_operacaopadrao = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"OPERACAO_VENDA_PADRAO");
 //BA.debugLine="If OperacaoPadrao.Equals(\"\")=False Then";
if (_operacaopadrao.equals("")==Common.False) {
 //BA.debugLine="For i=0 To vListOperacao.Size-1";
{
// Prefix match with no break, so the last item that starts with the default wins. For example, a
// default of "1" also matches "10-Bonificação", which is added after the client's operation and so
// takes the selection. If nothing matches, index 0 set above stays selected.
final int step35 = 1;
// Size is taken after the company-specific operations are added, so those entries can also become
// the default.
final int limit35 = (int) (mostCurrent._vlistoperacao.getSize()-1);
// The bound is read once before the loop, which is safe because the loop only changes the
// selection and never the item count.
for (int i = (int) (0) ; (step35 > 0 && i <= limit35) || (step35 < 0 && i >= limit35); i = ((int)(0 + i + step35)) ) {
 //BA.debugLine="If vListOperacao.GetItem(i).StartsWith(Operacao";
if (mostCurrent._vlistoperacao.GetItem(i).startsWith(_operacaopadrao)) {
 //BA.debugLine="vListOperacao.SelectedIndex=i";
mostCurrent._vlistoperacao.setSelectedIndex(i);
 };
 }
};
 };
 //BA.debugLine="vListTipoFrete.Initialize(Activity,\"\")";
mostCurrent._vlisttipofrete.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="For i=0 To vCursorTipoFrete.RowCount-1";
{
// The freight-type list is searched for the client's tipoCarga value (carga), not tipoFrete. When
// several rows match, the last one added stays selected.
final int step40 = 1;
// Spinner index equals cursor row here because no row is skipped, so i can be used directly as the
// selected index.
final int limit40 = (int) (mostCurrent._vcursortipofrete.getRowCount()-1);
// Every row is added. Only the selection depends on carga, and a null carga leaves the spinner on
// its default item.
for (int i = (int) (0) ; (step40 > 0 && i <= limit40) || (step40 < 0 && i >= limit40); i = ((int)(0 + i + step40)) ) {
 //BA.debugLine="vCursorTipoFrete.Position = i";
mostCurrent._vcursortipofrete.setPosition(i);
 //BA.debugLine="vListTipoFrete.Add(vCursorTipoFrete.GetString(\"i";
mostCurrent._vlisttipofrete.Add(mostCurrent._vcursortipofrete.GetString("idTipoFrete")+"-"+mostCurrent._vcursortipofrete.GetString("descricao"));
 //BA.debugLine="If carga <> Null And carga = vCursorTipoFrete.Ge";
if (_carga!= null && (_carga).equals(mostCurrent._vcursortipofrete.GetString("idTipoFrete"))) {
 //BA.debugLine="vListTipoFrete.SelectedIndex=i";
mostCurrent._vlisttipofrete.setSelectedIndex(i);
 };
 }
};
 //BA.debugLine="vListCPagto.Initialize(Activity,\"vListCPagto\")";
mostCurrent._vlistcpagto.Initialize(mostCurrent.activityBA,"vListCPagto");
 //BA.debugLine="vListCPagto.Enabled=True";
mostCurrent._vlistcpagto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="vListCPagtoList.Initialize";
mostCurrent._vlistcpagtolist.Initialize();
 //BA.debugLine="For i=0 To vCursorCPagto.RowCount-1";
{
// The spinner index is not the cursor index once rows are filtered out. The match below therefore
// selects Size-1, the item just added, rather than i.
final int step50 = 1;
// Zero payment-term rows leave the spinner empty, and no preselection happens.
final int limit50 = (int) (mostCurrent._vcursorcpagto.getRowCount()-1);
// The exclusion test runs only when EMPRESA contains "3". Other companies get every payment-term
// row. If condicaocliente matches no listed row, the spinner keeps its default selection.
for (int i = (int) (0) ; (step50 > 0 && i <= limit50) || (step50 < 0 && i >= limit50); i = ((int)(0 + i + step50)) ) {
 //BA.debugLine="vCursorCPagto.Position = i";
mostCurrent._vcursorcpagto.setPosition(i);
 //BA.debugLine="If vEmpresaAtual.GetString(\"EMPRESA\").Contains	";
if (mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(3)) && (mostCurrent._vcursorcpagto.GetString("descricao").contains("Convenio") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("0") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("104") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("113") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("117") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("118") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("119") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("120") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("122") || mostCurrent._vcursorcpagto.GetString("idCondicaoPagto").equalsIgnoreCase("124"))==Common.False) { 
 //BA.debugLine="vListCPagto.Add(vCursorCPagto.GetString(\"idCond";
mostCurrent._vlistcpagto.Add(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto")+"-"+mostCurrent._vcursorcpagto.GetString("descricao"));
 //BA.debugLine="If    condicaocliente<>Null And condicaocliente=";
if (_condicaocliente!= null && (_condicaocliente).equals(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto"))) {
 //BA.debugLine="vListCPagto.SelectedIndex=vListCPagto.Size-1";
mostCurrent._vlistcpagto.setSelectedIndex((int) (mostCurrent._vlistcpagto.getSize()-1));
 };
 };
 }
};
 //BA.debugLine="vListTabela.Initialize(Activity,\"vListTabela\")";
mostCurrent._vlisttabela.Initialize(mostCurrent.activityBA,"vListTabela");
 //BA.debugLine="For i=0 To vCursorTabela.RowCount-1";
{
// Price tables are listed by name in cursor order with no preselection, so the first table is
// shown by default.
final int step61 = 1;
// An empty table cursor gives a limit of -1 and leaves the spinner empty.
final int limit61 = (int) (mostCurrent._vcursortabela.getRowCount()-1);
// Spinner index matches cursor row here, since every row is added.
for (int i = (int) (0) ; (step61 > 0 && i <= limit61) || (step61 < 0 && i >= limit61); i = ((int)(0 + i + step61)) ) {
 //BA.debugLine="vCursorTabela.Position = i";
mostCurrent._vcursortabela.setPosition(i);
 //BA.debugLine="vListTabela.Add(vCursorTabela.GetString(\"nome\"))";
mostCurrent._vlisttabela.Add(mostCurrent._vcursortabela.GetString("nome"));
 }
};
 //BA.debugLine="vListFrete.Initialize(Activity,\"\")";
mostCurrent._vlistfrete.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vListFrete.AddAll(Array As String(\"1-CIF\"))";
mostCurrent._vlistfrete.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1-CIF"}));
 //BA.debugLine="vListFrete.SelectedIndex=0";
mostCurrent._vlistfrete.setSelectedIndex((int) (0));
 //BA.debugLine="pnlCli.Initialize(\"\")";
mostCurrent._pnlcli.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="pnlCartao.Initialize(\"\")";
mostCurrent._pnlcartao.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="sclcli.Initialize(0)";
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (0));
 //BA.debugLine="vBt.Initialize(\"vBtCredito\")";
_vbt.Initialize(mostCurrent.activityBA,"vBtCredito");
 //BA.debugLine="vBt.Bitmap=LoadBitmap(File.DirAssets,\"credito_48.";
_vbt.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"credito_48.png").getObject());
 //BA.debugLine="vBt.Gravity=Gravity.CENTER";
_vbt.setGravity(Common.Gravity.CENTER);
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="utils.inicializar(vTxt,\"\",16,\"E\",\"X\",Colors.White";
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vtxt,"",16,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="vTxt.Typeface=Typeface.DEFAULT_BOLD";
_vtxt.setTypeface(Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="vLbl.Text=\"Código\"";
_vlbl.setText(BA.ObjectToCharSequence("Código"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,0,80%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="Dim vaux As Int=25dip";
_vaux = Common.DipToCurrent((int) (25));
 //BA.debugLine="vTxt.Text=Main.vCodigoCliente";
_vtxt.setText(BA.ObjectToCharSequence(mostCurrent._main._vcodigocliente));
 //BA.debugLine="pnlCli.AddView(vTxt,1 ,vaux,80%x,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vtxt.getObject()),(int) (1),_vaux,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="pnlCli.AddView(vBt, 82%x, vaux,40dip,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vbt.getObject()),Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vaux,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+40dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (40)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="utils.inicializar(vTxt,\"\",14,\"E\",\"X\",Colors.White";
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vtxt,"",14,"E","X",Common.Colors.White,Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="vTxt.Typeface=Typeface.DEFAULT_BOLD";
_vtxt.setTypeface(Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="vLbl.Text=\"Razão Social\"";
_vlbl.setText(BA.ObjectToCharSequence("Razão Social"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,95%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="vaux=vaux+25dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (25)));
 //BA.debugLine="vTxt.Text=vCursorCliente.GetString(\"nome\")";
_vtxt.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome")));
 //BA.debugLine="pnlCli.AddView(vTxt,1,vaux,93%x,40dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vtxt.getObject()),(int) (1),_vaux,Common.PerXToCurrent((float) (93),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+40dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (40)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Operação de Venda\"";
_vlbl.setText(BA.ObjectToCharSequence("Operação de Venda"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListOperacao,1,vaux+25dip,95%";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vTxt.Initialize(\"\")";
_vtxt.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Condição de Pagamento\"";
_vlbl.setText(BA.ObjectToCharSequence("Condição de Pagamento"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListCPagto,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistcpagto.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Filial\"";
_vlbl.setText(BA.ObjectToCharSequence("Filial"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListFilial,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfilial.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Frete\"";
_vlbl.setText(BA.ObjectToCharSequence("Frete"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListFrete,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfrete.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Tipo Frete\"";
_vlbl.setText(BA.ObjectToCharSequence("Tipo Frete"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListTipoFrete,1,vaux+25dip,95";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlisttipofrete.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="vLbl.Initialize(\"\")";
_vlbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vLbl.Text=\"Tabela Preço\"";
_vlbl.setText(BA.ObjectToCharSequence("Tabela Preço"));
 //BA.debugLine="pnlCli.AddView(vLbl,5,vaux,90%x,20dip)";
mostCurrent._pnlcli.AddView((android.view.View)(_vlbl.getObject()),(int) (5),_vaux,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLine="pnlCli.AddView(vListTabela,1,vaux+25dip,95%x,4";
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlisttabela.getObject()),(int) (1),(int) (_vaux+Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
 //BA.debugLine="vaux=vaux+65dip";
_vaux = (int) (_vaux+Common.DipToCurrent((int) (65)));
 //BA.debugLine="sclcli.Initialize(400dip+vaux)";
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (400))+_vaux);
 //BA.debugLine="sclcli.Panel.AddView(pnlCli,0,0,100%x,vaux)";
mostCurrent._sclcli.getPanel().AddView((android.view.View)(mostCurrent._pnlcli.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vaux);
 //BA.debugLine="tabcli.AddView(sclcli,0,0,100%x,100%y)";
mostCurrent._tabcli.AddView((android.view.View)(mostCurrent._sclcli.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="End Sub";
return "";
}
}
