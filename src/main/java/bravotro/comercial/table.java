package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class table extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba,Object _callback,String _eventname,int _numberofcolumns) throws Exception{
throw new UnsupportedOperationException("table._initialize");
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
throw new UnsupportedOperationException("table._addtoactivity");
}
public String  _setheader(String[] _values,String[] _alignments) throws Exception{
throw new UnsupportedOperationException("table._setheader");
}
public String  _addrow(String[] _values) throws Exception{
throw new UnsupportedOperationException("table._addrow");
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
throw new UnsupportedOperationException("table._setcolumnswidths");
}
public String  _jumptorow(int _row) throws Exception{
throw new UnsupportedOperationException("table._jumptorow");
}
public String  _clearall() throws Exception{
throw new UnsupportedOperationException("table._clearall");
}
}
