/*
 * Runs a foreground service that keeps a hotspot's notification up, counts the traffic on one
 * network interface and can switch itself off on a timer. On start, the service shows an ongoing
 * notification and finds the active interface by running "ip addr" through a shell. It then loads
 * the stored settings and captures the current receive and transmit counters from /proc/net/dev,
 * and a 400 ms timer turns the counter growth into megabyte totals for the main screen. On
 * destroy, it removes the notification, saves the running totals back to the settings file and
 * disables the auto-off timer. All of this state lives in static fields, and the static methods
 * reach the service instance and the other modules through mostCurrent.
 */
package net.torvetra.wifitetherrouter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import barxdroid.NotificationBuilder.NotificationBuilder;

public class wifitetherrouterservice extends Service {

    public static Class<?> getObject() {
        return wifitetherrouterservice.class;
    }

	@Override
	public void onCreate() {
        super.onCreate();
        // Set before anything else because the static methods reach the ServiceHelper and the
        // sibling modules through this reference.
        mostCurrent = this;
    	// The process-wide BA is built only once, so the global setup and sub loading below run on
    	// the first create in a process, not on later re-creations of the service.
    	if (processBA == null) {
            processBA = new BA(this, null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.wifitetherrouterservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Looks up the main module by reflection from the package name and runs its
                // process-globals setup; any failure aborts creation with a RuntimeException.
                Class<?> awesomeStarterClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                awesomeStarterClass.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name, and raiseEvent and handleStart later look them
            // up in htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.wifitetherrouterservice", processBA, _service, Common.Density);
		}
        // When the starter cannot run yet, service_create is not raised here; onStartCommand
        // raises it later from its wait-for-layout runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (wifitetherrouterservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, handleStart runs through it; otherwise the
    	// else branch queues both the deferred create event and the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
;
        else {
        	ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (wifitetherrouterservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate this service on its own after the process is killed.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (wifitetherrouterservice) Start **");
    	// The start handler is optional, and when it declares a parameter it receives the
    	// launching intent wrapped by the starter helper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (wifitetherrouterservice) Destroy **");
        // service_destroy runs while processBA.service still points here, so its notification and
        // timer calls still have a live service.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Fires TimerTraffic_Tick every 400 ms while monitoring is on.
 */
public static anywheresoftware.b4a.objects.Timer _traffictimer = null;
/**
 * Raw interface byte counters captured when monitoring starts, and each tick subtracts them.
 */
public static float _starttxbytes = 0f;
public static float _startrxbytes = 0f;
public static net.torvetra.wifitetherrouter.keyvaluestore _settingsstore = null;
public static net.torvetra.wifitetherrouter.apconfig._wificfg _wifisettings = null;
/**
 * Running totals in megabytes that already include the totals loaded from the settings file.
 */
public static float _totaldata = 0f;
public static float _txdata = 0f;
public static float _rxdata = 0f;
/**
 * One-shot timer, because its tick handler disables it after the first firing.
 */
public static anywheresoftware.b4a.objects.Timer _autooffstoptimer = null;
/**
 * Interface found at start, and it is only logged during monitoring.
 */
public static String _interface = "";
public net.torvetra.wifitetherrouter.main _main = null;
public net.torvetra.wifitetherrouter.apconfig _apconfig = null;
public net.torvetra.wifitetherrouter.clientlist _clientlist = null;
public net.torvetra.wifitetherrouter.configdhcp _configdhcp = null;
public net.torvetra.wifitetherrouter.tools _tools = null;
public net.torvetra.wifitetherrouter.tether _tether = null;
public net.torvetra.wifitetherrouter.wifitetherrouterwidget _wifitetherrouterwidget = null;
/**
 * Returns the last field of the "ip addr" line that contains this device's IP. It falls back to
 * the configured tether interface when that field is empty or any step throws.
 */
public static String  _getactiveinterface() throws Exception{
String _r = "";
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
String _ip = "";
String[] _ip_data = null;
_r = "";
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_ip = "";
// Port 0 only gives a socket from which GetMyIP can read the local address.
_ss.Initialize(processBA,(int) (0),"");
try { _ip = _ss.GetMyIP();
_ip_data = new String[(int) (0)];
java.util.Arrays.fill(_ip_data,"");
// The interface name is the last field of the "ip addr" line holding this IP
_r = _runshellcommand("ip addr | grep '"+_ip+"'").trim().replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),":").replace(" ",":");
_ip_data = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_r);
_r = _ip_data[(int) (_ip_data.length-1)];
// Empty shell output splits into one empty field, which lands here.
if ((_r).equals("")) { 
anywheresoftware.b4a.keywords.Common.Log("Can't Get Connected Interfaces, Using by Default WiFi Tether Interface "+_wifisettings.Interface);
mostCurrent._tools._writelog(processBA,"Can't Get Connected Interfaces, Using by Default WiFi Tether Interface "+_wifisettings.Interface);
if (true) return _wifisettings.Interface;
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
anywheresoftware.b4a.keywords.Common.Log("Exception: Can't Get Connected Interfaces, Using by Default WiFi Tether Interface "+_wifisettings.Interface);
mostCurrent._tools._writelog(processBA,"Exception: Can't Get Connected Interfaces, Using by Default WiFi Tether Interface "+_wifisettings.Interface);
if (true) return _wifisettings.Interface;
 };
if (true) return _r;
return "";
}
private ServiceHelper _service;
public static BA processBA;
/**
 * Passing true makes the service foreground under notification id 1, with a stop action and a tap
 * both going to the main activity. Passing false posts a bare notification under the same id and
 * then leaves the foreground state. Errors are logged and not rethrown.
 */
public static String  _shownotification(boolean _shown) throws Exception{
NotificationBuilder n = null;
try { n = new NotificationBuilder();
if (_shown) { 
n.Initialize(processBA);
n.setSmallIcon("iconnotify");
n.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
n.setContentTitle(mostCurrent._main._strtitle);
n.setContentText(mostCurrent._main._strnotifybody);
n.setCustomSound("");
n.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
n.setShowTime(anywheresoftware.b4a.keywords.Common.True);
n.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
n.AddAction(processBA,"stopap",mostCurrent._main._strstopap,"StopAp",(Object)(mostCurrent._main.getObject()));
n.setActivity(processBA,(Object)(mostCurrent._main.getObject()));
// StartForeground ties the ongoing notification to this service, and the later StopForeground call
// releases it.
mostCurrent._service.StartForeground((int) (1),n.GetNotification(processBA));
 }else {
n.Initialize(processBA);
n.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
n.setCustomSound("");
n.Notify(processBA,(int) (1));
mostCurrent._service.StopForeground((int) (1));
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
/**
 * Resets every static to a fresh timer, store or settings object and every counter to zero.
 */
public static String  _process_globals() throws Exception{
_traffictimer = new anywheresoftware.b4a.objects.Timer();
_starttxbytes = 0f;
_startrxbytes = 0f;
_settingsstore = new net.torvetra.wifitetherrouter.keyvaluestore();
_wifisettings = new net.torvetra.wifitetherrouter.apconfig._wificfg();
_totaldata = 0f;
_txdata = 0f;
_rxdata = 0f;
_autooffstoptimer = new anywheresoftware.b4a.objects.Timer();
_interface = "";
return "";
}
/**
 * Writes the command, followed by "exit", to a cache file. It writes a runner script that pipes
 * that file into sh, then runs the runner and returns the captured stdout. On an exception it logs
 * stderr and stdout and still returns whatever stdout holds.
 */
public static String  _runshellcommand(String _cmd) throws Exception{
StringBuilderWrapper _stderr = null;
StringBuilderWrapper _stdout = null;
String _runner = "";
String _command = "";
try { _stdout = new StringBuilderWrapper();
_stderr = new StringBuilderWrapper();
new Phone();
// The command is written to a cache file that a runner script feeds to sh
_runner = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_command = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","sh < "+_command);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command",_cmd+"\nexit");
_stdout.Initialize();
_stderr.Initialize();
Phone.Shell("sh",new String[]{_runner},_stdout.getObject(),_stderr.getObject());
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.Log("Error: "+BA.ObjectToString(_stderr)+BA.ObjectToString(_stdout));
 };
return BA.ObjectToString(_stdout);
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// The notification goes first. Stopping traffic monitoring then saves the running totals to the
// settings file.
_shownotification(anywheresoftware.b4a.keywords.Common.False);
_settrafficmonitoring(anywheresoftware.b4a.keywords.Common.False);
if (_wifisettings.TimerAutoOff==anywheresoftware.b4a.keywords.Common.True) { 
_autooffstoptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Order matters here. The active interface is found before the stored settings are loaded, so its
 * fallback uses the freshly initialized settings. Traffic monitoring loads the stored settings,
 * and only after that does the auto-off timer read TimerAutoOff and its interval.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_wifisettings.Initialize();
_shownotification(anywheresoftware.b4a.keywords.Common.True);
_interface = _getactiveinterface();
_settrafficmonitoring(anywheresoftware.b4a.keywords.Common.True);
_startautoofftimer();
return "";
}
/**
 * A missing file leaves the current settings object untouched.
 */
public static String  _loadwificonfig() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat")) { 
_settingsstore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
_wifisettings = (net.torvetra.wifitetherrouter.apconfig._wificfg)(_settingsstore._getobject("WiFiCfg"));
_settingsstore._close();
 };
return "";
}
/**
 * Overwrites the whole stored "WiFiCfg" object with the current settings, totals included.
 */
public static String  _savewificonfig() throws Exception{
_settingsstore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
_settingsstore._putobject("WiFiCfg",(Object)(_wifisettings));
_settingsstore._close();
return "";
}
public static String  _startautoofftimer() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Check for Timer Auto On");
// Initialize gives a 15-minute default, and the timer is disabled right away so that it runs only
// when auto-off is on.
_autooffstoptimer.Initialize(processBA,"TimerOff",(long) (15*60*1000L));
_autooffstoptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_wifisettings.TimerAutoOff==anywheresoftware.b4a.keywords.Common.True) { 
// Interval index 0..3 selects 15, 30, 45 or 60 minutes
switch (BA.switchObjectToInt(_wifisettings.TimerAutoOffInterval,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_autooffstoptimer.setInterval((long) (15*60*1000));
 break; }
case 1: {
_autooffstoptimer.setInterval((long) (30*60*1000));
 break; }
case 2: {
_autooffstoptimer.setInterval((long) (45*60*1000));
 break; }
case 3: {
_autooffstoptimer.setInterval((long) (60*60*1000));
 break; }
}
;
_autooffstoptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("Auto Off Timer Started");
 };
return "";
}
/**
 * Sets the main module's alert flag either way. If the main activity is paused it is started;
 * otherwise its TurnOffByTimer sub is called. The timer is then disabled, so auto-off fires once
 * per start.
 */
public static String  _timeroff_tick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())) { 
mostCurrent._main._timerautooffalert = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 }else {
mostCurrent._main._timerautooffalert = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"TurnOffByTimer");
 };
_autooffstoptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _timertraffic_tick() throws Exception{
String _txbytesstring = "";
int _et = 0;
String _rxbytesstring = "";
int _at = 0;
String _netdev = "";
String[] _data = null;
String _edata = "";
float _downdata = 0f;
float _updata = 0f;
try { _txbytesstring = "";
_rxbytesstring = "";
_netdev = anywheresoftware.b4a.keywords.Common.File.ReadString("/proc/net/dev","");
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
// Takes /proc/net/dev from the first occurrence of the interface name onward, drops the "name:"
// prefix and turns spaces into separators.
_edata = _netdev.substring(_netdev.indexOf(_wifisettings.Interface)).replace(_wifisettings.Interface+":","").replace(" ",";");
_data = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_edata);
// First number on the interface line is received bytes; seven more receive counters follow, then
// transmitted bytes
{
final int step11 = 1;
final int limit11 = (int) (_data.length-1);
_et = (int) (0) ;
for (;_et <= limit11 ;_et = _et + step11 ) {
// Runs of spaces leave empty fields, so IsNumber skips them until the first counter.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data[_et])) { 
_rxbytesstring = _data[_et];
{
final int step15 = 1;
final int limit15 = (int) (_data.length-1);
_at = (int) (_et+1) ;
int _fields = 0;
for (;_at <= limit15 ;_at = _at + step15 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data[_at]) && ++_fields == 8) { 
_txbytesstring = _data[_at];
if (true) break;
 };
 }
};
if (true) break;
 };
 }
};
// If no counter was found, parsing the empty string throws, and the catch below logs it; the
// totals then keep their previous values.
_downdata = (float) (Double.parseDouble(_rxbytesstring)-_startrxbytes);
_updata = (float) (Double.parseDouble(_txbytesstring)-_starttxbytes);
// Byte deltas in megabytes, added to the saved totals
_rxdata = (float) ((_downdata/(double)(1024*1024))*100000/(double)100000)+_wifisettings.RxDataTotal;
_txdata = (float) ((_updata/(double)(1024*1024))*100000/(double)100000)+_wifisettings.TxDataTotal;
_totaldata = (float) (_rxdata+_txdata);
// Only TotalData is written into the settings on each tick, while the per-direction totals are
// copied in when monitoring stops.
_wifisettings.TotalData = _totaldata;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
// The UI refresh is skipped while the main activity is paused, but the totals still update.
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"RefreshTrafficUI",(Object)(_rxdata),(Object)(_txdata));};
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
/**
 * Passing true loads the settings, records the current counters as the baseline and starts the 400
 * ms traffic timer. Passing false stops the timer and saves the running totals. Errors are logged
 * and not rethrown.
 */
