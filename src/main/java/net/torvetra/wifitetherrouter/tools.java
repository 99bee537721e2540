/*
 * Static helpers that run shell commands either as the app or through su, read device facts (the
 * interface holding the device IP, a device ID, root access), kill a process by name, switch Wi-Fi
 * and mobile data by reflection, append to a log file and wait without blocking. Each command
 * runner writes a small runner script and a command file under fixed names, runs the runner with
 * sh through Phone.Shell, deletes both files and returns stdout with any stderr added after "
 * Error: ". _getinterfacename, _isrooted and _killprocess build on those runners and parse their
 * text output. Most methods catch errors, store them with setLastException, log them and return a
 * fallback value.
 */
package net.torvetra.wifitetherrouter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class tools {
private static tools instance = new tools();
public Common __c = null;
public httputils2service _httputilsservice = null;
public main _main = null;
public apconfig _apconfig = null;
public clientlist _clientlist = null;
public configdhcp _configdhcp = null;
public wifitetherrouterservice _wifitetherrouterservice = null;
public tether _tether = null;
public wifitetherrouterwidget _wifitetherrouterwidget = null;

/**
 * Only the static methods are meant to be called; asking for an instance object always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");}
/**
 * Tests one character at a time with IsNumber and returns True at the first digit, so "ab3"
 * returns True at i=2; an empty string skips the loop and gives False, and a null string throws
 * from length().
 */
public static boolean  _containsdigit(anywheresoftware.b4a.BA _ba,String _stext) throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (_stext.length()-1);
int i = (int) (0) ;
// The step is fixed at 1, so only the ascending test applies and i runs from 0 to length-1.
for (;(step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2) ;i = ((int)(0 + i + step2))  ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_stext.substring(i,(int) (i+1)))) { 
return anywheresoftware.b4a.keywords.Common.True;};
}
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Finds the interface that holds the device's own IP by grepping netcfg output for that address
 * and taking the first field of the matching line. If that field is empty it falls back to rmnet0;
 * if anything throws, the exception is logged and the empty string is returned.
 */
public static String  _getinterfacename(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
String _s = "";
String _myip = "";
String _ifn = "";
String[] _tmp = null;
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// The socket is initialised here only so GetMyIP can be read from it.
_ss.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");
try {
_myip = _ss.GetMyIP();
_tmp = new String[(int) (0)];
java.util.Arrays.fill(_tmp,"");
_ifn = _runshellcommand(_ba,"netcfg | grep '"+_myip+"'").trim();
// Tabs and spaces both become colons so one Split on ":" breaks the line into fields; a line
// starting "wlan0<TAB>UP" yields wlan0 as the first field.
_ifn = _ifn.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),":");
_ifn = _ifn.replace(" ",":");
anywheresoftware.b4a.keywords.Common.Log(_ifn);
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_ifn);
_s = _tmp[(int) (0)];
// An empty first field, as when grep matched nothing or the line began with whitespace, selects
// rmnet0.
if ((_s).equals("")) { 
_s = "rmnet0";};
 } 
       catch (Exception e17) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
 };
return _s;
}
/**
 * On API level 9 and later it returns Build.SERIAL. On older levels, which lack that field, a
 * random number is made once, saved in the internal file __id and read back on later calls, so the
 * ID stays the same across runs.
 */
public static String  _getdeviceid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _id = "";
int _seed = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
_id = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
// Rnd includes the lower bound and excludes the upper, so the seed lies from 268435456 to
// 2147483646 and always prints with at least nine digits.
_seed = anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (2147483647));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_seed));
_id = BA.NumberToString(_seed);
 };
 }else {
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 };
return _id;
}
/**
 * Returns True unless the text is non-empty and not the literal word "null": "" and "null" give
 * True, "x" gives False. Any exception leaves the default True.
 */
public static boolean  _isnullorempty(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
boolean _f = anywheresoftware.b4a.keywords.Common.True;
try {
if (!(_s).equals("") && (_s)!=(null) && !(_s).equals("null") && _s.length()!=0) { 
_f = anywheresoftware.b4a.keywords.Common.False;};
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
 };
return _f;
}
/**
 * Runs id through su and treats the device as rooted when the output contains "id=0" or "root".
 * The runner's failure text "CMD ROOT Error" has ROOT only in capitals and indexOf is
 * case-sensitive, so a failed su call gives False.
 */
public static boolean  _isrooted(anywheresoftware.b4a.BA _ba) throws Exception{
String _s = "";
boolean _res = false;
_s = _runsucommand(_ba,"id");
anywheresoftware.b4a.keywords.Common.Log(_s);
if (_s.indexOf("id=0")>-1 || _s.indexOf("root")>-1) { 
_res = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log("Root OK");
 }else {
_res = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("Root KO");
 };
return _res;
}
/**
 * Greps ps output for the given name through su and kills the first PID it finds with kill -9.
 * Returns True after a kill and also when no PID is found; only an exception gives False.
 */
