package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	
// Picks the "valor" of the most specific row in cur. Each filled column (not "Todos")
// scores a power of two given by its position in ordem_coluna for the row's tipo.
public static double _findvalorpeso(anywheresoftware.b4a.sql.SQL.CursorWrapper _cur) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _qtd = 0;
int _qtd2 = 0;
int _cl = 0;
int _em = 0;
int _gr = 0;
int _su = 0;
int _fi = 0;
int _pontos = 0;
int _maxpontos = 0;
double _valor = 0;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qtd = 0;
_qtd2 = 0;
_cl = 0;
_em = 0;
_gr = 0;
_su = 0;
_fi = 0;
_pontos = 0;
_maxpontos = 0;
_valor = 0;
_i = 0;
_cur.setPosition((int) (0));
if (_cur.GetInt("tipo")==1) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 1")));
_qtd = _cursor1.getRowCount();
{
final int step21 = 1;
final int limit21 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
// Weight is 2^(qtd - ordem). With qtd = 2, ordem 1 gives 2 and ordem 2 gives 1, so a lower ordem
// outweighs every higher one combined. Names not listed leave their weight at 0.
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 };};
 }
};
// Scoring walks every row of cur, so the row the cursor ends on is the last one, not the winner.
_qtd2 = _cur.getRowCount();
{
final int step34 = 1;
final int limit34 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
// The comparison is strict, so on a tie the earliest row keeps the value. A row with 0 points
// never beats the starting maxpontos of 0. If every row scores 0, the result is 0 even when cur
// has rows.
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
if (_cur.GetInt("tipo")==3) { 
// Tipos 3 and 4 weigh Grupo, Empresa and Subgrupo. The cliente and filial columns are not scored
// for them.
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 3")));
_qtd = _cursor1.getRowCount();
{
final int step55 = 1;
final int limit55 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
// With qtd = 3 and ordens Grupo 1, Subgrupo 2, Empresa 3, the weights are 4, 2 and 1. A row with
// only grupo filled (4) beats one with subgrupo and empresa filled (3).
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step66 = 1;
final int limit66 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66); _i = ((int)(0 + _i + step66)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
if (_cur.GetInt("tipo")==4) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 4")));
_qtd = _cursor1.getRowCount();
{
final int step87 = 1;
final int limit87 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step87 > 0 && _i <= limit87) || (step87 < 0 && _i >= limit87); _i = ((int)(0 + _i + step87)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step98 = 1;
final int limit98 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98); _i = ((int)(0 + _i + step98)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
if (_cur.GetInt("tipo")==5) { 
// Tipos 5 and 6 weigh all five columns. With five ordem rows the weights run from 16 down to 1, so
// sums stay distinct when each ordem is used once.
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 5")));
_qtd = _cursor1.getRowCount();
{
final int step119 = 1;
final int limit119 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119); _i = ((int)(0 + _i + step119)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Filial")==0) { 
_fi = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}}}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step134 = 1;
final int limit134 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step134 > 0 && _i <= limit134) || (step134 < 0 && _i >= limit134); _i = ((int)(0 + _i + step134)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
// A filled column whose name has no matching ordem_coluna row adds 0, so it cannot break a tie.
if (_cur.GetString("filial")!= null && (_cur.GetString("filial")).compareTo("Todos")!=0) { 
_pontos = _pontos+_fi;
 };
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 }else 
{
if (_cur.GetInt("tipo")==6) { 
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM ordem_coluna where tipo = 6")));
_qtd = _cursor1.getRowCount();
{
final int step155 = 1;
final int limit155 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0) ; (step155 > 0 && _i <= limit155) || (step155 < 0 && _i >= limit155); _i = ((int)(0 + _i + step155)) ) {
_cursor1.setPosition(_i);
if ((_cursor1.GetString("nome")).compareTo("Grupo")==0) { 
_gr = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Empresa")==0) { 
_em = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Subgrupo")==0) { 
_su = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Cliente")==0) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }else 
{
if ((_cursor1.GetString("nome")).compareTo("Filial")==0) { 
_fi = (int) (anywheresoftware.b4a.keywords.Common.Power(2,(_qtd-(_cursor1.GetInt("ordem")-1)-1)));
 }}}}};
 }
};
_qtd2 = _cur.getRowCount();
{
final int step170 = 1;
final int limit170 = (int) (_qtd2-1);
for (_i = (int) (0) ; (step170 > 0 && _i <= limit170) || (step170 < 0 && _i >= limit170); _i = ((int)(0 + _i + step170)) ) {
_cur.setPosition(_i);
_pontos = 0;
if (_cur.GetString("grupo")!= null && (_cur.GetString("grupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_gr;
 };
if (_cur.GetString("subgrupo")!= null && (_cur.GetString("subgrupo")).compareTo("Todos")!=0) { 
_pontos = _pontos+_su;
 };
if (_cur.GetString("empresa")!= null && (_cur.GetString("empresa")).compareTo("Todos")!=0) { 
_pontos = _pontos+_em;
 };
if (_cur.GetString("filial")!= null && (_cur.GetString("filial")).compareTo("Todos")!=0) { 
_pontos = _pontos+_fi;
 };
if (_cur.GetString("cliente")!= null && (_cur.GetString("cliente")).compareTo("Todos")!=0) { 
_pontos = _pontos+_cl;
 };
if (_pontos>_maxpontos) { 
_maxpontos = _pontos;
_valor = _cur.GetDouble("valor");
 };
 }
};
 };
 };
 };
 };
 }
