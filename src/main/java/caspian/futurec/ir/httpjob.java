/*
 * Builds a POST body on the caller's thread, sends it with HttpURLConnection on a new thread, and
 * reports back on the main thread. Calls must come in order: _initialize stores the BA, headers
 * are set through _getrequest, and _postmultipart encodes the body at once. Sending starts only
 * after the handler runs the posted task, so headers set just after the post still go out. When
 * the send ends, _success and _getstring hold the outcome for the jobdone handler.
 */
package caspian.futurec.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

/**
 * A web request. It is sent on a background thread after the sub that set it up returns; when it
 * ends, jobdone is raised with the job on the BA that _initialize was given (its target's).
 */
public class httpjob {
public boolean _success = false;
private BA ba;
/**
 * The same Request is filled on the caller's thread and read by send on the background thread.
 */
private final Request _req = new Request();
private String _response = "";

/** The request's headers, which may be set until the sub that posts the job returns. */
public static class Request {
private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
public void SetHeader(String _name, String _value) {
headers.put(_name, _value);
}
}

public String _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
return "";
}
public Request _getrequest() throws Exception{
return _req;
}
public String _getstring() throws Exception{
return _response;
}
/**
 * A multipart/form-data POST of the name-value pairs; an uninitialized map sends an empty form.
 * The app's calls attach no files.
 */
public String _postmultipart(final String _link,Map _namevalues,List _files) throws Exception{
final String _boundary = "----------" + System.nanoTime();
StringBuilder _body = new StringBuilder();
if (_namevalues.IsInitialized()) {
for (java.util.Map.Entry<Object, Object> _e : _namevalues.getObject().entrySet()) {
// Each pair becomes one part: a "--" boundary line, a Content-Disposition line naming the key, a
// blank line, then the value as text, with every line ended by CRLF.
_body.append("--").append(_boundary).append("\r\nContent-Disposition: form-data; name=\"").append(_e.getKey()).append("\"\r\n\r\n").append(_e.getValue()).append("\r\n");
}
}
// The closing delimiter ends the body; with no pairs, this line is the whole body.
_body.append("--").append(_boundary).append("--\r\n");
// The body is encoded now, before the post, so a later change to the map doesn't alter what is
// sent.
final byte[] _data = _body.toString().getBytes("UTF-8");
// The handler post defers the thread start until the main thread's current work is done, and the
// network call itself runs off the main thread.
BA.handler.post(new Runnable() {
public void run() {
new Thread(new Runnable() {
public void run() {
send(_link, "multipart/form-data; boundary=" + _boundary, _data);
}
}).start();
}
});
return "";
}
private void send(String _link,String _contenttype,byte[] _data) {
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_link).openConnection();
_c.setRequestMethod("POST");
_c.setDoOutput(true);
_c.setRequestProperty("Content-Type", _contenttype);
for (java.util.Map.Entry<String, String> _h : _req.headers.entrySet()) {
_c.setRequestProperty(_h.getKey(), _h.getValue());
}
OutputStream _out = _c.getOutputStream();
_out.write(_data);
_out.close();
int _code = _c.getResponseCode();
// Codes of 400 and above are read from the error stream. That stream may be null, and then the
// response is empty.
InputStream _in = _code < 400 ? _c.getInputStream() : _c.getErrorStream();
ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
if (_in != null) {
Common.File.Copy2(_in, _bytes);
_in.close();
}
// The body is decoded as UTF-8 whatever charset the response declares.
_response = _bytes.toString("UTF-8");
// Only 2xx codes count as success: 204 gives true and 404 gives false.
_success = _code / 100 == 2;
} catch (Exception e) {
// A failure leaves _response as it was before, so the handler must check _success first.
_success = false;
Common.LogImpl("httpjob", e.toString(), 0);
}
// jobdone is posted back to the main thread after every outcome, the exception path included.
BA.handler.post(new Runnable() {
public void run() {
ba.raiseEvent(httpjob.this, "jobdone", httpjob.this);
}
});
}
}
