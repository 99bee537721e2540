/*
 * Drives a home-screen widget that shows and toggles the tethering access point. Broadcasts reach
 * the nested receiver, which starts the service. Start intents go through Service_Start to the
 * remote views, which raise the Rv_ subs. A tap reloads settings from the tether module, shows a
 * gray image, and then either switches the access point off (red) or runs a license check whose
 * Lc_ callbacks switch it on (green) or log the failure. The lifecycle methods keep one
 * process-wide BA, which every static sub uses to raise events and update the widget.
 */
package net.torvetra.wifitetherrouter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wifitetherrouterwidget extends Service {
	/**
	 * Forwards every broadcast to the service, wrapping the original intent as the extra
	 * "b4a_internal_intent" so the start logic can recover it; a null intent is forwarded without
	 * the extra.
	 */
	public static class wifitetherrouterwidget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (wifitetherrouterwidget) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, wifitetherrouterwidget.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below reach other modules through
     * it, so they need a created service.
     */
    static wifitetherrouterwidget mostCurrent;
	/**
	 * Static, so it is built once per process and kept across service restarts; every event is
	 * raised through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return wifitetherrouterwidget.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runs only on the first creation in a process. It builds the BA and runs the main
        // module's initializeProcessGlobals by reflection; any failure there becomes a
        // RuntimeException that aborts creation. It then loads this class's subs so raiseEvent can
        // find them by name.
        if (processBA == null) {
			processBA = new BA(this, null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.wifitetherrouterwidget");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.wifitetherrouterwidget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Service_Create is raised here only when the starter helper allows it; otherwise
        // onStartCommand queues it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {

				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (wifitetherrouterwidget) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
		processBA.runHook("oncreate", this, null);
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Legacy entry point that forwards with zero flags and a zero start id.
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A false result means creation was deferred. In that case Service_Create and the start
    	// handling are queued together to run in that order, and the wait is cleared afterwards.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (wifitetherrouterwidget) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, the system does not restart the service on its own after the
		// process is killed.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (wifitetherrouterwidget) Start **");
    	// Looks up the Service_Start sub loaded in onCreate. If it declares a parameter, the
    	// intent is wrapped for it; otherwise it is raised with no arguments. Nothing is raised
    	// when the sub is absent.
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
            BA.LogInfo("** Service (wifitetherrouterwidget) Destroy **");
		    processBA.raiseEvent(null, "service_destroy");
        // These are cleared only after Service_Destroy has run, so the destroy sub can still use
        // them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared widget state: the remote views built in Service_Create, and one bitmap that each sub
 * re-initializes with the image for the current state.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _remoteviews = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public static anywheresoftware.b4a.objects.LicenseCheckerWrapper _licensechecker = null;
public static String _licensekey = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public net.torvetra.wifitetherrouter.main _main = null;
public net.torvetra.wifitetherrouter.apconfig _apconfig = null;
public net.torvetra.wifitetherrouter.clientlist _clientlist = null;
public net.torvetra.wifitetherrouter.configdhcp _configdhcp = null;
public net.torvetra.wifitetherrouter.wifitetherrouterservice _wifitetherrouterservice = null;
public net.torvetra.wifitetherrouter.tools _tools = null;
public net.torvetra.wifitetherrouter.tether _tether = null;
/**
 * On a tap the image turns gray while the change is pending. With the access point off, a license
 * check starts and Lc_Allow later turns it on and shows green. With it on, it is switched off at
 * once and red is shown.
 */
public static String  _imageview_widget_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Widget");
mostCurrent._tether._loadsettings /*String*/ (processBA);
_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"widgetgray.png");
_remoteviews.SetImage(processBA,"ImageView_Widget",(Object)(_bitmap.getObject()));
_remoteviews.UpdateWidget(processBA);
if (mostCurrent._tether._apenabled /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_checklicense();
 }else {
mostCurrent._tether._setapenabled /*String*/ (processBA,anywheresoftware.b4a.keywords.Common.False);
_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"widgetred.png");
_remoteviews.SetImage(processBA,"ImageView_Widget",(Object)(_bitmap.getObject()));
_remoteviews.UpdateWidget(processBA);
 };
return "";
}
/**
 * Runs when the license check passes, enabling the access point and showing the green image.
 */
public static String  _lc_allow() throws Exception{
mostCurrent._tether._setapenabled /*String*/ (processBA,anywheresoftware.b4a.keywords.Common.True);
_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"widgetgreen.png");
_remoteviews.SetImage(processBA,"ImageView_Widget",(Object)(_bitmap.getObject()));
_remoteviews.UpdateWidget(processBA);
return "";
}
/**
 * Only logs the failure, so the widget keeps the image it had, which is gray after a tap.
 */
public static String  _lc_dontallow() throws Exception{
mostCurrent._tools._writelog /*String*/ (processBA,"****** License Check Failed ******");
return "";
}
public static String  _lc_error(String _msg) throws Exception{
mostCurrent._tools._writelog /*String*/ (processBA,"****** License Check Failed Error: "+_msg+"******");
return "";
}
/**
 * Creates the shared widget objects during process-global initialization, before any other sub
 * here uses them.
 */
public static String  _process_globals() throws Exception{
_remoteviews = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_licensechecker = new anywheresoftware.b4a.objects.LicenseCheckerWrapper();
_licensekey = "";
_licensekey = BA.__b(new byte[]{},310783);
return "";
}
public static String  _rv_disabled() throws Exception{
// Handles the rv Disabled event by stopping this service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _service_create() throws Exception{
// The "rv" event prefix routes widget events to the Rv_ subs, and the first update pushes the
// layout to the widget.
_remoteviews = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.wifitetherrouterwidget_layout,"rv","");
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// HandleWidgetEvents consumes the intent when it is a widget event and raises the matching Rv_
// sub; both outcomes end the sub.
if (_remoteviews.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()))) { 
if (true) return "";
 };
return "";
}
public static String  _checklicense() throws Exception{
// The "lc" prefix routes results to Lc_Allow, Lc_DontAllow and Lc_Error, and the id from
// GetDeviceId identifies this device to the check.
_licensechecker.Initialize("lc",_getdeviceid(),_licensekey,"".getBytes("UTF8"));
_licensechecker.CheckAccess(processBA);
return "";
}
public static String  _updatewidget() throws Exception{
// Settings are reloaded first so the image matches the stored access point state: red when off,
// green when on.
mostCurrent._tether._loadsettings /*String*/ (processBA);
// Start from a new bitmap before loading the image for the current state
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (mostCurrent._tether._apenabled /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"widgetred.png");
_remoteviews.SetImage(processBA,"ImageView_Widget",(Object)(_bitmap.getObject()));
_remoteviews.UpdateWidget(processBA);
 }else {
_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"widgetgreen.png");
_remoteviews.SetImage(processBA,"ImageView_Widget",(Object)(_bitmap.getObject()));
_remoteviews.UpdateWidget(processBA);
 };
return "";
}
public static String  _getdeviceid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _n = 0;
// Build fields are read through reflection rather than referenced directly.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Below API 9 there is no Build.SERIAL, so a random id is kept in a file instead
if (((int) BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"")) { 
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"");
 }else {
// The random id is written to internal storage so later calls read the same value back instead of
// drawing a new one.
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0x10000000),(int) (0x7fffffff));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"",BA.NumberToString(_n));
if (true) return BA.NumberToString(_n);
 };
 }else {
// On API 9 and above the id is Build.SERIAL, read by reflection and converted to a string.
if (true) return BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 };
return "";
}
}