;
if (true) return _valor;
return 0;
}
/**
 * Returns the first view, in GetAllViewsRecursive order, whose tag as a string equals tag. Nested
 * views are searched too.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _findviewbytag(anywheresoftware.b4a.objects.PanelWrapper _panel,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group1 = _panel.GetAllViewsRecursive();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
// The tag is compared through ObjectToString, so non-string tags match by their string form. tag
// itself must not be null, because equals is called on it.
if (_tag.equals(BA.ObjectToString(_v.getTag()))) { 
if (true) return _v;};
 }
};
// When nothing matches, the result is a wrapper around Null rather than a Java null. Callers
// should test IsInitialized on it.
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Maps a two-letter code to its position in the alphabetical list, from 1 to 27. An unknown code
 * returns 0, and the match is case-sensitive. A null estado throws on compareTo.
 */
public static int  _getidestado(String _estado) throws Exception{
if ((_estado).compareTo("AC")==0) { 
if (true) return (int) (1);
 }else if((_estado).compareTo("AL")==0) { 
if (true) return (int) (2);
 }else if((_estado).compareTo("AM")==0) { 
if (true) return (int) (3);
 }else if((_estado).compareTo("AP")==0) { 
if (true) return (int) (4);
 }else if((_estado).compareTo("BA")==0) { 
if (true) return (int) (5);
 }else if((_estado).compareTo("CE")==0) { 
if (true) return (int) (6);
 }else if((_estado).compareTo("DF")==0) { 
if (true) return (int) (7);
 }else if((_estado).compareTo("ES")==0) { 
if (true) return (int) (8);
 }else if((_estado).compareTo("GO")==0) { 
if (true) return (int) (9);
 }else if((_estado).compareTo("MA")==0) { 
if (true) return (int) (10);
 }else if((_estado).compareTo("MG")==0) { 
if (true) return (int) (11);
 }else if((_estado).compareTo("MS")==0) { 
if (true) return (int) (12);
 }else if((_estado).compareTo("MT")==0) { 
if (true) return (int) (13);
 }else if((_estado).compareTo("PA")==0) { 
if (true) return (int) (14);
 }else if((_estado).compareTo("PB")==0) { 
if (true) return (int) (15);
 }else if((_estado).compareTo("PE")==0) { 
if (true) return (int) (16);
 }else if((_estado).compareTo("PI")==0) { 
if (true) return (int) (17);
 }else if((_estado).compareTo("PR")==0) { 
if (true) return (int) (18);
 }else if((_estado).compareTo("RJ")==0) { 
if (true) return (int) (19);
 }else if((_estado).compareTo("RN")==0) { 
if (true) return (int) (20);
 }else if((_estado).compareTo("RO")==0) { 
if (true) return (int) (21);
 }else if((_estado).compareTo("RR")==0) { 
if (true) return (int) (22);
 }else if((_estado).compareTo("RS")==0) { 
if (true) return (int) (23);
 }else if((_estado).compareTo("SC")==0) { 
if (true) return (int) (24);
 }else if((_estado).compareTo("SE")==0) { 
if (true) return (int) (25);
 }else if((_estado).compareTo("SP")==0) { 
if (true) return (int) (26);
 }else if((_estado).compareTo("TO")==0) { 
if (true) return (int) (27);
 }else {
if (true) return (int) (0);
 };
return 0;
}
}
