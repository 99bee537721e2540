/*
 * Shows a screen for editing the DHCP and DNS settings of a stored configuration record. The
 * screen lives inside an Android Activity that forwards its lifecycle, menu and key callbacks to
 * the BA event runtime. On creation the activity waits until its root layout has a nonzero size,
 * then builds the activity-level BA, runs _globals to create fresh view wrappers and raises
 * activity_create. That event loads the ConfigDHCP layout and fills the fields from
 * WiFiAPSetings.dat through _loadsettings. Saving runs a resumable state machine that validates
 * the octet fields, copies them into _wificfg, writes the record back with _savesettings and
 * closes the screen after half a second. Handlers reach the views through the static mostCurrent,
 * which onPause clears and onResume sets again.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class configdhcp extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static event handlers use; set in onCreate and onResume, cleared in
	 * onPause.
	 */
	public static configdhcp mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero layout width; it stops further polling, and onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays true only until the first activity_create in this process; it is passed
	 * to that event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; every hook and
	 * event in this class is raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one stays open, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; null means not yet checked, so subExists
     * runs at most once per instance. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and loads the handler table; later
		// creations reuse it and instead close a lingering earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.configdhcp");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (configdhcp).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The old activity-level BA is dropped here; afterFirstLayout stores a weak reference to
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout check is posted with a 5 ms delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has a size. It returns early if another instance has become
	 * current, then builds activityBA, raises globals and activity_create, and finally clears the
	 * paused flag and raises activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.configdhcp");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity-level setup.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation and CREATE with this
        // activity's objects, and then the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.configdhcp", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (configdhcp) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations in the same process pass
		// false.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs, for example
		// when onPause clears it; in that case the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (configdhcp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from the items added during activity_create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created on first use and nothing
	 * removes entries, so each added item shows up in the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists, so
            // that taps on it reach onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation. With no items the method returns
        // false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item gets its title, an optional icon and, on API 11 and later, flag 1 for
		// setShowAsAction when addToBar is set. Clicks raise the lower-cased event name plus
		// _click, so the Exit item becomes exit_click, which matches _exit_click.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick; every other id gets the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // The hook's result is ignored; returning true keeps the menu displayable.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }

    public static Class<?> getObject() {
		return configdhcp.class;
	}
    /**
     * Listener bound to one menu entry; it passes the item title as the event sender and always
     * reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to
     * the measured size and runs afterFirstLayout once. A null mostCurrent or an already set flag
     * ends the polling.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
    			BA.handler.postDelayed(this, 5);
    			return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    public static void initializeProcessGlobals() {
    	try {
    		// Process globals live in the package's main class, which is looked up by name. Any
    		// failure is rethrown unchecked, which aborts afterFirstLayout.
    		Class<?> pm = Class.forName(BA.applicationContext.getPackageName() + ".main");
    		pm.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // When a keypress sub exists, Back on API 18 and later is posted and consumed at once, and
        // the sub runs on a later handler turn. Other keys run the sub directly and fall through
        // to the default only when it returns false.
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	} 
    /**
     * Raises activity_keypress with a key code; kc carries the code when the object is posted to
     * the handler instead of run directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (java.lang.Boolean)processBA.raiseEvent2(_activity, false, 
                "activity_keypress", false, keyCode);
            // A null or true result from the sub counts as handled. A false result for Back
            // finishes the activity, so Back closes the screen unless the sub returns true.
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
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as keypress: a null or true result consumes the key-up, and false passes
            // it to the default handling.
            Boolean res =  (java.lang.Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity, or while another instance is
        // current, skips all event work.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed, both in the log and as the activity_pause
        // argument.
        BA.LogInfo("** Activity (configdhcp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any queued ResumeMessage or WaitForLayout run return without
        // acting on this instance.
        mostCurrent = null;
        // Only a pause without finishing is remembered, so a recreated instance can finish this
        // one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}	
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns and only
        	// if this instance is still current at that point.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
			}
    /**
     * Holds the activity weakly so a queued message does not keep a closed activity alive; it does
     * nothing unless that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			configdhcp current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (configdhcp) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go first to processBA's own handling and then to the hook, which receives only
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which replaces every view wrapper and _wificfg with new
	 * objects before activity_create loads the layout.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // The two arrays are read in parallel by index, and each permission raises its own
        // activity_permissionresult. Its flag is true when the grant result is 0, which is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Store used to read and write WiFiAPSetings.dat; it is initialized and closed around each access.
 */