public static boolean  _killprocess(anywheresoftware.b4a.BA _ba,String _sprocess) throws Exception{
boolean _res = false;
anywheresoftware.b4a.phone.Phone _p = null;
int _a = 0;
String _s = "";
String _ps_path = "";
String[] _tmp = null;
_res = anywheresoftware.b4a.keywords.Common.True;
_p = new anywheresoftware.b4a.phone.Phone();
_a = _p.getSdkVersion();
try {
// The ps options depend on the API level read above: level 26 and later use ps -e to list every
// process.
if (_a>=26) { 
_ps_path = "ps -e";}
else {
_ps_path = "ps";};
_tmp = new String[(int) (0)];
java.util.Arrays.fill(_tmp,"");
_s = _runsucommand(_ba,_ps_path+" | grep '"+_sprocess+"'").trim();
// Runs of spaces turn into runs of colons, leaving empty fields that IsNumber rejects. For "root
// 1234  1 ..." the fields are root, "", "", 1234, ... and 1234 is the PID killed.
_s = _s.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),":");
_s = _s.replace(" ",":");
anywheresoftware.b4a.keywords.Common.Log(_s);
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_s);
{
final int step14 = 1;
final int limit14 = (int) (_tmp.length-1);
// _a, which held the SDK level, is reused as the loop index.
_a = (int) (0) ;
for (;(step14 > 0 && _a <= limit14) || (step14 < 0 && _a >= limit14) ;_a = ((int)(0 + _a + step14))  ) {
// the first field is skipped; the first numeric field after it is taken as the PID
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tmp[_a]) && _a!=0) { 
anywheresoftware.b4a.keywords.Common.Log("KILL PROCESS "+_sprocess+" PID:"+_tmp[_a]);
_runsucommand(_ba,"kill -9 "+_tmp[_a]);
return _res;
 };
 }
};
 } 
       catch (Exception e39) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e39);
_res = anywheresoftware.b4a.keywords.Common.False;
 };
return _res;
}
/**
 * Appends one trimmed line prefixed with "- " to Tether.log in the internal folder; the True
 * argument opens the file for appending, and closing the writer on each call flushes the line.
 * Always returns the empty string.
 */
public static String  _writelog(anywheresoftware.b4a.BA _ba,String _message) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tether.log",anywheresoftware.b4a.keywords.Common.True).getObject()));
_writer.WriteLine("- "+_message.trim());
_writer.Close();
return "";
}
/**
 * Has no process globals to initialise and only returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes a runner that starts su with /system/bin/sh as its shell, passing the script argument and
 * -c and feeding the command file on standard input, then runs that runner with sh. Returns stdout
 * plus any stderr, or "CMD ROOT Error" if an exception occurs.
 */
public static String  _runrootscript(anywheresoftware.b4a.BA _ba,String _script,String _cmd) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _suscript_path = "";
String _c_file = "";
String _suscript_c = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbo = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
String _serr = "";
String _res = "";
try {
_p = new anywheresoftware.b4a.phone.Phone();
_sbo = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_suscript_path = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_c_file = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
_suscript_c = "su -s /system/bin/sh "+_script+" -c < "+_c_file;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner",_suscript_c);
// exit after cmd ends the shell once the command has run.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command",_cmd+"\nexit");
_sbo.Initialize();
_sbe.Initialize();
// sh gets the runner's path as its only argument; the two builders collect stdout and stderr.
_p.Shell("sh",new String[]{_suscript_path},(StringBuilder)(_sbo.getObject()),(StringBuilder)(_sbe.getObject()));
// The runner and command names are fixed and shared with _runshellcommand and _runsucommand in the
// cache folder, so calls that overlap in time would overwrite each other's files.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
// Stderr text is appended after " Error: ", so when both streams have text the result looks like
// "ok Error: denied".
if (_sbe.getLength()>0) { 
_serr = " Error: "+_sbe.ToString();};
_res = _sbo.ToString()+_serr;
 } 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
_res = "CMD ROOT Error";
 };
return _res;
}
/**
 * Keeps its files in the internal folder rather than the cache and nests two su calls: the runner
 * is "su < command", and the command file holds an su -s line that runs cmd wrapped in single
 * quotes, followed by exit. A cmd containing a single quote ends that quoted argument early.
 */
public static String  _runrootcommand(anywheresoftware.b4a.BA _ba,String _script,String _cmd) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _suscript_path = "";
String _c_file = "";
String _suscript_c = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbo = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
String _serr = "";
String _res = "";
try {
_p = new anywheresoftware.b4a.phone.Phone();
_sbo = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_suscript_c = "su -s /system/bin/sh "+_script+" -c '"+_cmd+"'";
_suscript_path = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
_c_file = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner","su < "+_c_file);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command",_suscript_c+"\nexit");
_sbo.Initialize();
_sbe.Initialize();
_p.Shell("sh",new String[]{_suscript_path},(StringBuilder)(_sbo.getObject()),(StringBuilder)(_sbe.getObject()));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"command");
if (_sbe.getLength()>0) { 
_serr = " Error: "+_sbe.ToString();};
_res = _sbo.ToString()+_serr;
 } 
       catch (Exception e30) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e30);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
