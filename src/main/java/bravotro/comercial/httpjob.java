/*
 * Wraps one HTTP request for the B4A runtime. _initialize binds the runtime and the object to
 * notify, and _download or _poststring starts the request. When it ends, JobDone is called on that
 * target with this job. A 2xx body is saved to a temp file in the internal cache, which _getstring
 * and _getinputstream read and _release deletes; otherwise _errormessage holds the reason. The
 * flags and the temp file name are written by the worker thread and read after JobDone.
 */
package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass {
/**
 * Loaded once per class and shared by every instance.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// ba is built only on the first initialize, while class_globals runs on every call and resets the
// fields.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "bravotro.comercial.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _tempfile = "";
/**
 * _send reads only the timeout from it, and uses that value for both connect and read.
 */
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String  _class_globals() throws Exception{
_success = false;
_errormessage = "";
_target = new Object();
_tempfile = "";
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
this._target = _target;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent UTF-8 encoded as a form-urlencoded body.
_send(_link,_text.getBytes("UTF8"));
return "";
}
public String  _download(String _link) throws Exception{
// A null body makes _send skip the output stream, so the request stays a plain GET.
_send(_link,null);
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
// the request runs on its own thread; JobDone is raised on the main thread when it ends
public String  _send(final String _link,final byte[] _data) throws Exception{
final httpjob _job = this;
new Thread(new Runnable() {
public void run() {
try {
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_c.setConnectTimeout(_req.getTimeout());
_c.setReadTimeout(_req.getTimeout());
if (_data != null) {
_c.setDoOutput(true);
_c.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
_c.getOutputStream().write(_data);
}
int _code = _c.getResponseCode();
// Only codes 200 to 299 count as success. A 404, for example, reads the error stream and uses its
// text, or the status message when that text is empty.
if (_code >= 200 && _code < 300) {
java.io.File _f = java.io.File.createTempFile("httpjob",null,new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()));
try (java.io.InputStream _in = _c.getInputStream()) {
java.nio.file.Files.copy(_in,_f.toPath(),java.nio.file.StandardCopyOption.REPLACE_EXISTING);
}
_tempfile = _f.getName();
_success = true;
}else {
java.io.InputStream _err = _c.getErrorStream();
String _body = _err == null ? "" : new String(_err.readAllBytes(),"UTF8");
_errormessage = _body.length() > 0 ? _body : _c.getResponseMessage();
}
_c.disconnect();
} catch (Exception e) {
// An exception still reaches the JobDone post below, with its text as the message.
_errormessage = e.toString();
}
BA.handler.post(new Runnable() {
public void run() {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,"JobDone",_job);
}
});
}
}).start();
return "";
}
public String  _getstring() throws Exception{
return new String(java.nio.file.Files.readAllBytes(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile).toPath()),"UTF8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile);
}
public String  _release() throws Exception{
// An empty name means no body was saved, so there is nothing to delete.
if (_tempfile.length()>0) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile);};
return "";
}
}
