/*
 * Backs a screen that lists the clients found in the tether DHCP leases file and keeps two MAC
 * lists, one to allow and one to block, each applied as iptables rules through root commands.
 * Android lifecycle callbacks in the upper half drive the B4A runtime: after the first layout pass
 * they raise globals, activity_create and activity_resume, which land in the underscore-prefixed
 * static handlers below. Those handlers reach views and state only through mostCurrent, so they
 * work only while an instance is current. The allow and block lists live in three places kept in
 * step by hand: the StringBuilder fields, the list views and the files macaddr.allow and
 * macaddr.block in internal storage. _wificfg.Metod picks the iptables chain: FORWARD when it is
 * 4, wireless-tether otherwise.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import net.torvetra.SnCRootLib.SnCRoot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class clientlist extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below dereferences
	 * it, so a handler that runs while no instance is current would hit null.
	 */
	public static clientlist mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the sub has not been looked up yet; onKeyDown fills it on first use and keeps the
     * answer for this instance. onKeyUpSubExist works the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide BA is built only once per process; a later instance instead finishes
        // the paused one recorded in previousOne, so at most one live clientlist is kept.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.clientlist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (clientlist).");
                p.finish();
            }
        }
        // Events are held back as paused until afterFirstLayout raises activity_resume, and the
        // old activity BA link is dropped so nothing is routed to a previous instance in between.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The starter helper receives the runnable; when it returns true the layout wait is posted
        // here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
     * measured size and hands off to afterFirstLayout once; it stops quietly if no instance is
     * current.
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
            // Fixing height and width to the measured values keeps later layout loads working
            // against a constant size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity BA and then raises the B4A events in a fixed order: process globals,
     * activity globals, activity_create, then activity_resume.
     */
    private void afterFirstLayout() {
        // Another instance may have become current while the layout wait was pending; only the
        // current one may initialise.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.clientlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.clientlist", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create: _globals creates the view wrappers that
        // LoadLayout in _activity_create fills in.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (clientlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create led to another instance becoming current, the resume step is skipped
        // for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (clientlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection on API 11 and up, so menu items added during
        // activity_create, such as Exit, appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items added from B4A code; onCreateOptionsMenu turns them into real menu entries,
     * and the list is created on first use.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for the home click exists,
            // so a tap is never raised with nowhere to go.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely; with no collected items,
        // returning false shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the B4A culture, so an item named Exit raises
            // exit_click, which matches _exit_click below.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home taps become activity_actionbarhomeclick; every other item goes to the framework,
        // and B4A items are handled by their own click listeners.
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
        // The focus event is raised only when the sub exists, to avoid an empty dispatch on every
        // focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Holds the lowercased event name of one menu item and raises eventName_click with the item
     * title as sender; returning true consumes the click.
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

    public static Class<?> getObject() {
        return clientlist.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true swallows the key. When activity_keypress exists, Back on API 18
        // and up is consumed at once and handled on a later handler pass; every other key is
        // handled inline and falls through to super only if the handler declines it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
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
        /**
         * A null or true result from activity_keypress means consumed. A false result for Back
         * finishes the activity; for other keys false is returned so onKeyDown falls through to
         * the default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
            // As with key presses, a null or true result from activity_keyup consumes the key;
            // false lets super handle it.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see it rather than the one that first
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully initialised instance raises activity_pause; an instance paused
        // before its first layout, or already replaced, skips all of this.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (clientlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops static handlers reaching this instance. If it is not
        // finishing, it is kept weakly in previousOne so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference here keeps a later onCreate from finishing an already destroyed
        // instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume is posted only when afterFirstLayout has already built activityBA; on first
        // start, afterFirstLayout raises activity_resume itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the resumed instance weakly and raises activity_resume only if that same instance is
     * still current when the message runs. The check is repeated after unpausing in case the
     * current instance changed.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            clientlist mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (clientlist) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA first, then the hook sees the request and result codes; the
        // returned intent is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and recreates every per-activity field.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per requested permission, pairing each name with a
        // flag that is true when its grant result is 0, PackageManager.PERMISSION_GRANTED. The two
        // arrays are read by the same index.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the main module's process-globals initialiser by reflection; any failure is
            // rethrown unchecked, so activity start fails rather than running with unset globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

		/**
		 * One parsed lease line: expiry value, MAC, IP, host name and client id field.
		 */
		public static class _hostinfo{
		public boolean IsInitialized;
public int Leases;
public String MacADDR;
public String IpAddress;
public String HostName;
public String MacADDR2;
/**
 * Marks the record initialised with empty values; _listview_clients_loadclient builds records with
 * new and sets the fields directly without calling this.
 */
public void Initialize() {
IsInitialized = true;
Leases = 0;
MacADDR = "";
IpAddress = "";
HostName = "";
MacADDR2 = "";
}
@Override
 public String toString() {
  // Delegates to the B4A formatter so logging a record prints its field values.
  return BA.TypeToString(this, false);
}}
public anywheresoftware.b4a.keywords.Common __c = null;
public SnCRoot _rootcmd = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview_clients = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_allow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_block = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_macaddr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_refreshlist = null;
/**
 * In-memory text of macaddr.allow, one entry per line, each ending in a newline; membership tests
 * use contains on the whole text.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _allowlist = null;
/**
 * Same layout and use as _allowlist, mirroring macaddr.block.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _blocklist = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview_allow = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview_block = null;
/**
 * Reset to empty by _globals and set to the app-private copy of the leases file each time the
 * client list loads.
 */
public static String _leasespath = "";
public keyvaluestore _keyvaluestore = null;
/**
 * Loaded from WiFiAPSetings.dat; its Metod field decides whether the lease file is copied and
 * which iptables chain every rule goes to.
 */
public apconfig._wificfg _wificfg = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_denysurf = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public apconfig _apconfig = null;
public configdhcp _configdhcp = null;
public wifitetherrouterservice _wifitetherrouterservice = null;
public tools _tools = null;
public tether _tether = null;
public wifitetherrouterwidget _wifitetherrouterwidget = null;

/**
 * Runs once per created instance after _globals: loads the layout, adds the Exit menu item, styles
 * the three lists, restores the deny checkbox, then fills the lists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _c_icon = null;
mostCurrent._activity.LoadLayout("ClientList",mostCurrent.activityBA);
_c_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_c_icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_menu_close_clear_cancel)));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Exit"),"Exit",_c_icon.getBitmap(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("BlackList & WhiteList"));
mostCurrent._wificfg.Initialize();
mostCurrent._allowlist.Initialize();
mostCurrent._blocklist.Initialize();
mostCurrent._listview_clients.Clear();
mostCurrent._listview_clients.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview_clients.getTwoLinesLayout().Label.setTextSize((float) (12));
mostCurrent._listview_clients.getTwoLinesLayout().SecondLabel.setTextSize((float) (11));
mostCurrent._listview_clients.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._listview_clients.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._listview_allow.getSingleLineLayout().Label.setTextSize((float) (14));
mostCurrent._listview_allow.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._listview_block.getSingleLineLayout().Label.setTextSize((float) (14));
mostCurrent._listview_block.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// The checkbox mirrors main._denysurf; its change handler writes the same flag back.
mostCurrent._checkbox_denysurf.setChecked(main._denysurf);
// The config must load before the client list, because Metod decides whether the leases file is
// copied first.
_loadwificonfig();
_listview_clients_loadclient();
_whitelistread();
_blacklistread();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("This is an experimental feature, a short will release the final version.\n\nPlease notify to me via eMail any problem / bug"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds the typed MAC to the allow list after confirmation: it inserts an ACCEPT rule for that
 * source MAC, persists the list and reloads the list view. The text field is cleared whether or
 * not anything was added.
 */
public static String  _button_allow_click() throws Exception{
int _res = 0;
// The test is a substring match on the whole list text, so a MAC counts as present when the typed
// text appears anywhere in a stored line.
if (mostCurrent._allowlist.ToString().contains(mostCurrent._edittext_macaddr.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_res = 0;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Allow MAC Addr: "+mostCurrent._edittext_macaddr.getText()+" ?"),BA.ObjectToCharSequence(main._appname+" White List"),"Ok","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._allowlist.Append(mostCurrent._edittext_macaddr.getText()).Append("\n");
if (mostCurrent._wificfg.Metod==4) { 
// Insert without a position puts the rule at the head of the chain, so this ACCEPT is matched
// before rules added earlier. The MAC is single-quoted for the root shell.
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I FORWARD -m mac --mac-source "+_shellquote(mostCurrent._edittext_macaddr.getText())+" -j ACCEPT"));
tools._writelog(mostCurrent.activityBA,"Allowed Client "+mostCurrent._edittext_macaddr.getText());
 }else {
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I wireless-tether -m mac --mac-source "+_shellquote(mostCurrent._edittext_macaddr.getText())+" -j ACCEPT"));
tools._writelog(mostCurrent.activityBA,"Allowed Client "+mostCurrent._edittext_macaddr.getText());
 };
// Persisting after the rule is added keeps macaddr.allow in step with the StringBuilder; the rule
// itself lives only in the running iptables.
_whitelistwrite();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Unlocked "+mostCurrent._edittext_macaddr.getText()+"\n\nThis setting will be lost once arrested WiFi Tether Router"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("The Mac Address is already present"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
mostCurrent._edittext_macaddr.setText(BA.ObjectToCharSequence(""));
// Rereading the file rebuilds _listview_allow from what was just written, rather than patching the
// view in place.
_whitelistread();
return "";
}
/**
 * Mirror of _button_allow_click for the block list: it checks the text, confirms, inserts a DROP
 * rule at the head of the chosen chain and persists macaddr.block.
 */
public static String  _button_block_click() throws Exception{
int _res = 0;
if (mostCurrent._blocklist.ToString().contains(mostCurrent._edittext_macaddr.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_res = 0;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Block MAC Addr: "+mostCurrent._edittext_macaddr.getText()+" ?"),BA.ObjectToCharSequence(main._appname+" Black List"),"Ok","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._blocklist.Append(mostCurrent._edittext_macaddr.getText()).Append("\n");
if (mostCurrent._wificfg.Metod==4) { 
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I FORWARD -m mac --mac-source "+_shellquote(mostCurrent._edittext_macaddr.getText())+" -j DROP"));
tools._writelog(mostCurrent.activityBA,"Added Client "+mostCurrent._edittext_macaddr.getText()+" To the Blacklist");
 }else {
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I wireless-tether -m mac --mac-source "+_shellquote(mostCurrent._edittext_macaddr.getText())+" -j DROP"));
tools._writelog(mostCurrent.activityBA,"Added Client "+mostCurrent._edittext_macaddr.getText()+" To the Blacklist");
 };
_blacklistwrite();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("You Locked "+mostCurrent._edittext_macaddr.getText()+"\n\nThis setting will be lost once arrested WiFi Tether Router"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("The Mac Address is already present"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
mostCurrent._edittext_macaddr.setText(BA.ObjectToCharSequence(""));
_blacklistread();
return "";
}
public static String  _button_refreshlist_click() throws Exception{
// Rebuilds all three lists from their sources: the leases file and the two MAC files.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Refresh..."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview_clients.Clear();
_listview_clients_loadclient();
_whitelistread();
_blacklistread();
mostCurrent._edittext_macaddr.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Toggling on replaces the chain's catch-all ACCEPT with a DROP at the head. It then moves each
 * whitelisted MAC's ACCEPT back above that DROP by deleting and reinserting it.
 */
public static String  _checkbox_denysurf_checkedchange(boolean _ischecked) throws Exception{
String _tmpstring = "";
int _i = 0;
String _maddr = "";
_tmpstring = "";
main._denysurf = _ischecked;
if (mostCurrent._wificfg.Metod==4) { 
_tmpstring = "FORWARD";
 }else {
_tmpstring = "wireless-tether";
 };
if (_ischecked) { 
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -D "+_tmpstring+" -j ACCEPT"));
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I "+_tmpstring+" -j DROP"));
tools._writelog(mostCurrent.activityBA,"Denied Internet Access to All Client");
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._listview_allow.getSize()-1);
// Each insert goes to the top, so with allow entries M1 then M2 the chain ends as ACCEPT M2,
// ACCEPT M1, DROP. An empty list gives a limit of -1 and the loop does not run.
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_maddr = BA.ObjectToString(mostCurrent._listview_allow.GetItem(_i));
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -D "+_tmpstring+" -m mac --mac-source "+_shellquote(_maddr)+" -j ACCEPT"));
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -I "+_tmpstring+" -m mac --mac-source "+_shellquote(_maddr)+" -j ACCEPT"));
tools._writelog(mostCurrent.activityBA,"Allowed Client "+_maddr+" to Internet Access");
 }
};
tools._writelog(mostCurrent.activityBA,"\n");
// The full chain listing goes to the log so the resulting rule order can be checked.
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -L "+_tmpstring));
tools._writelog(mostCurrent.activityBA,"\n");
 }else {
// Toggling off deletes only the catch-all DROP; the per-MAC ACCEPT rules inserted while it was on
// stay in the chain.
tools._writelog(mostCurrent.activityBA,SnCRoot.execRootCmd("/system/bin/iptables -D "+_tmpstring+" -j DROP"));
tools._writelog(mostCurrent.activityBA,"\n");
tools._writelog(mostCurrent.activityBA,"Allowed Internet Access to All Client");
tools._writelog(mostCurrent.activityBA,"\n");
 };
return "";
}
public static String  _exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the leases file through a root shell and adds one two-line entry per lease, marking
 * entries whose MAC is already in the allow list with *ALLOW. Any exception is logged and reported
 * in a dialog.
 */
public static String  _listview_clients_loadclient() throws Exception{
String _test = "";
String[] _listclients = null;
String[] _cl = null;
int _i = 0;
_hostinfo[] _hostinfos = null;
try {
// the leases file is copied with root and made readable for the app
if (mostCurrent._wificfg.Metod==4) { 
SnCRoot.execRootCmd("cp /data/misc/dhcp/dnsmasq.leases /data/data/net.torvetra.wifitetherrouter/dnsmasq.leases");
SnCRoot.execRootCmd("chmod 666 /data/data/net.torvetra.wifitetherrouter/dnsmasq.leases");
 };
_leasespath = "/data/data/net.torvetra.wifitetherrouter/dnsmasq.leases";
// A missing file shows the no-clients dialog; an existing but empty file adds no entries and shows
// nothing.
if (anywheresoftware.b4a.keywords.Common.File.Exists("",_leasespath)) { 
_test = "";
_test = tools._runsucommand(mostCurrent.activityBA,"cat "+_leasespath);
_listclients = new String[(int) (0)];
java.util.Arrays.fill(_listclients,"");
_cl = new String[(int) (0)];
java.util.Arrays.fill(_cl,"");
_listclients = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_test);
if ((_test).equals("") == false) { 
// The allow list is reread first so the *ALLOW marking uses the current file contents.
_whitelistread();
_i = 0;
// One record per line of the file, created with new; each is filled by index in the loop below.
_hostinfos = new _hostinfo[_listclients.length];
{
int d0 = _hostinfos.length;
for (int i0 = 0;i0 < d0;i0++) {
_hostinfos[i0] = new _hostinfo();
}
}
;
{
final int step20 = 1;
final int limit20 = (int) (_listclients.length-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
// lease line: expiry, MAC, IP, host name, client id
_cl = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_listclients[_i]);
if (_cl.length>0) { 
// Fields come from splitting on single spaces, so a line such as 3600 followed by four more fields
// gives Leases 3600 and fields 1 to 4 in order; a shorter line throws and falls into the catch
// below.
_hostinfos[_i].Leases = (int) (Double.parseDouble(_cl[(int) (0)]));
_hostinfos[_i].MacADDR = _cl[(int) (1)];
_hostinfos[_i].IpAddress = _cl[(int) (2)];
_hostinfos[_i].HostName = _cl[(int) (3)];
_hostinfos[_i].MacADDR2 = _cl[(int) (4)];
if (mostCurrent._allowlist.ToString().contains(_hostinfos[_i].MacADDR)==anywheresoftware.b4a.keywords.Common.False) { 
// The first line's IP: ... MAC Addr: ... format is what _listview_clients_itemclick parses to fill
// the MAC field, so the two must change together.
mostCurrent._listview_clients.AddTwoLines(BA.ObjectToCharSequence("IP: "+_hostinfos[_i].IpAddress+" MAC Addr: "+_hostinfos[_i].MacADDR),BA.ObjectToCharSequence("HostName: "+_hostinfos[_i].HostName));
 }else {
mostCurrent._listview_clients.AddTwoLines(BA.ObjectToCharSequence("*ALLOW IP: "+_hostinfos[_i].IpAddress+" MAC Addr: "+_hostinfos[_i].MacADDR),BA.ObjectToCharSequence("HostName: "+_hostinfos[_i].HostName));
 };
 };
 }
};
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No Clients Connected!"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
 } 
       catch (Exception e47) {
			// Stores the exception so LastException can read it for the log, the app log file and
			// the error dialog.
			processBA.setLastException(e47);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
tools._writelog(mostCurrent.activityBA,"Client List Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error Opening Client List File"),BA.ObjectToCharSequence(main._appname),mostCurrent.activityBA);
 };
return "";
}
/**
 * Called through the globals event before activity_create on every new instance; it recreates each
 * view wrapper and data holder so nothing carries over from a previous instance. _rootcmd is
 * assigned twice with the same result.
 */
public static String  _globals() throws Exception{
mostCurrent._rootcmd = new SnCRoot();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._listview_clients = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._button_allow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_block = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext_macaddr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button_refreshlist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._allowlist = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
mostCurrent._blocklist = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
mostCurrent._listview_allow = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview_block = new anywheresoftware.b4a.objects.ListViewWrapper();
_leasespath = "";
mostCurrent._keyvaluestore = new keyvaluestore();
mostCurrent._wificfg = new apconfig._wificfg();
mostCurrent._rootcmd = new SnCRoot();
mostCurrent._checkbox_denysurf = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Removes a tapped MAC from the allow list: it drops the item from the view, rebuilds _allowlist
 * from the remaining items, deletes the matching iptables rule by its number and persists the
 * file. An empty value or a No answer does nothing.
 */
public static String  _listview_allow_itemclick(int _position,Object _value) throws Exception{
int _res = 0;
int _i = 0;
String[] _lines = null;
String _tmprule = "";
String[] _fllst = null;
_res = 0;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Remove from WhiteList MAC Addr: "+BA.ObjectToString(_value)+" ?"),BA.ObjectToCharSequence(main._appname+" WhiteList"),"Ok","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_value).equals("") == false) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._listview_allow.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Only the first item equal to the tapped value is removed from the view.
if ((mostCurrent._listview_allow.GetItem(_i)).equals(_value)) { 
mostCurrent._listview_allow.RemoveAt(_i);
if (true) break;
 };
 }
};
mostCurrent._allowlist.Remove((int) (0),mostCurrent._allowlist.getLength());
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._listview_allow.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
// Rebuilding skips every item equal to the value, so duplicates of the removed MAC also leave the
// stored text.
if (anywheresoftware.b4a.keywords.Common.Not(_value.equals(mostCurrent._listview_allow.GetItem(_i)))) { 
mostCurrent._allowlist.Append(BA.ObjectToString(mostCurrent._listview_allow.GetItem(_i))).Append("\n");
 };
 }
};
try {
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_tmprule = "";
// find the rule line for this MAC, the first number in it is the rule number
if (mostCurrent._wificfg.Metod==4) { 
// grep is case-sensitive, so the MAC is uppercased before the search. Tabs and spaces then become
// colons; a line like 3, tab, ACCEPT, spaces ... splits on colons into 3, empty fields, ACCEPT and
// so on.
_tmprule = SnCRoot.execRootCmd("/system/bin/iptables -L FORWARD --line-numbers | grep "+_shellquote(BA.ObjectToString(_value).toUpperCase())).trim().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))),":").replace(" ",":");
 }else {
_tmprule = SnCRoot.execRootCmd("/system/bin/iptables -L wireless-tether --line-numbers | grep "+_shellquote(BA.ObjectToString(_value).toUpperCase())).trim().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))),":").replace(" ",":");
 };
