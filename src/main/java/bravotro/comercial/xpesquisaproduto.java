package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Search overlay for products: a text box above a two-line list, shown on top of the calling
 * activity. It reports the chosen product code back by calling the sub named after the event
 * prefix on the module passed to Initialize.
 */
public class xpesquisaproduto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. It is filled from the class's subs by the first instance to
     * initialize, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Sets up the runtime context only once per instance. A later call skips straight to
        // resetting the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.comercial.xpesquisaproduto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are reset through reflection. Otherwise they are reset through
        // the event system, so every field starts from the values set in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bravotro.comercial.xpesquisaproduto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelprodutos = null;
public String _xevento = "";
public String _xcondicao = "";
public Object _xmodulo = null;
public String _xfilial = "";
public boolean _xvisivel = false;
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
 * Gives every field its starting value. It runs on each innerInitialize, so calling Initialize
 * again starts from a new cursor and new views (Initialize closes the previous cursor first).
 */
public String  _class_globals() throws Exception{
_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xlistprodutos = new anywheresoftware.b4a.objects.ListViewWrapper();
_xpanelprodutos = new anywheresoftware.b4a.objects.PanelWrapper();
_xevento = "";
_xcondicao = "";
_xmodulo = new Object();
_xfilial = "";
_xvisivel = false;
return "";
}
/**
 * Sends the panel behind its siblings before hiding it. This keeps it from covering other views
 * even if something makes it visible again. xVisivel always mirrors the panel's real visibility
 * after the change.
 */
public String  _hide() throws Exception{
 //BA.debugLineNum = 62;BA.debugLine="Sub Hide";
 //BA.debugLineNum = 63;BA.debugLine="xPanelProdutos.SendToBack";
_xpanelprodutos.SendToBack();
 //BA.debugLineNum = 64;BA.debugLine="xPanelProdutos.Visible = False";
_xpanelprodutos.setVisible(__c.False);
 //BA.debugLineNum = 65;BA.debugLine="xVisivel = xPanelProdutos.Visible";
_xvisivel = _xpanelprodutos.getVisible();
 //BA.debugLineNum = 66;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the overlay and adds it to AtivCham hidden. Show must be called to display it. EventoCham
 * is the prefix of the callback sub, FormCham is the module that owns it, CondicaoInicial is an
 * optional search text, and Filial is an optional branch code. An empty string for either disables
 * that filter.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ativcham,Object _formcham,String _eventocham,String _condicaoinicial,String _filial) throws Exception{
// A later Initialize replaces the product cursor, so the one the last Show loaded is closed first.
if (_xcursor != null && _xcursor.IsInitialized()) _xcursor.Close();
innerInitialize(_ba);
anywheresoftware.b4a.sql.SQL.CursorWrapper _precocursor = null;
anywheresoftware.b4a.objects.collections.Map _vprodutosvalorizados = null;
int _n = 0;
 //BA.debugLineNum = 72;BA.debugLine="Sub Initialize (AtivCham As Activity, FormCham As";
 //BA.debugLineNum = 74;BA.debugLine="xEvento = EventoCham";
_xevento = _eventocham;
 //BA.debugLineNum = 75;BA.debugLine="xModulo = FormCham";
_xmodulo = _formcham;
 //BA.debugLineNum = 76;BA.debugLine="xCondicao = CondicaoInicial";
_xcondicao = _condicaoinicial;
 //BA.debugLineNum = 77;BA.debugLine="xFilial = Filial";
_xfilial = _filial;
 //BA.debugLineNum = 79;BA.debugLine="If Filial <> \"\" Then";
if ((_filial).equals("") == false) { 
 //BA.debugLineNum = 81;BA.debugLine="If xCondicao = \"\" Then";
if ((_xcondicao).equals("")) { 
// Filters by branch only, mapping the branch code to its company through a subquery. An unknown
// branch code yields no rows, not all products.
anywheresoftware.b4a.keywords.Common.LogImpl("330212103","Com Filial e Sem Condição",0);
 //BA.debugLineNum = 84;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto '";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) "+
" ORDER BY grupo,nome", new String[] {_xfilial})));
 }else {
// The search text is bound as a parameter twice, once for the code and once for the name. The '%'
// || ? || '%' form makes it a substring match. For example, "12" matches codes "120" and "A12".
anywheresoftware.b4a.keywords.Common.LogImpl("330212106","Com Filial e Com Condição",0);
 //BA.debugLineNum = 88;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto '";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) and"+
" (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY grupo,nome", new String[] {_xfilial, _xcondicao, _xcondicao})));
 };
 }else {
 //BA.debugLineNum = 93;BA.debugLine="If xCondicao ='' Then";
if ((_xcondicao).equals("")) { 
// With neither filter, every product is returned. LEFT JOIN keeps products whose group is missing,
// with a null Grupo column.
anywheresoftware.b4a.keywords.Common.LogImpl("330212111","Sem Filial e Sem Condição",0);
 //BA.debugLineNum = 96;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo"+
" ORDER BY grupo,nome")));
 }else {
// Substring search on code or name with no branch restriction. The two bound values must stay in
// the same order as the two placeholders.
anywheresoftware.b4a.keywords.Common.LogImpl("330212114","Sem Filial e Com Condição",0);
 //BA.debugLineNum = 99;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where"+
" (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY grupo,nome", new String[] {_xcondicao, _xcondicao})));
 }};
 //BA.debugLineNum = 102;BA.debugLine="xListProdutos.Initialize(\"xListProdutos\") 'Evento";