public static String  _settrafficmonitoring(boolean _tstate) throws Exception{
String _txbytesstring = "";
int _et = 0;
String _rxbytesstring = "";
int _at = 0;
String _edata = "";
String _netdev = "";
String[] _data = null;
try { if (_tstate==anywheresoftware.b4a.keywords.Common.True) { 
_loadwificonfig();
// The running totals start from the stored ones, so a stop before the first tick saves them unchanged.
_rxdata = _wifisettings.RxDataTotal;
_txdata = _wifisettings.TxDataTotal;
_totaldata = _wifisettings.TotalData;
anywheresoftware.b4a.keywords.Common.Log("Enabling Traffic Counter");
mostCurrent._tools._writelog(processBA,"\n");
mostCurrent._tools._writelog(processBA,"Enabling Traffic Counter");
anywheresoftware.b4a.keywords.Common.Log("Monitoring Interface: "+_interface);
mostCurrent._tools._writelog(processBA,"Monitoring Interface: "+_interface);
mostCurrent._tools._writelog(processBA,"\n");
_txbytesstring = "";
_rxbytesstring = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
_et = 0;
_at = 0;
_edata = "";
_netdev = anywheresoftware.b4a.keywords.Common.File.ReadString("/proc/net/dev","");
_netdev.substring(_netdev.indexOf(_interface)).replace(_interface+":","").replace(" ",";");
_edata = _netdev.substring(_netdev.indexOf(_wifisettings.Interface)).replace(_wifisettings.Interface+":","").replace(" ",";");
_data = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_edata);
// Remember the current received and transmitted byte counters as the start values
{
final int step28 = 1;
final int limit28 = (int) (_data.length-1);
_et = (int) (0) ;
for (;_et <= limit28 ;_et = _et + step28 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data[_et])) { 
_rxbytesstring = _data[_et];
// The baseline is taken with the same field walk that the tick uses, so the tick's deltas start at
// zero.
_startrxbytes = (float) (Double.parseDouble(_rxbytesstring));
{
final int step32 = 1;
final int limit32 = (int) (_data.length-1);
_at = (int) (_et+1) ;
int _fields = 0;
for (;_at <= limit32 ;_at = _at + step32 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_data[_at]) && ++_fields == 8) { 
_txbytesstring = _data[_at];
_starttxbytes = (float) (Double.parseDouble(_txbytesstring));
if (true) break;
 };
 }
};
if (true) break;
 };
 }
};
// The timer starts only after the baseline is set; if an earlier step throws, the catch is reached
// and monitoring never starts.
_traffictimer.Initialize(processBA,"TimerTraffic",(long) (400));
_traffictimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_traffictimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Stopping saves the running totals so that the next start continues from them. This relies on
// _rxdata and _txdata already including the old totals, since the start and the tick put them in.
_wifisettings.TxDataTotal = _txdata;
_wifisettings.RxDataTotal = _rxdata;
_wifisettings.TotalData = _totaldata;
_savewificonfig();
 };
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
/**
 * Wraps any received broadcast as the "b4a_internal_intent" extra and starts this service through
 * the starter helper.
 */
public static class wifitetherrouterservice_BR extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (wifitetherrouterservice) OnReceive **");
		android.content.Intent in = new android.content.Intent(context, wifitetherrouterservice.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }

}
    /**
     * Set in onCreate and cleared in onDestroy, so static code that uses it after destroy sees
     * null.
     */
    static wifitetherrouterservice mostCurrent;
}