anywheresoftware.b4a.keywords.Common.Log("FOUND:"+_tmprule);
_fllst = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tmprule);
{
final int step45 = 1;
final int limit45 = (int) (_fllst.length-1);
for (_i = (int) (0) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45)) ) {
// The first numeric field is taken as the rule number and only that one rule is deleted, so each
// tap removes at most one rule even if several lines matched.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_fllst[_i])) { 
anywheresoftware.b4a.keywords.Common.Log("Remove RULE:"+_fllst[_i]);
if (mostCurrent._wificfg.Metod==4) { 
SnCRoot.execRootCmdSilent("/system/bin/iptables -D FORWARD "+_fllst[_i]);
 }else {
SnCRoot.execRootCmdSilent("/system/bin/iptables -D wireless-tether "+_fllst[_i]);
 };
if (true) break;
 };
 }
};
 } 
       catch (Exception e56) {
			// A failed lookup or deletion is only logged; the list file is still rewritten below.
			processBA.setLastException(e56);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
_whitelistwrite();
 };
return "";
}
/**
 * Same procedure as _listview_allow_itemclick applied to the block list, _blocklist and
 * macaddr.block.
 */
public static String  _listview_block_itemclick(int _position,Object _value) throws Exception{
int _res = 0;
int _i = 0;
String[] _lines = null;
String _tmprule = "";
String[] _fllst = null;
_res = 0;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Remove from BlackList MAC Addr: "+BA.ObjectToString(_value)+" ?"),BA.ObjectToCharSequence(main._appname+" BlackList"),"Ok","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_value).equals("") == false) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._listview_block.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((mostCurrent._listview_block.GetItem(_i)).equals(_value)) { 
mostCurrent._listview_block.RemoveAt(_i);
if (true) break;
 };
 }
};
mostCurrent._blocklist.Remove((int) (0),mostCurrent._blocklist.getLength());
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._listview_block.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(_value.equals(mostCurrent._listview_block.GetItem(_i)))) { 
mostCurrent._blocklist.Append(BA.ObjectToString(mostCurrent._listview_block.GetItem(_i))).Append("\n");
 };
 }
};
try {
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_tmprule = "";
// find the rule line for this MAC, the first number in it is the rule number
if (mostCurrent._wificfg.Metod==4) { 
_tmprule = SnCRoot.execRootCmd("/system/bin/iptables -L FORWARD --line-numbers | grep "+_shellquote(BA.ObjectToString(_value).toUpperCase())).trim().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))),":").replace(" ",":");
 }else {
_tmprule = SnCRoot.execRootCmd("/system/bin/iptables -L wireless-tether --line-numbers | grep "+_shellquote(BA.ObjectToString(_value).toUpperCase())).trim().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))),":").replace(" ",":");
 };
