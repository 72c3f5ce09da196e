/*
 * Inserts each map in a list as one row of the named table, all inside a single transaction. Each
 * map's keys become the column names and its values are bound as parameters.
 */
package bravotro.comercial;

import anywheresoftware.b4a.BA;

public class dbutils {
public static String  _insertmaps(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _args = null;
String _columns = "";
String _values = "";
int _i = 0;
int _k = 0;
// TransactionSuccessful is reached only after every insert has run. A throw skips it, while the
// finally block still calls EndTransaction. An empty list runs no insert at all.
_sql.BeginTransaction();
try {
for (_i = 0; _i <= _listofmaps.getSize()-1; _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listofmaps.Get(_i)));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_columns = "";
_values = "";
for (_k = 0; _k <= _m.getSize()-1; _k++) {
// For a map {cliente: 7, total: 9.5} this loop builds the columns "cliente, total", the
// placeholders "?, ?" and the args [7, 9.5].
_columns = _columns+(_k>0 ? ", " : "")+BA.ObjectToString(_m.GetKeyAt(_k));
_values = _values+(_k>0 ? ", " : "")+"?";
_args.Add(_m.GetValueAt(_k));
}
_sql.ExecNonQuery2("INSERT INTO "+_tablename+" ("+_columns+") VALUES ("+_values+")",_args);
}
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
}