public keyvaluestore _keyvaluestore = null;
/**
 * Configuration record edited by this screen; _loadsettings replaces it with the stored copy and
 * _savesettings writes it back.
 */
public net.torvetra.wifitetherrouter.apconfig._wificfg _wificfg = null;
/**
 * Single-octet text fields. ip1 to ip3 form the DHCP address, mask1 to mask4 the net mask, and
 * dns1, dns2, rdns1 and rdns2 four octets each.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_ip1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_ip2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_ip3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_ip4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns1_1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns1_2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns1_3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns1_4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns2_1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns2_2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns2_3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_dns2_4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_save = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_dhcp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_getdns = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_redirdns = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns1_1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns1_2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns1_3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns1_4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns2_1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns2_2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns2_3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_rdns2_4 = null;
/**
 * Visible only while the DNS-redirect checkbox is checked, through
 * _checkbox_redirdns_checkedchange and _loadsettings.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel_dnsredir = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_altdhcp = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_mask1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_mask2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_mask3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_mask4 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public net.torvetra.wifitetherrouter.main _main = null;
public net.torvetra.wifitetherrouter.apconfig _apconfig = null;
public net.torvetra.wifitetherrouter.clientlist _clientlist = null;
public net.torvetra.wifitetherrouter.wifitetherrouterservice _wifitetherrouterservice = null;
public net.torvetra.wifitetherrouter.tools _tools = null;
public net.torvetra.wifitetherrouter.tether _tether = null;
public net.torvetra.wifitetherrouter.wifitetherrouterwidget _wifitetherrouterwidget = null;
/**
 * Loads the ConfigDHCP layout and adds an Exit menu item with the system ic_media_previous icon
 * and True as its last argument. It then initializes a default _wificfg, which _loadsettings
 * replaces only when the settings file exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
mostCurrent._activity.LoadLayout("ConfigDHCP",mostCurrent.activityBA);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_media_previous)));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Indietro"),"Exit",_bd.getBitmap(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wificfg.Initialize();
_loadsettings();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reads the system properties net.dns1 and net.dns2 through a shell and fills the DNS1 and DNS2
 * octet fields. The read and each fill stage have their own try block, so a failure in one is
 * logged with tools._writelog and shown in a message box without stopping the next.
 */
public static String  _button_getdns_click() throws Exception{
String[] _as_realdns1 = null;
String[] _as_realdns2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("WARNING Is should run this command when you are NOT connected to a WiFi"),BA.ObjectToCharSequence(mostCurrent._main._apptitle /*String*/ ),mostCurrent.activityBA);
// Empty arrays mean a DNS value was not read, and the fill stages below skip a DNS whose array
// stays empty.
_as_realdns1 = new String[(int) (0)];
java.util.Arrays.fill(_as_realdns1,"");
_as_realdns2 = new String[(int) (0)];
java.util.Arrays.fill(_as_realdns2,"");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
try {
_sb.Initialize();
mostCurrent._phone.Shell("getprop net.dns1",(String[])(anywheresoftware.b4a.keywords.Common.Null),_sb.getObject(),(StringBuilder)(anywheresoftware.b4a.keywords.Common.Null));
if (_sb.ToString().length()>2) { 
_as_realdns1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_sb.ToString().replace(".",","));};
// The builder is reinitialized so the second read does not append to the first.
_sb.Initialize();
mostCurrent._phone.Shell("getprop net.dns2",(String[])(anywheresoftware.b4a.keywords.Common.Null),_sb.getObject(),(StringBuilder)(anywheresoftware.b4a.keywords.Common.Null));
if (_sb.ToString().length()>2) { 
_as_realdns2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_sb.ToString().replace(".",","));};
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._tools._writelog(mostCurrent.activityBA,"Read System: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem while reading the DNS"),BA.ObjectToCharSequence(mostCurrent._main._apptitle /*String*/ ),mostCurrent.activityBA);
 };
