/*
 * Runs the app's main screen, which has the access point toggle, the traffic labels, the SSID and
 * the keep-screen-on box. It also turns Android lifecycle, menu, key and permission callbacks into
 * named events such as activity_create and activity_resume. onCreate builds the static processBA
 * once per process and posts WaitForLayout. Once the layout has a size, afterFirstLayout builds
 * activityBA, runs the process and activity globals, and raises create and then resume.
 * mostCurrent, isFirst and afterFirstLayout are static and shared by every instance, so callbacks
 * and runnables check that their instance is still current before acting. Turning the AP on or off
 * goes through tether._setapenabled.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume, and cleared in onPause for the current instance. The static
	 * subs below reach views and the window through it, and the runnables compare against it to
	 * skip stale instances.
	 */
	public static main mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a measured layout. Once it is true,
	 * further WaitForLayout runs return at once, so creation runs at most once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create has been raised. It reaches that event
	 * as firsttime, so AutoStart in _activity_create is tried only on that first create.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so each module's _process_globals runs once per process
     * even when the activity is created again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly so a paused instance can still be collected. It is set in onPause when the
     * instance is not finishing, and cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, which asks whether activity_keypress exists and caches the
     * answer for later presses.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so only the first instance in the process builds it and loads its
        // subs. Later instances reuse it and instead finish a paused earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // A paused earlier instance of this activity is finished so that only one instance
            // stays on screen.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The activity is marked paused until creation completes after the first layout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The earlier instance's activityBA is dropped here. The new one is stored only in
        // afterFirstLayout, once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset because the static flag may still be true from an earlier instance, which would
        // make WaitForLayout return without creating this one.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms post happens only when startFromActivity returns true; the same WaitForLayout
        // object is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout's size to
     * its measured size and runs the one-time creation. It stops early if the activity went away
     * or creation already ran.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured pixel size, for example 1080 by 1920,
            // replacing whatever width and height rules they held.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was being measured. Only the
        // current instance builds the BA state.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before activity_create, because _activity_create and
        // tether._loadsettings use tether._wificfg, which tether._process_globals creates. The
        // globals event then creates this instance's _keyvaluestore.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the create event, so any later create in the same process passes
        // false.
        isFirst = false;
        // The create event may open another activity or finish this one. The resume event is
        // raised only if this instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called by reflection so the code also runs where the method is not available. It
                // rebuilds the menu from items added during create.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addMenuItem(B4AMenuItem item) {
        // Items are collected during create. onCreateOptionsMenu turns them into entries, and the
        // menu rebuild requested in afterFirstLayout makes them appear.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // onOptionsItemSelected then turns a home press into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true stands in for the menu built below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, false is returned and no options menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Flag value 1 shows the item in the action bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased, so an item whose event name is Save raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returns true whatever the hook did, so the menu is still shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the sender of the click event.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is handled in a posted runnable and the key is consumed at
            // once. Otherwise the keypress event runs directly.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // The event runs at once. When it returns false for a key other than Back, the key
                // falls through to the default handling below.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result from the event consumes the key. A false result on Back
            // finishes the activity. For other keys, a false result passes the key on to the
            // default handling.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As in onKeyDown, a null or true result consumes the key, and false passes it on to
            // the default handling.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets activity_resume read its extras through GetStartingIntent
        // when the activity is brought back rather than created. One such extra is the
        // notification's StopAp action.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing does nothing before creation finishes or for an instance that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent null, a pending WaitForLayout or ResumeMessage does nothing until
        // onResume sets it again.
        mostCurrent = null;
        // previousOne is kept only when the activity is paused without finishing, so the next
        // onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs finishing, so the next onCreate skips that step.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after onCreate. That resume event comes
        // from afterFirstLayout instead, so it is not raised twice.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds a weak reference to the activity. The resume event fires only if that activity is
     * still current when the message runs, and the check is repeated after logging.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // mostCurrent is read once into mc, so both checks and the event use the same
            // instance.
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook gets only the two codes; the result data goes to processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PERMISSION_GRANTED. The event is raised once per permission,
            // each with its own flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            // Example: two permissions with results 0 and -1 raise two events, the first with true
            // and the second with false.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /** Runs every module's process globals once per process. */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                apconfig._process_globals();
                clientlist._process_globals();
                configdhcp._process_globals();
                wifitetherrouterservice._process_globals();
                tools._process_globals();
                tether._process_globals();
                wifitetherrouterwidget._process_globals();
            } catch (Exception e) {
                // The failure is rethrown unchecked. processGlobalsRun is already true by then, so
                // a later call does not retry.
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _apptitle = "";
public static String _appname = "";
public static float _appversion = 0f;
public static boolean _denysurf = false;
/**
 * Checked by activity_resume and cleared by _turnoffbytimer before it switches the AP off.
 */
public static boolean _timerautooffalert = false;
public static String _strtitle = "";
public static String _strnotifybody = "";
public static String _strstopap = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglebutton_enableap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_configap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_clientlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_rxdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_txdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_totaldata = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_wificonfig = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_keepscreenon = null;
/**
 * Created by _globals for each instance, then opened and closed around each save in
 * _checkbox_keepscreenon_checkedchange.
 */
public keyvaluestore _keyvaluestore = null;
public apconfig _apconfig = null;
public clientlist _clientlist = null;
public tether _tether = null;

public static String  _process_globals() throws Exception{
// The title, version and notification texts a new process starts with.
_apptitle = "WiFi Tether Router";
_appname = "WiFi Tether Router";
_appversion = (float) (1.0);
_denysurf = anywheresoftware.b4a.keywords.Common.False;
_timerautooffalert = anywheresoftware.b4a.keywords.Common.False;
_strtitle = "WiFi Tether Router";
_strnotifybody = "WiFi AP is ON";
_strstopap = "Stop AP";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._keyvaluestore = new keyvaluestore();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must run before any of the view fields below are used.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_apptitle));
// Reloads _apenabled and _wificfg from the stored files, so the screen shows the saved state
// rather than the process defaults.
tether._loadsettings(mostCurrent.activityBA);
// AutoStart turns the AP on when the app is launched
if (_firsttime && tether._wificfg.AutoStart && tether._apenabled==anywheresoftware.b4a.keywords.Common.False) { 
tether._setapenabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);};
// Setting the toggle to the current state may raise its checked-change event, but that handler
// does nothing when the value already equals tether._apenabled.
mostCurrent._togglebutton_enableap.setChecked(tether._apenabled);
mostCurrent._label_wificonfig.setText(BA.ObjectToCharSequence("SSID: "+tether._wificfg.SSID));
mostCurrent._checkbox_keepscreenon.setChecked(tether._wificfg.KeepScreenON);
if (tether._wificfg.KeepScreenON) { 
// The flag is only added here; unchecking the box later clears it in
// _checkbox_keepscreenon_checkedchange.
mostCurrent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// the auto-off timer fired while this activity was paused
if (_timerautooffalert) { 
// _turnoffbytimer clears the flag first, so the alert is handled once for each time it is set.
_turnoffbytimer();};
// started from the notification's Stop action
if ("StopAp".equals(mostCurrent._activity.GetStartingIntent().GetExtra("Notification_Action_Tag")) && tether._apenabled) { 
tether._setapenabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
// Unchecking the toggle after the switch is harmless, since the change handler sees equal values
// and does nothing.
mostCurrent._togglebutton_enableap.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _togglebutton_enableap_checkedchange(boolean _checked) throws Exception{
// Comparing with the current state keeps programmatic updates of the toggle from switching the AP
// a second time.
if (_checked != tether._apenabled) { 
tether._setapenabled(mostCurrent.activityBA,_checked);};
return "";
}
public static String  _button_configap_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(apconfig.getObject()));
return "";
}
public static String  _button_clientlist_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(clientlist.getObject()));
return "";
}
public static String  _checkbox_keepscreenon_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
else {
mostCurrent.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);};
tether._wificfg.KeepScreenON = _checked;
// This is the same file tether._loadsettings reads, so the choice survives restarts; the store is
// opened and closed just for this write.
mostCurrent._keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
// The whole config object is written, so every other in-memory field of tether._wificfg is saved
// with it.
mostCurrent._keyvaluestore._putobject("WiFiCfg",(Object)(tether._wificfg));
mostCurrent._keyvaluestore._close();
return "";
}
// received and sent MB from the service's traffic counter
public static String  _refreshtrafficui(float _rxdata,float _txdata) throws Exception{
mostCurrent._label_rxdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_rxdata,1,2)+" MB"));
mostCurrent._label_txdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_txdata,1,2)+" MB"));
// Example: 1.234 and 0.5 show as 1.23 MB, 0.5 MB and Total: 1.73 MB, with at least one integer
// digit and at most two decimals.
mostCurrent._label_totaldata.setText(BA.ObjectToCharSequence("Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat(_rxdata+_txdata,1,2)+" MB"));
return "";
}
public static String  _turnoffbytimer() throws Exception{
// Cleared before anything else, so a later resume does not try to switch the AP off again.
_timerautooffalert = anywheresoftware.b4a.keywords.Common.False;
tether._setapenabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._togglebutton_enableap.setChecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("WiFi AP turned off by the Auto-Off Timer"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