_xlistprodutos.Initialize(ba,"xListProdutos");
 //BA.debugLineNum = 104;BA.debugLine="If xCursor.RowCount > 0 Then";
if (_xcursor.getRowCount()>0) { 
 //BA.debugLineNum = 105;BA.debugLine="xCursor.Position = 0";
_xcursor.setPosition((int) (0));
 };
 //BA.debugLineNum = 112;BA.debugLine="Dim PrecoCursor As Cursor";
_precocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 113;BA.debugLine="Dim vProdutosValorizados As Map";
_vprodutosvalorizados = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 114;BA.debugLine="vProdutosValorizados.Initialize";
_vprodutosvalorizados.Initialize();
 //BA.debugLineNum = 116;BA.debugLine="PrecoCursor = vSql.ExecQuery(\"SELECT produto, val";
_precocursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor>0 AND Tabela=?", new String[] {String.valueOf(_main._vtabelacliente)})));
 //BA.debugLineNum = 117;BA.debugLine="For n = 0 To PrecoCursor.RowCount-1";
{
// The limit is RowCount-1, so an empty cursor gives -1 and the loop body never runs.
final int step71 = 1;
final int limit71 = (int) (_precocursor.getRowCount()-1);
for (_n = (int) (0) ; (step71 > 0 && _n <= limit71) || (step71 < 0 && _n >= limit71); _n = ((int)(0 + _n + step71)) ) {
 //BA.debugLineNum = 118;BA.debugLine="PrecoCursor.Position = n";
_precocursor.setPosition(_n);
 //BA.debugLineNum = 119;BA.debugLine="vProdutosValorizados.put(PrecoCursor.GetString2(";
_vprodutosvalorizados.Put((Object)(_precocursor.GetString2((int) (0))),(Object)(_precocursor.GetString2((int) (1))));
 }
};
_precocursor.Close();
 //BA.debugLineNum = 124;BA.debugLine="For n = 0 To xCursor.RowCount-1";
{
// Only products with a positive price in the customer's list are added. GetDefault returns "" for
// a missing code, which is how unpriced products are skipped. The third argument to AddTwoLines2
// is the product code, which ItemClick receives as Value.
final int step75 = 1;
final int limit75 = (int) (_xcursor.getRowCount()-1);
for (_n = (int) (0) ; (step75 > 0 && _n <= limit75) || (step75 < 0 && _n >= limit75); _n = ((int)(0 + _n + step75)) ) {
 //BA.debugLineNum = 126;BA.debugLine="xCursor.Position = n ' 'Código', nome 'Descrição'";
_xcursor.setPosition(_n);
 //BA.debugLineNum = 127;BA.debugLine="If vProdutosValorizados.GetDefault(xCursor.GetStr";
if ((_vprodutosvalorizados.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false) { 
 //BA.debugLineNum = 129;BA.debugLine="xListProdutos.AddTwoLines2(xCursor.GetString2(1)";
_xlistprodutos.AddTwoLines2(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_xcursor.GetString2((int) (1))),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3))),(Object)(_xcursor.GetString2((int) (0))));
 };
 }
};
 //BA.debugLineNum = 138;BA.debugLine="xListProdutos.SingleLineLayout.Label.Color = Colo";