try {
if (_as_realdns1.length>0) { 
// Each octet loses its spaces and the characters with codes 0, 1 and 8, and trim drops the
// trailing newline. With fewer than four parts, indexing throws into the catch below, and the
// fields already set keep their new text.
mostCurrent._edittext_dns1_1.setText(BA.ObjectToCharSequence(_as_realdns1[(int) (0)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns1_2.setText(BA.ObjectToCharSequence(_as_realdns1[(int) (1)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns1_3.setText(BA.ObjectToCharSequence(_as_realdns1[(int) (2)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns1_4.setText(BA.ObjectToCharSequence(_as_realdns1[(int) (3)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
mostCurrent._tools._writelog(mostCurrent.activityBA,"DNS1: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem while reading the First DNS"),BA.ObjectToCharSequence(mostCurrent._main._apptitle /*String*/ ),mostCurrent.activityBA);
 };
try {
if (_as_realdns2.length>0) { 
mostCurrent._edittext_dns2_1.setText(BA.ObjectToCharSequence(_as_realdns2[(int) (0)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns2_2.setText(BA.ObjectToCharSequence(_as_realdns2[(int) (1)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns2_3.setText(BA.ObjectToCharSequence(_as_realdns2[(int) (2)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
mostCurrent._edittext_dns2_4.setText(BA.ObjectToCharSequence(_as_realdns2[(int) (3)].replace(" ","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),"").trim()));
 };
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
mostCurrent._tools._writelog(mostCurrent.activityBA,"DNS2: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem while reading the Second DNS"),BA.ObjectToCharSequence(mostCurrent._main._apptitle /*String*/ ),mostCurrent.activityBA);
 };
return "";
}
/**
 * Runs the save flow as a resumable sub so that it can stop in Sleep and continue later.
 */
public static void  _button_save_click() throws Exception{
ResumableSub_Button_Save_Click rsub = new ResumableSub_Button_Save_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the save flow. state picks the next step, break loops back to the switch, and
 * return leaves either for good or, after Sleep, until the runtime calls resume again in state 17.
 * The constructor gets null here, and parent.mostCurrent still works because mostCurrent is
 * static.
 */
public static class ResumableSub_Button_Save_Click extends BA.ResumableSub {
public ResumableSub_Button_Save_Click(net.torvetra.wifitetherrouter.configdhcp parent) {
this.parent = parent;
}
net.torvetra.wifitetherrouter.configdhcp parent;

// Validates the fields; every error message ends the sub, otherwise the settings are saved and the activity closes after a short sleep.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 4;
// Text longer than three characters is rejected, for example 1921. Only the first three IP fields
// are checked, matching the three parts joined into DHCPIP.
if (parent.mostCurrent._edittext_ip1.getText().length()>3 || parent.mostCurrent._edittext_ip2.getText().length()>3 || parent.mostCurrent._edittext_ip3.getText().length()>3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wrong IP address"+anywheresoftware.b4a.keywords.Common.CRLF+"use the format 172.16.11.101 / 192.168.11.0"),BA.ObjectToCharSequence(parent.mostCurrent._main._apptitle /*String*/ ),parent.mostCurrent.activityBA);
return;

case 4:
this.state = 7;
// Net mask fields get the same over-length check on all four octets.
if (parent.mostCurrent._edittext_mask1.getText().length()>3 || parent.mostCurrent._edittext_mask2.getText().length()>3 || parent.mostCurrent._edittext_mask3.getText().length()>3 || parent.mostCurrent._edittext_mask4.getText().length()>3) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wrong Net Mask"+anywheresoftware.b4a.keywords.Common.CRLF+"use the format 255.255.255.0"),BA.ObjectToCharSequence(parent.mostCurrent._main._apptitle /*String*/ ),parent.mostCurrent.activityBA);
return;

case 7:
this.state = 10;
// All eight DNS octet fields, from both servers, share one over-length check and one message.
if (parent.mostCurrent._edittext_dns1_1.getText().length()>3 || parent.mostCurrent._edittext_dns1_2.getText().length()>3 || parent.mostCurrent._edittext_dns1_3.getText().length()>3 || parent.mostCurrent._edittext_dns1_4.getText().length()>3 || parent.mostCurrent._edittext_dns2_1.getText().length()>3 || parent.mostCurrent._edittext_dns2_2.getText().length()>3 || parent.mostCurrent._edittext_dns2_3.getText().length()>3 || parent.mostCurrent._edittext_dns2_4.getText().length()>3) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wrong DNS IP address"+anywheresoftware.b4a.keywords.Common.CRLF+"use the format 8.8.8.8"),BA.ObjectToCharSequence(parent.mostCurrent._main._apptitle /*String*/ ),parent.mostCurrent.activityBA);
return;

case 10:
this.state = 13;
// The empty-field checks run only after every length check has passed; the mask fields are not
// checked for emptiness here.
if (parent.mostCurrent._edittext_ip1.getText().length()<1 || parent.mostCurrent._edittext_ip2.getText().length()<1 || parent.mostCurrent._edittext_ip3.getText().length()<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wrong IP address"+anywheresoftware.b4a.keywords.Common.CRLF+"use the format 172.16.11.101 / 192.168.11.0"),BA.ObjectToCharSequence(parent.mostCurrent._main._apptitle /*String*/ ),parent.mostCurrent.activityBA);
return;

case 13:
this.state = 16;
if (parent.mostCurrent._edittext_dns1_1.getText().length()<1 || parent.mostCurrent._edittext_dns1_2.getText().length()<1 || parent.mostCurrent._edittext_dns1_3.getText().length()<1 || parent.mostCurrent._edittext_dns1_4.getText().length()<1 || parent.mostCurrent._edittext_dns2_1.getText().length()<1 || parent.mostCurrent._edittext_dns2_2.getText().length()<1 || parent.mostCurrent._edittext_dns2_3.getText().length()<1 || parent.mostCurrent._edittext_dns2_4.getText().length()<1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Wrong DNS IP address"+anywheresoftware.b4a.keywords.Common.CRLF+"use the format 8.8.8.8"),BA.ObjectToCharSequence(parent.mostCurrent._main._apptitle /*String*/ ),parent.mostCurrent.activityBA);
return;

case 16:
this.state = -1;
// Spaces are removed and the parts are joined with dots. For example, 192, 168 and 11 give
// 192.168.11, with no fourth part. The redirect DNS fields are copied without any validation.
parent.mostCurrent._wificfg.DHCPIP /*String*/  = parent.mostCurrent._edittext_ip1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_ip2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_ip3.getText().replace(" ","");
parent.mostCurrent._wificfg.NetMask /*String*/  = parent.mostCurrent._edittext_mask1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_mask2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_mask3.getText().replace(" ","")+"."+parent.mostCurrent._edittext_mask4.getText().replace(" ","");
parent.mostCurrent._wificfg.DHCPDNS1 /*String*/  = parent.mostCurrent._edittext_dns1_1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns1_2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns1_3.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns1_4.getText().replace(" ","");
parent.mostCurrent._wificfg.DHCPDNS2 /*String*/  = parent.mostCurrent._edittext_dns2_1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns2_2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns2_3.getText().replace(" ","")+"."+parent.mostCurrent._edittext_dns2_4.getText().replace(" ","");
parent.mostCurrent._wificfg.InternalDHCP /*boolean*/  = parent.mostCurrent._checkbox_dhcp.getChecked();
parent.mostCurrent._wificfg.rDNS /*boolean*/  = parent.mostCurrent._checkbox_redirdns.getChecked();
parent.mostCurrent._wificfg.rDNS1 /*String*/  = parent.mostCurrent._edittext_rdns1_1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns1_2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns1_3.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns1_4.getText().replace(" ","");
parent.mostCurrent._wificfg.rDNS2 /*String*/  = parent.mostCurrent._edittext_rdns2_1.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns2_2.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns2_3.getText().replace(" ","")+"."+parent.mostCurrent._edittext_rdns2_4.getText().replace(" ","");
parent.mostCurrent._wificfg.DHCPAltConf /*boolean*/  = parent.mostCurrent._checkbox_altdhcp.getChecked();
_savesettings();
// Waits 500 ms after saving; resume then continues in state 17 and closes the activity.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 17;
return;
case 17:
this.state = -1;
parent.mostCurrent._activity.Finish();
 if (true) break;

            }
        }
    }
}
/**
 * Shows the redirect-DNS panel exactly while the box is checked.
 */
public static String  _checkbox_redirdns_checkedchange(boolean _checked) throws Exception{
mostCurrent._panel_dnsredir.setVisible(_checked);
return "";
}
public static String  _exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Gives each view field, the store and _wificfg a fresh object before LoadLayout runs in
 * _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._keyvaluestore = new keyvaluestore();
mostCurrent._wificfg = new apconfig._wificfg();
mostCurrent._edittext_ip1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_ip2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_ip3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_ip4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns1_1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns1_2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns1_3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns1_4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns2_1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns2_2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns2_3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_dns2_4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._checkbox_dhcp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._button_getdns = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkbox_redirdns = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._edittext_rdns1_1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns1_2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns1_3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns1_4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns2_1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns2_2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns2_3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_rdns2_4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel_dnsredir = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkbox_altdhcp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._edittext_mask1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_mask2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_mask3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext_mask4 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Does nothing when WiFiAPSetings.dat is missing. Otherwise it replaces _wificfg with the stored
 * WiFiCfg object, closes the store and splits each dotted address into its octet fields.
 */
public static String  _loadsettings() throws Exception{
String[] _tempip_s = null;
String[] _tempmask_s = null;
String[] _tempdns1_s = null;
String[] _tempdns2_s = null;
String[] _trdns1 = null;
String[] _trdns2 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat")) { 
mostCurrent._keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
mostCurrent._wificfg = (net.torvetra.wifitetherrouter.apconfig._wificfg)(mostCurrent._keyvaluestore._getobject("WiFiCfg"));
mostCurrent._keyvaluestore._close();
_tempip_s = new String[(int) (0)];
java.util.Arrays.fill(_tempip_s,"");
_tempmask_s = new String[(int) (0)];
java.util.Arrays.fill(_tempmask_s,"");
_tempdns1_s = new String[(int) (0)];
java.util.Arrays.fill(_tempdns1_s,"");
_tempdns2_s = new String[(int) (0)];
java.util.Arrays.fill(_tempdns2_s,"");
_tempip_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.DHCPIP /*String*/ .replace(".",",")));
_tempmask_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.NetMask /*String*/ .replace(".",",")));
_tempdns1_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.DHCPDNS1 /*String*/ .replace(".",",")));
_tempdns2_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.DHCPDNS2 /*String*/ .replace(".",",")));
if (_tempip_s.length>0) { 
mostCurrent._edittext_ip1.setText(BA.ObjectToCharSequence(_tempip_s[(int) (0)]));
mostCurrent._edittext_ip2.setText(BA.ObjectToCharSequence(_tempip_s[(int) (1)]));
mostCurrent._edittext_ip3.setText(BA.ObjectToCharSequence(_tempip_s[(int) (2)]));
 };
if (_tempmask_s.length>0) { 
mostCurrent._edittext_mask1.setText(BA.ObjectToCharSequence(_tempmask_s[(int) (0)]));
mostCurrent._edittext_mask2.setText(BA.ObjectToCharSequence(_tempmask_s[(int) (1)]));
mostCurrent._edittext_mask3.setText(BA.ObjectToCharSequence(_tempmask_s[(int) (2)]));
mostCurrent._edittext_mask4.setText(BA.ObjectToCharSequence(_tempmask_s[(int) (3)]));
 };
if (_tempdns1_s.length>0) { 
mostCurrent._edittext_dns1_1.setText(BA.ObjectToCharSequence(_tempdns1_s[(int) (0)]));
mostCurrent._edittext_dns1_2.setText(BA.ObjectToCharSequence(_tempdns1_s[(int) (1)]));
mostCurrent._edittext_dns1_3.setText(BA.ObjectToCharSequence(_tempdns1_s[(int) (2)]));
mostCurrent._edittext_dns1_4.setText(BA.ObjectToCharSequence(_tempdns1_s[(int) (3)]));
 };
if (_tempdns2_s.length>0) { 
mostCurrent._edittext_dns2_1.setText(BA.ObjectToCharSequence(_tempdns2_s[(int) (0)]));
mostCurrent._edittext_dns2_2.setText(BA.ObjectToCharSequence(_tempdns2_s[(int) (1)]));
mostCurrent._edittext_dns2_3.setText(BA.ObjectToCharSequence(_tempdns2_s[(int) (2)]));
mostCurrent._edittext_dns2_4.setText(BA.ObjectToCharSequence(_tempdns2_s[(int) (3)]));
 };
// The redirect checkbox and panel are changed only when rDNS is true; otherwise they keep the
// state the layout gave them.
if (mostCurrent._wificfg.rDNS /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkbox_redirdns.setChecked(mostCurrent._wificfg.rDNS /*boolean*/ );
mostCurrent._panel_dnsredir.setVisible(mostCurrent._wificfg.rDNS /*boolean*/ );
 };
_trdns1 = new String[(int) (0)];
java.util.Arrays.fill(_trdns1,"");
_trdns2 = new String[(int) (0)];
java.util.Arrays.fill(_trdns2,"");
// empty redirect DNS entries fall back to the defaults
if (mostCurrent._tools._isnullorempty(mostCurrent.activityBA,mostCurrent._wificfg.rDNS1 /*String*/ )) { 
mostCurrent._wificfg.rDNS1 /*String*/  = "203.0.113.10";};
if (mostCurrent._tools._isnullorempty(mostCurrent.activityBA,mostCurrent._wificfg.rDNS2 /*String*/ )) { 
mostCurrent._wificfg.rDNS2 /*String*/  = "203.0.113.20";};
// The fallback values change _wificfg only in memory and reach the file only if the user saves.
_trdns1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.rDNS1 /*String*/ .replace(".",",")));
_trdns2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",(mostCurrent._wificfg.rDNS2 /*String*/ .replace(".",",")));
if (_trdns1.length>0) { 
mostCurrent._edittext_rdns1_1.setText(BA.ObjectToCharSequence(_trdns1[(int) (0)]));
mostCurrent._edittext_rdns1_2.setText(BA.ObjectToCharSequence(_trdns1[(int) (1)]));
mostCurrent._edittext_rdns1_3.setText(BA.ObjectToCharSequence(_trdns1[(int) (2)]));
mostCurrent._edittext_rdns1_4.setText(BA.ObjectToCharSequence(_trdns1[(int) (3)]));
 };
if (_trdns2.length>0) { 
mostCurrent._edittext_rdns2_1.setText(BA.ObjectToCharSequence(_trdns2[(int) (0)]));
mostCurrent._edittext_rdns2_2.setText(BA.ObjectToCharSequence(_trdns2[(int) (1)]));
mostCurrent._edittext_rdns2_3.setText(BA.ObjectToCharSequence(_trdns2[(int) (2)]));
mostCurrent._edittext_rdns2_4.setText(BA.ObjectToCharSequence(_trdns2[(int) (3)]));
 };
// Both checkboxes are set from the stored flags, and only when the settings file exists.
mostCurrent._checkbox_dhcp.setChecked(mostCurrent._wificfg.InternalDHCP /*boolean*/ );
mostCurrent._checkbox_altdhcp.setChecked(mostCurrent._wificfg.DHCPAltConf /*boolean*/ );
 };
return "";
}
/**
 * Writes the whole _wificfg under the key WiFiCfg in WiFiAPSetings.dat, the same file and key that
 * _loadsettings reads. A failure is only logged, so the save flow still waits and closes the
 * screen.
 */
public static String  _savesettings() throws Exception{
try {
mostCurrent._keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
mostCurrent._keyvaluestore._putobject("WiFiCfg",mostCurrent._wificfg);
mostCurrent._keyvaluestore._close();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
}