anywheresoftware.b4a.keywords.Common.Log("FOUND:"+_tmprule);
_fllst = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tmprule);
{
final int step45 = 1;
final int limit45 = (int) (_fllst.length-1);
for (_i = (int) (0) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45)) ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_fllst[_i])) { 
anywheresoftware.b4a.keywords.Common.Log("Remove RULE:"+_fllst[_i]);
if (mostCurrent._wificfg.Metod==4) { 
SnCRoot.execRootCmdSilent("/system/bin/iptables -D FORWARD "+_fllst[_i]);
 }else {
SnCRoot.execRootCmdSilent("/system/bin/iptables -D wireless-tether "+_fllst[_i]);
 };
if (true) break;
 };
 }
};
 } 
       catch (Exception e56) {
			processBA.setLastException(e56);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
_blacklistwrite();
 };
return "";
}
/**
 * Copies the MAC from a tapped client entry into the text field. MAC Addr: has 9 characters, so
 * adding 10 also skips the space after it; if the label starts at index 20, the MAC is read from
 * index 30 to the end, then spaces are stripped and it is uppercased.
 */
public static String  _listview_clients_itemclick(int _position,Object _value) throws Exception{
String _entrybufm = "";
int _index = 0;
int _leaseinfo = 0;
String _tmpstring = "";
_entrybufm = BA.ObjectToString(_value);
_index = _entrybufm.indexOf("MAC Addr:");
_leaseinfo = (int) (_index+10);
_tmpstring = _entrybufm.substring(_leaseinfo,_entrybufm.length());
mostCurrent._edittext_macaddr.setText(BA.ObjectToCharSequence(_tmpstring.replace(" ","").toUpperCase()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads macaddr.allow into _allowlist and rebuilds _listview_allow from it, keeping only lines
 * longer than 3 characters. If the file does not exist, both keep their current contents.
 */
public static String  _whitelistread() throws Exception{
String _tmplst = "";
String[] _lines = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.allow")==anywheresoftware.b4a.keywords.Common.True) { 
_tmplst = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.allow");
mostCurrent._allowlist.Remove((int) (0),mostCurrent._allowlist.getLength());
// File text of 3 characters or fewer is treated as empty, so a file holding only a newline leaves
// _allowlist blank.
if (_tmplst.length()>3) { 
mostCurrent._allowlist.Append(_tmplst);
 };
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",mostCurrent._allowlist.ToString());
mostCurrent._listview_allow.Clear();
{
final int step12 = 1;
final int limit12 = (int) (_lines.length-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
if (_lines[_i].length()>3) { 
mostCurrent._listview_allow.AddSingleLine(BA.ObjectToCharSequence(_lines[_i]));
 };
}
};
 };
return "";
}
/**
 * Same as _whitelistread for macaddr.block, _blocklist and _listview_block.
 */
public static String  _blacklistread() throws Exception{
String _tmplst = "";
String[] _lines = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.block")==anywheresoftware.b4a.keywords.Common.True) { 
_tmplst = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.block");
mostCurrent._blocklist.Remove((int) (0),mostCurrent._blocklist.getLength());
if (_tmplst.length()>3) { 
mostCurrent._blocklist.Append(_tmplst);
 };
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",mostCurrent._blocklist.ToString());
mostCurrent._listview_block.Clear();
{
final int step12 = 1;
final int limit12 = (int) (_lines.length-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
if (_lines[_i].length()>3) { 
mostCurrent._listview_block.AddSingleLine(BA.ObjectToCharSequence(_lines[_i]));
 };
}
};
 };
return "";
}
public static String  _loadwificonfig() throws Exception{
// Without the settings file, _wificfg stays as the object initialised in _activity_create. The
// store is closed right after reading the WiFiCfg object.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat")) { 
mostCurrent._keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"WiFiAPSetings.dat");
mostCurrent._wificfg = (apconfig._wificfg)(mostCurrent._keyvaluestore._getobject("WiFiCfg"));
mostCurrent._keyvaluestore._close();
 };
return "";
}
public static String  _whitelistwrite() throws Exception{
// Overwrites the whole file with the current _allowlist text; callers rebuild that text first.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.allow",mostCurrent._allowlist.ToString());
return "";
}
public static String  _blacklistwrite() throws Exception{
// Overwrites macaddr.block with the current _blocklist text.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"macaddr.block",mostCurrent._blocklist.ToString());
return "";
}
/**
 * Wraps the value in single quotes and turns each embedded quote into '\'' so the shell sees one
 * word; for example ab'c becomes 'ab'\''c'.
 */
static String _shellquote(String _s) {
return "'" + _s.replace("'", "'\\''") + "'";
}
}