_xlistprodutos.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 139;BA.debugLine="xListProdutos.SingleLineLayout.Label.TextColor = C";
_xlistprodutos.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (18),(int) (0)));
 //BA.debugLineNum = 140;BA.debugLine="xListProdutos.TwoLinesLayout.Label.Height = Commo";
_xlistprodutos.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 //BA.debugLineNum = 141;BA.debugLine="xListProdutos.TwoLinesLayout.Label.Gravity = Commo";
_xlistprodutos.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
 //BA.debugLineNum = 142;BA.debugLine="xListProdutos.TwoLinesLayout.Label.TextColor = Com";
_xlistprodutos.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLineNum = 143;BA.debugLine="xListProdutos.TwoLinesLayout.Label.TextSize = 16";
_xlistprodutos.getTwoLinesLayout().Label.setTextSize((float) (16));
 //BA.debugLineNum = 144;BA.debugLine="xListProdutos.TwoLinesLayout.SecondLabel.TextSize";
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
 //BA.debugLineNum = 145;BA.debugLine="xListProdutos.TwoLinesLayout.SecondLabel.TextColo";
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 //BA.debugLineNum = 147;BA.debugLine="xListProdutos.TwoLinesLayout.SecondLabel.Gravity";
_xlistprodutos.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 149;BA.debugLine="xListProdutos.ScrollingBackgroundColor = Colors.W";
_xlistprodutos.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 150;BA.debugLine="xListProdutos.Color = Colors.White";
_xlistprodutos.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 154;BA.debugLine="xEditProdutos.Initialize(\"xEditProdutos\")";
_xeditprodutos.Initialize(ba,"xEditProdutos");
 //BA.debugLineNum = 155;BA.debugLine="Inicializar(xEditProdutos,\"\", 16, \"E\", \"C\", Colors.";
_utils._inicializar(ba,_xeditprodutos,"",16,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,__c.True);
 //BA.debugLineNum = 156;BA.debugLine="xEditProdutos.Hint = \"Digite a Descrição\"";
_xeditprodutos.setHint("Digite a Descrição");
 //BA.debugLineNum = 157;BA.debugLine="xEditProdutos.Typeface = Typeface.DEFAULT_BOLD";
_xeditprodutos.setTypeface(__c.Typeface.DEFAULT_BOLD);
 //BA.debugLineNum = 160;BA.debugLine="xPanelProdutos.Initialize(\"\")";
_xpanelprodutos.Initialize(ba,"");
 //BA.debugLineNum = 161;BA.debugLine="xPanelProdutos.Color = Colors.White";