_res = "CMD ROOT Error";
 };
return _res;
}
/**
 * Runs cmd with plain sh and no su: the runner is "sh < command" and the command file holds cmd
 * plus exit. Output uses the same stdout plus " Error: " stderr form, and exceptions return "CMD
 * Error".
 */
public static String  _runshellcommand(anywheresoftware.b4a.BA _ba,String _cmd) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _suscript_path = "";
String _sh_file = "";
String _suscript_c = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbo = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
String _serr = "";
String _res = "";
try {
_p = new anywheresoftware.b4a.phone.Phone();
_sbo = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_suscript_path = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_sh_file = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
_suscript_c = "sh < "+_sh_file;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner",_suscript_c);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command",_cmd+"\nexit");
_sbo.Initialize();
_sbe.Initialize();
_p.Shell("sh",new String[]{_suscript_path},(StringBuilder)(_sbo.getObject()),(StringBuilder)(_sbe.getObject()));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
if (_sbe.getLength()>0) { 
_serr = " Error: "+_sbe.ToString();};
_res = _sbo.ToString()+_serr;
 } 
       catch (Exception e29) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e29);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
_res = "CMD Error";
 };
return _res;
}
/**
 * Works like _runshellcommand but feeds the command file to su, so cmd runs in su's shell;
 * exceptions return "CMD ROOT Error", the text _isrooted relies on not matching.
 */
public static String  _runsucommand(anywheresoftware.b4a.BA _ba,String _cmd) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _suscript_path = "";
String _s_file = "";
String _suscript_c = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbo = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
String _serr = "";
String _res = "";
try {
_p = new anywheresoftware.b4a.phone.Phone();
_sbo = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_suscript_path = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_s_file = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
_suscript_c = "su < "+_s_file;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner",_suscript_c);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command",_cmd+"\nexit");
_sbo.Initialize();
_sbe.Initialize();
_p.Shell("sh",new String[]{_suscript_path},(StringBuilder)(_sbo.getObject()),(StringBuilder)(_sbe.getObject()));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
if (_sbe.getLength()>0) { 
_serr = " Error: "+_sbe.ToString();};
_res = _sbo.ToString()+_serr;
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
_res = "CMD ROOT Error";
 };
return _res;
}
/**
 * Switches mobile data by calling setMobileDataEnabled on the connectivity system service through
 * reflection. The flag goes through ObjectToString and is parsed back as java.lang.boolean, so
 * false travels as "false". Exceptions are logged and swallowed, and the method always returns the
 * empty string.
 */
public static String  _setmobiledata(anywheresoftware.b4a.BA _ba,boolean _req) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.RunMethod2("setMobileDataEnabled",BA.ObjectToString(_req),"java.lang.boolean");
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
 };
return "";
}
/**
 * Same reflection pattern, calling setWifiEnabled on the wifi system service.
 */
public static String  _setwifienabled(anywheresoftware.b4a.BA _ba,boolean _req) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod2("getSystemService","wifi","java.lang.String");
_r.RunMethod2("setWifiEnabled",BA.ObjectToString(_req),"java.lang.boolean");
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
 };
return "";
}
/**
 * The resumable sub runs until its first Sleep(0) and then returns here, so the caller continues
 * at once while the rest of the loop runs from the message queue until the target time passes.
 */
public static void  _wait(anywheresoftware.b4a.BA _ba,int _millis) throws Exception{
ResumableSub_Wait rsub = new ResumableSub_Wait(null,_ba,_millis);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
// Waits until the target time has passed, yielding with Sleep(0) on every pass.
public static class ResumableSub_Wait extends BA.ResumableSub {
public ResumableSub_Wait(tools parent,anywheresoftware.b4a.BA _ba,int _millis) {
this.parent = parent;
this._ba = _ba;
this._millis = _millis;
}
tools parent;
anywheresoftware.b4a.BA _ba;
int _millis;
/**
 * End time in ticks, now plus millis, set once in state 0.
 */
long _targettime = 0L;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 means finished, and any later resume returns at once.
            case -1:
return;

case 0:
state = 1;
_targettime = 0L;
// With millis of 0 or less the target has already passed, so state 1 moves straight to state 4 and
// the sub ends without sleeping.
_targettime = anywheresoftware.b4a.keywords.DateTime.getNow()+_millis;
if (true) break;

case 1:
//do while
state = 4;
while (_targettime>anywheresoftware.b4a.keywords.DateTime.getNow()) {
state = 3;
if (true) break;
}
if (true) break;

case 3:
state = 1;
// Sleep saves this object and returns; the framework later calls resume, which lands in state 5
// and goes back to state 1 to test the time again.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
