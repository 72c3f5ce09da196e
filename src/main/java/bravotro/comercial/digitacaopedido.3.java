package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
    public static String _condicaocliente = "";
    public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursorcpagto = null;
public SQL.CursorWrapper _vcursorfilial = null;
public SQL.CursorWrapper _vcursoroperacaovenda = null;
public SQL.CursorWrapper _vcursortabela = null;
public SQL.CursorWrapper _vcursortipofrete = null;
public SQL.CursorWrapper _vcursorcredito = null;
public SQL.CursorWrapper _vcursorcombo = null;
public List _vlistcredito = null;
public Map _vmapcombodigitados = null;
public Map _vmapcomboitem = null;
public main _main = null;
public static String  _carregacursor() throws Exception{
digitacaopedido.mostCurrent._vcursorcliente = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcliente.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT * FROM cliente WHERE idCliente=?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)})));
// The row count is checked right after this, so an unknown client ends the screen before any of
// the other cursors are used.
digitacaopedido.mostCurrent._vcursorcliente.setPosition((int) (0));
if (digitacaopedido.mostCurrent._vcursorcliente.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Erro ao buscar cliente, repita os passos."),BA.ObjectToCharSequence("Atenção"),digitacaopedido.mostCurrent.activityBA);
digitacaopedido.mostCurrent._activity.Finish();
 };
digitacaopedido.mostCurrent._vcursorfilial = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorfilial.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM filial")));
digitacaopedido.mostCurrent._vcursoroperacaovenda = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursoroperacaovenda.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM operacaovenda ORDER BY 1")));
digitacaopedido.mostCurrent._vcursortabela = new SQL.CursorWrapper();
// The same column is returned twice, as tabela and as nome, so a list bound to value and label
// fields shows the client's price table code as its own label.
digitacaopedido.mostCurrent._vcursortabela.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT tabela,tabela nome FROM Cliente Where idCliente=?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)})));
digitacaopedido.mostCurrent._vcursortipofrete = new SQL.CursorWrapper();
// The first row is a fixed option with id 0 taken from configuracoes, so the freight list always
// offers 'Carga Indefinida' ahead of the tipo_frete rows, as long as configuracoes has a row.
digitacaopedido.mostCurrent._vcursortipofrete.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT 0 idTipoFrete, 'Carga Indefinida' descricao from configuracoes UNION SELECT idTipoFrete,descricao FROM tipo_frete ")));
digitacaopedido.mostCurrent._vcursorcredito = new SQL.CursorWrapper();
// The client code is wrapped in % wildcards, so any credit row whose cliente column merely
// contains the code matches, for example code 12 also matches 112 or 1203; only the first row is
// read below.
digitacaopedido.mostCurrent._vcursorcredito.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente like ?",new String[] {"%"+digitacaopedido.mostCurrent._main._vcodigocliente+"%"})));
digitacaopedido.mostCurrent._vcursorcombo = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcombo.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM combo")));
_condicaocliente = digitacaopedido.mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT condicaoPagamento from cliente where idCliente = ?",new String[] {String.valueOf(digitacaopedido.mostCurrent._main._vcodigocliente)});
// Condition 100 only allows itself; any other condition allows those with up to the same number of days
if (_condicaocliente!= null && _condicaocliente.trim().equalsIgnoreCase("100")) { 
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L' AND idCondicaoPagto = 100")));
 }else 
{
// A null condition falls through to the branch below, which lists every enabled condition with no
// day limit.
if (_condicaocliente!= null) { 
new SQL.CursorWrapper();
SQL.CursorWrapper _vencimentocliente = new SQL.CursorWrapper();
// When the client's condition has no row in condicao_pagamento, no payment cursor is built at all
// and _vcursorcpagto keeps whatever it held before.
_vencimentocliente.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT dias from condicao_pagamento where idCondicaoPagto = "+_condicaocliente)));
if (_vencimentocliente.getRowCount()>0) { 
_vencimentocliente.setPosition((int) (0));
int _diasvencimento = 0;
_diasvencimento = _vencimentocliente.GetInt("dias");
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
// Only enabled conditions with at most the client's own number of days are offered, and 100 is
// left out here because it is reserved for clients whose own condition is 100.
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L' AND dias<="+BA.NumberToString(_diasvencimento)+" AND idCondicaoPagto <> 100")));
 };
 }else {
digitacaopedido.mostCurrent._vcursorcpagto = new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L'")));
 }}
;
new SQL.CursorWrapper();
digitacaopedido.mostCurrent._vmapcombodigitados.Initialize();
// Each combo id maps to its items: product -> "0;" + price
{
final int step63 = 1;
final int limit63 = (int) (digitacaopedido.mostCurrent._vcursorcombo.getRowCount()-1);
// With step fixed at 1 this runs from 0 to rowCount-1 and does nothing when the table is empty.
for (int _i = (int) (0) ; (step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63); _i = ((int)(0 + _i + step63)) ) {
digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
SQL.CursorWrapper _vcursorcomboitem = new SQL.CursorWrapper();
_vcursorcomboitem.setObject((android.database.Cursor)(digitacaopedido.mostCurrent._main._vsql.ExecQuery("SELECT * FROM combo_item WHERE id_combo = "+digitacaopedido.mostCurrent._vcursorcombo.GetString("id"))));
// The same item map object is reinitialized for every combo, so what gets stored per combo is its
// underlying object, taken at the end of each pass.
digitacaopedido.mostCurrent._vmapcomboitem.Initialize();
{
final int step67 = 1;
final int limit67 = (int) (_vcursorcomboitem.getRowCount()-1);
for (int _j = (int) (0) ; (step67 > 0 && _j <= limit67) || (step67 < 0 && _j >= limit67); _j = ((int)(0 + _j + step67)) ) {
_vcursorcomboitem.setPosition(_j);
// A product listed twice in one combo keeps only its last price. Every value starts with "0;", for
// example price 12.5 becomes "0;12.5".
digitacaopedido.mostCurrent._vmapcomboitem.Put((Object)(_vcursorcomboitem.GetString("produto")),(Object)("0;"+_vcursorcomboitem.GetString("preco")));
 }
};
// Combo ids are used as map keys, so a repeated id keeps only the last combo's items.
digitacaopedido.mostCurrent._vmapcombodigitados.Put((Object)(digitacaopedido.mostCurrent._vcursorcombo.GetString("id")),(Object)(digitacaopedido.mostCurrent._vmapcomboitem.getObject()));
 }
};
// Label / value pairs describing the client's credit
digitacaopedido.mostCurrent._vlistcredito.Initialize();
// With no credit row the list stays empty. Otherwise it always holds 16 entries, alternating label
// and value.
if (digitacaopedido.mostCurrent._vcursorcredito.getRowCount()>0) { 
digitacaopedido.mostCurrent._vcursorcredito.setPosition((int) (0));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Crédito Concedido"));
// saldoLimite is shown twice, as the granted credit and again as the balance limit at the end.
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("saldoLimite")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Desc. Situação"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("ies_aprovacao")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Data Cred. Concedido"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("dataCreditoConcedido")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Data Ultima Fatura"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("dataUltimaFatura")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Valor Vencido"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorDebitoVencido")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("A Vencer"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorDebitoVencer")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Juros Pendentes"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("valorJurosNaoPago")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Dias Atraso"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetString("diasAtraso")));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)("Saldo Limite"));
digitacaopedido.mostCurrent._vlistcredito.Add((Object)(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("saldoLimite")));
 };
// The empty string is the routine's only result; callers rely on the fields set above.
return "";
}
}