_xpanelprodutos.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 163;BA.debugLine="xPanelProdutos.AddView(xEditProdutos , 1 , 2 ,Per";
_xpanelprodutos.AddView((android.view.View)(_xeditprodutos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLineNum = 164;BA.debugLine="xPanelProdutos.AddView(xListProdutos , 0 , DipToC";
_xpanelprodutos.AddView((android.view.View)(_xlistprodutos.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 165;BA.debugLine="AtivCham.AddView(xPanelProdutos,0,0,PerXToCurrent";
_ativcham.AddView((android.view.View)(_xpanelprodutos.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 167;BA.debugLine="xPanelProdutos.Visible = False";
_xpanelprodutos.setVisible(__c.False);
 //BA.debugLineNum = 168;BA.debugLine="xEditProdutos.RequestFocus";
_xeditprodutos.RequestFocus();
 //BA.debugLineNum = 170;BA.debugLine="xVisivel = xPanelProdutos.Visible";
_xvisivel = _xpanelprodutos.getVisible();
 //BA.debugLineNum = 172;BA.debugLine="End Sub";
return "";
}
/**
 * Closes the cursor and re-runs the same four-way query with the stored branch and condition, so
 * the cursor reflects the current database. The list itself is only rebuilt on the next text
 * change. Show then brings the panel to the front and makes it visible.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 175;BA.debugLine="Sub Show";
_xcursor.Close();
 //BA.debugLineNum = 177;BA.debugLine="If xFilial <> \"\" Then";
if ((_xfilial).equals("") == false) { 
 //BA.debugLineNum = 178;BA.debugLine="If xCondicao = \"\" Then";
if ((_xcondicao).equals("")) { 
// Same branch and condition rules as in Initialize. Both places must change together, or Show and
// Initialize will fill the cursor with different rows.
anywheresoftware.b4a.keywords.Common.LogImpl("330277635","Com Filial e Sem Condição",0);
 //BA.debugLineNum = 181;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) "+
" ORDER BY grupo,nome", new String[] {_xfilial})));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("330277638","Com Filial e Com Condição",0);
 //BA.debugLineNum = 185;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) and"+
" (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY grupo,nome", new String[] {_xfilial, _xcondicao, _xcondicao})));
 };
 }else {
 //BA.debugLineNum = 190;BA.debugLine="If xCondicao ='' Then";
if ((_xcondicao).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("330277643","Sem Filial e Sem Condição",0);
 //BA.debugLineNum = 193;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo"+
" ORDER BY grupo,nome")));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("330277646","Sem Filial e Com Condição",0);
 //BA.debugLineNum = 196;BA.debugLine="xCursor = vSql.ExecQuery(\"SELECT idProduto 'Có";
_xcursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', '' 'Familia'"+
" FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo where"+
" (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY grupo,nome", new String[] {_xcondicao, _xcondicao})));
 }};
 //BA.debugLineNum = 214;BA.debugLine="xPanelProdutos.BringToFront";
_xpanelprodutos.BringToFront();
 //BA.debugLineNum = 215;BA.debugLine="xPanelProdutos.Visible = True";
_xpanelprodutos.setVisible(__c.True);
 //BA.debugLineNum = 219;BA.debugLine="xVisivel = xPanelProdutos.Visible";
_xvisivel = _xpanelprodutos.getVisible();
 //BA.debugLineNum = 220;BA.debugLine="End Sub";
return "";
}
/**
 * Filters the list in memory against the cursor last loaded by Initialize or Show. It does not
 * query products again; it only reloads prices.
 */
public String  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
// The price map is rebuilt on every keystroke that gets past the early return, so price changes in
// the database are picked up while typing.
anywheresoftware.b4a.sql.SQL.CursorWrapper _precocursor = null;
anywheresoftware.b4a.objects.collections.Map _vprodutosvalorizados = null;
String _codproduto = "";
String _descrproduto = "";
int _n = 0;
 //BA.debugLineNum = 225;BA.debugLine="Sub xEditProdutos_TextChanged (Old As String, New A";
 //BA.debugLineNum = 226;BA.debugLine="If New.Trim.Length < 4 And Old.Length < New.Length";
if (_new.trim().length()<4 && _old.length()<_new.length()) { 
 //BA.debugLineNum = 227;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 231;BA.debugLine="xListProdutos.Clear";
_xlistprodutos.Clear();
 //BA.debugLineNum = 233;BA.debugLine="Dim PrecoCursor As Cursor";
_precocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 234;BA.debugLine="Dim vProdutosValorizados As Map";
_vprodutosvalorizados = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 235;BA.debugLine="vProdutosValorizados.Initialize";
_vprodutosvalorizados.Initialize();
 //BA.debugLineNum = 237;BA.debugLine="PrecoCursor = vSql.ExecQuery(\"SELECT produto, val";
_precocursor.setObject((android.database.Cursor)(_main._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor>0 AND Tabela=?", new String[] {String.valueOf(_main._vtabelacliente)})));
 //BA.debugLineNum = 238;BA.debugLine="For n = 0 To PrecoCursor.RowCount-1";
{
// Same price load as in Initialize: product code to price string, positive prices only, for the
// current customer's price list.
final int step239 = 1;
final int limit239 = (int) (_precocursor.getRowCount()-1);
for (_n = (int) (0) ; (step239 > 0 && _n <= limit239) || (step239 < 0 && _n >= limit239); _n = ((int)(0 + _n + step239)) ) {
 //BA.debugLineNum = 239;BA.debugLine="PrecoCursor.Position = n";
_precocursor.setPosition(_n);
 //BA.debugLineNum = 240;BA.debugLine="vProdutosValorizados.put(PrecoCursor.GetString2(";
_vprodutosvalorizados.Put((Object)(_precocursor.GetString2((int) (0))),(Object)(_precocursor.GetString2((int) (1))));
 }
};
_precocursor.Close();
 //BA.debugLineNum = 245;BA.debugLine="For n = 0 To xCursor.RowCount-1";
{
// Walks every cursor row. A product is listed only if it matches the typed text and has a price.
final int step245 = 1;
final int limit245 = (int) (_xcursor.getRowCount()-1);
for (_n = (int) (0) ; (step245 > 0 && _n <= limit245) || (step245 < 0 && _n >= limit245); _n = ((int)(0 + _n + step245)) ) {
 //BA.debugLineNum = 246;BA.debugLine="xCursor.Position = n ' 'Código', nome 'Descrição'";
_xcursor.setPosition(_n);
 //BA.debugLineNum = 247;BA.debugLine="Dim codproduto As String = xCursor.GetString2(0)";
_codproduto = _xcursor.GetString2((int) (0));
 //BA.debugLineNum = 248;BA.debugLine="Dim descrproduto As String = xCursor.GetString2(1";
_descrproduto = _xcursor.GetString2((int) (1));
 //BA.debugLineNum = 250;BA.debugLine="If codproduto.IndexOf(New.ToUpperCase.Trim) > -1";
if (_codproduto.indexOf(_new.toUpperCase().trim())>-1 || _descrproduto.toUpperCase().indexOf(_new.toUpperCase().trim())>-1) { 
 //BA.debugLineNum = 251;BA.debugLine="If vProdutosValorizados.GetDefault(xCursor.GetSt";
if ((_vprodutosvalorizados.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false) { 
 //BA.debugLineNum = 253;BA.debugLine="xListProdutos.AddTwoLines2(xCursor.GetString2(";
_xlistprodutos.AddTwoLines2(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_xcursor.GetString2((int) (1))),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3))),(Object)(_xcursor.GetString2((int) (0))));
 //BA.debugLineNum = 254;BA.debugLine="xListProdutos.Invalidate";
_xlistprodutos.Invalidate();
 //BA.debugLineNum = 255;BA.debugLine="Common.DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 };
 }
};
 //BA.debugLineNum = 258;BA.debugLine="End Sub";
return "";
}
/**
 * Value is the product code stored as the item's return value. An item whose value is "0" is
 * ignored.
 */
public String  _xlistprodutos_itemclick(int _position,Object _value) throws Exception{
// The keyboard is hidden and there is a 100 ms pause before the panel is hidden and the callback
// runs. The callback is made only when the owning module has a sub named EventoCham plus "_Click";
// otherwise the selection is silently dropped after hiding.
anywheresoftware.b4a.objects.IME _ime = null;
String _qualevento = "";
 //BA.debugLineNum = 260;BA.debugLine="Sub xListProdutos_ItemClick (Position As Int, Valu";
 //BA.debugLineNum = 262;BA.debugLine="If Value <> \"0\" Then";
if ((_value).equals((Object)("0")) == false) { 
 //BA.debugLineNum = 264;BA.debugLine="Dim ime As IME";
_ime = new anywheresoftware.b4a.objects.IME();
 //BA.debugLineNum = 265;BA.debugLine="ime.Initialize(\"\")";
_ime.Initialize("");
 //BA.debugLineNum = 266;BA.debugLine="ime.HideKeyboard(ba)";
_ime.HideKeyboard(ba);
 //BA.debugLineNum = 267;BA.debugLine="Sleeps(ba,100)";
_utils._sleeps(ba,(int) (100));
 //BA.debugLineNum = 268;BA.debugLine="Hide";
_hide();
 //BA.debugLineNum = 270;BA.debugLine="Dim qualevento As String";
_qualevento = "";
 //BA.debugLineNum = 271;BA.debugLine="qualevento = xEvento & \"_Click\"";
_qualevento = _xevento+"_Click";
 //BA.debugLineNum = 272;BA.debugLine="If SubExists(ba, xModulo, qualevento) Then";
if (__c.SubExists(ba,_xmodulo,_qualevento)) { 
 //BA.debugLineNum = 273;BA.debugLine="CallSubNew2(ba, xModulo, qualevento, Value)";
__c.CallSubNew2(ba,_xmodulo,_qualevento,_value);
 };
 };
 //BA.debugLineNum = 282;BA.debugLine="End Sub";
return "";
}
/**
 * Only Show can be reached through CallSub by name. Every other name returns SubNotFound.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
