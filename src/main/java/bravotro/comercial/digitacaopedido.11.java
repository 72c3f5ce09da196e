package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	/**
	 * Resolves a unit price from ordem_precos rules over preco_especifico and preco_base. Returns
	 * 0 for an empty product code. If no rule matches, it returns the base price for the product,
	 * table and freight, or 0 when there is none.
	 */
	public static double _obterpreco(String _p,String _f,String _rede,String _idcliente,int _frete,String _cp,String _produto,String _grupo,String _subgrupo,String _quantidade,int _pagamento,String _tabela) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c0 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
double _precoatual = 0;
int _i = 0;
String _datahj = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c0 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_precoatual = 0;
_i = 0;
_datahj = "";
if ((_produto).equals("")) { 
if (true) return 0;};
// today's date in the format stored in preco_especifico, then the app's display format again
DateTime.setDateFormat("yyyy-MM-dd");
_datahj = DateTime.Date(DateTime.getNow());
// The global date format is restored right away. Other screens format dates with DateTime.Date and
// expect dd/MM/yyyy.
DateTime.setDateFormat("dd/MM/yyyy");
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT * from ordem_precos order by ordem"));
// The base price is keyed by product, price table and freight. The freight int is converted to
// text for the bound parameter.
_c0 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT valor from preco_base where produto = ? and tabela = ? and frete = ?", new String[] {_produto, String.valueOf(_tabela), BA.NumberToString(_frete)}));
anywheresoftware.b4a.keywords.Common.LogImpl("318284564","SELECT valor from preco_base where produto = '"+_produto+"' and tabela = '"+_tabela+"' and frete = '"+BA.NumberToString(_frete)+"'",0);
// With no base row, _precoatual stays 0. Percentage rules then also produce 0, and only a
// fixed-price rule can yield a nonzero price.
if (_c0.getRowCount()>0) { 
_c0.setPosition((int) (0));
_precoatual = _c0.GetDouble("valor");
 }else {
_precoatual = 0;
 };
// price rules are tried in the order of ordem_precos; the first matching rule decides:
// a fixed price (R$) replaces the base price, a percentage (%) is added to it
if (_c.getRowCount()>0) { 
{
final int step23 = 1;
final int limit23 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
// This walks every rule row in ordem_precos order. Any return inside the loop ends the search, so
// the first rule type that yields a row wins.
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23)) ) {
_c.setPosition(_i);
// tipo 1 filters on product, payment condition, client and company.
if (_c.GetInt("tipo")==1) { 
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and p.produto = ? and p.condicaoPagto = ? and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, BA.NumberToString(_pagamento), String.valueOf(_idcliente), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
// Several matching fixed-price rows are settled by _findvalorpeso rather than by taking the first
// row.
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.condicaoPagto = ? and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, BA.NumberToString(_pagamento), String.valueOf(_idcliente), String.valueOf(_p), _datahj, _datahj}))	;
anywheresoftware.b4a.keywords.Common.LogImpl("318284588","SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 1 and (p.produto = '"+_produto+"' or p.produto = 'Todos' or p.produto IS NULL) and p.condicaoPagto = '"+BA.NumberToString(_pagamento)+"' and (p.cliente = '"+_idcliente+"' or p.cliente = 'Todos' or p.cliente IS NULL) and (p.empresa = '"+_p+"' or p.empresa = 'Todos' or p.empresa IS NULL) and ('"+_datahj+"' >= p.dataInicial) and ('"+_datahj+"' <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'",0);
// When no percentage row matches either, the loop moves on to the next rule in ordem_precos
// instead of returning.
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
// The percentage is applied on top of the base price, so it stays 0 when preco_base had no row.
// Example: a base of 50.00 with a valor of 10 gives 50 + 0.5*10 = 55.00, and a valor of -10 gives
// 45.00.
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
// tipo 3 filters on tipologia (_cp) together with group, subgroup and company.
if (_c.GetInt("tipo")==3) { 
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 3 and p.produto = ? and p.tipologia = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = ''  or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_cp), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 3 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.tipologia = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_cp), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
// tipo 4 filters on the rede argument together with group, subgroup and company.
if (_c.GetInt("tipo")==4) { 
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 4 and p.produto = ? and p.rede = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_rede), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 4 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and p.rede = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_rede), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
// tipo 5 filters on group, subgroup, company, client and branch (_f).
if (_c.GetInt("tipo")==5) { 
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 5 and p.produto = ? and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), String.valueOf(_idcliente), String.valueOf(_f), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
// The placeholders here follow a different column order from the fixed-price query. The two dates
// come before client and branch, so the argument array is ordered to match.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p  WHERE p.tipoFiltro = 5 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj, String.valueOf(_idcliente), String.valueOf(_f)}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 }else {
if (_c.GetInt("tipo")==6) { 
// The quantity is passed as a string, so BETWEEN compares it with quantidadeInicial and
// quantidadeFinal under SQLite type affinity. The column types decide whether this is a numeric or
// a text comparison.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 6 and p.produto = ? and (? between p.quantidadeInicial and p.quantidadeFinal) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and p.tipo = 'R$'", new String[] {_produto, String.valueOf(_quantidade), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), String.valueOf(_idcliente), String.valueOf(_f), _datahj, _datahj}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _c1.GetDouble("valor");
 }else {
if (true) return _findvalorpeso(_c1);
 };
 }else {
// The argument order follows the placeholders again: quantity second, the dates before client and
// branch.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM preco_especifico p WHERE p.tipoFiltro = 6 and (p.produto = ? or p.produto = 'Todos' or p.produto IS NULL) and (? between p.quantidadeInicial and p.quantidadeFinal) and (p.grupo = ? or p.grupo = 'Todos' or p.grupo IS NULL) and (p.subgrupo = ? or p.subgrupo = 'Todos' or p.subgrupo IS NULL) and (p.empresa = ? or p.empresa = 'Todos' or p.empresa IS NULL) and (? >= p.dataInicial) and (? <= p.dataFinal or p.dataFinal = '' or p.dataFinal IS NULL) and (p.cliente = ? or p.cliente = 'Todos' or p.cliente IS NULL) and (p.filial = ? or p.filial = 'Todos' or p.filial IS NULL) and p.tipo = '%'", new String[] {_produto, String.valueOf(_quantidade), String.valueOf(_grupo), String.valueOf(_subgrupo), String.valueOf(_p), _datahj, _datahj, String.valueOf(_idcliente), String.valueOf(_f)}))	;
if (_c1.getRowCount()>0) { 
if (_c1.getRowCount()==1) { 
_c1.setPosition((int) (0));
if (true) return _precoatual+(_precoatual/(double)100)*_c1.GetDouble("valor");
 }else {
if (true) return _precoatual+(_precoatual/(double)100)*_findvalorpeso(_c1);
 };
 };
 };
 };
 };
 };
 };
 };
 }
};
 };
// This is reached when ordem_precos is empty or no rule produced a row.
return _precoatual;
}
/**
 * Returns the product name for _idx, or an empty string when no product has that id. The cursor is
 * closed on both paths.
 */
public static String _pega_descricao(String _idx) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _vr = "";
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?", new String[] {String.valueOf(_idx)}));
if (_c1.getRowCount()>0) { 
_c1.setPosition((int) (0));
// Only the first name is used, even when DISTINCT returns several different names.
_vr = _c1.GetString2((int) (0));
_c1.Close();
return _vr;
 }else {
_c1.Close();
return "";
 }
}
}
