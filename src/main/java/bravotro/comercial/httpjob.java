package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass {
public boolean _success = false;
public String _errormessage = "";
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
throw new UnsupportedOperationException("httpjob._initialize");
}
public String  _poststring(String _link,String _text) throws Exception{
throw new UnsupportedOperationException("httpjob._poststring");
}
public String  _download(String _link) throws Exception{
throw new UnsupportedOperationException("httpjob._download");
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
throw new UnsupportedOperationException("httpjob._getrequest");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
throw new UnsupportedOperationException("httpjob._getinputstream");
}
public String  _getstring() throws Exception{
throw new UnsupportedOperationException("httpjob._getstring");
}
public String  _release() throws Exception{
throw new UnsupportedOperationException("httpjob._release");
}
}
