/*
 * Runs one settings screen as an Android activity whose behaviour lives in event subs run by the
 * shared processBA runtime; the Java code forwards lifecycle, key, menu and permission callbacks
 * to it. onCreate builds or reuses processBA, installs an empty BALayout and posts WaitForLayout,
 * which polls until the layout is measured and then calls afterFirstLayout to raise globals,
 * activity_create and activity_resume. The static mostCurrent marks the live instance: onResume
 * and onCreate set it, onPause clears it, and deferred callbacks check it so a stale instance
 * raises nothing.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items through addMenuItem; fullScreen and
 * includeTitle are fixed flags read by that runtime.
 */
public class apconfig extends Activity implements B4AActivity{

    /**
     * Posted from onResume so the resume event runs after the lifecycle call returns; the activity
     * is held weakly so a queued message does not keep a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            apconfig mostCurrent = apconfig.mostCurrent;
            // Comparing against the weak referent drops the message when the instance that posted
            // it is no longer the live one, or has been collected.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                apconfig.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (apconfig) Resume **");
                if (mostCurrent == apconfig.mostCurrent) {
                    apconfig.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress for a key code, either later from the handler through run (using
     * kc) or at once through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key counts as handled: the event returned true or a null result,
         * or the key was back (4) and the activity was finished. Example: the event returns false
         * for key 24, so false comes back and onKeyDown falls through to the default handling.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean consumed = (Boolean) apconfig.processBA.raiseEvent2(apconfig.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (consumed != null && !consumed) {
                // back key not consumed by the event: close the activity
                if (keyCode == 4) {
                    apconfig.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Bridges a native menu click to the sub named eventName plus "_click", passing the item title
     * as the sender; the click is always reported as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            apconfig.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Polls until the layout has been measured, then fixes its size and continues creation.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling once afterFirstLayout is set or when no instance is current, for
            // example after onPause has cleared mostCurrent before the first layout.
            if (!apconfig.afterFirstLayout && apconfig.mostCurrent != null) {
                if (apconfig.mostCurrent.layout.getWidth() == 0) {
                    // A width of 0 means the layout has not been measured yet, so the poll retries
                    // in 5 ms on the main handler.
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Copying the measured size into the layout params pins the root view to its
                    // first measured size in pixels.
                    apconfig.mostCurrent.layout.getLayoutParams().height = apconfig.mostCurrent.layout.getHeight();
                    apconfig.mostCurrent.layout.getLayoutParams().width = apconfig.mostCurrent.layout.getWidth();
                    // Set before creation continues so a second queued poll cannot run
                    // afterFirstLayout twice.
                    apconfig.afterFirstLayout = true;
                    apconfig.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	/**
	 * The instance currently in the foreground, or null between onPause and the next onResume or
	 * onCreate; every deferred callback compares against it.
	 */
	public static apconfig mostCurrent;
	/**
	 * True once the current instance has passed its first measured layout; reset by every
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event so it can tell a first start from a re-creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all instances; created by the first onCreate and reused by
	 * later ones.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this activity and its layout, created in afterFirstLayout;
     * while it is still null onResume posts no resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists for the key subs, looked up on the first key event; null means
     * not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it;
     * cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Process-wide values that outlive any one instance; the strings start empty and the Java methods
 * here never assign them.
 */
public static int dipMargin = 0;
public static int hostapdPort = 0;
public static String cachedSsid = "";
public static String cachedEncType = "";
public static String cachedPassword = "";
public static String cachedChannel = "";
public static String cachedInterface = "";
public static String cachedWifiMode = "";
public static String cachedDns = "";
public static String cachedSecondaryValue = "";
public static String blacklistText = "";
public static String cachedProxyHost = "";
public static String apnName = "";
public static String cachedMethod = "";
/**
 * Every view, list and module reference below starts null and none of the methods here assign
 * them, so code reading them must expect null until event code has set them.
 */
public Common __c = null;
public _wificfg _wificonfig = null;
public net.torvetra.wifitetherrouter.keyvaluestore _keyvaluestore = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _backgroundcolor = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ssid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_enc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_wifipwd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_wifich = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_int = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_method = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_drivers = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_wifimode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_aptype = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_cofignativetethering = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_timerinterval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_dmzip = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_dhcp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_blacklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_advwifiset = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_apnsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_website = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sendlog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_contactsupport = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_qa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_settingssaverestore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_proxy = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_enctype = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_nofwrel = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_keepsceenon = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_prevstandby = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_mtuadj = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_hstapdpatch = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_pwrtransmitmgmt = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_timerautooff = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_hidessid = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_enabledmz = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_wifiautodisconnect = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_ltetetherpatch = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_nodisablewifi = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_resetdefaultroute = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_removebackground = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_runserviceasuser = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_autostart = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_proxyenabled = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_natnew = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_vpnroute = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_hostapdsurvival = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_customrom = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_wifiscanningautodisabler = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_ttlincrement = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_nofwrel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_keepsceenon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_prevstandby = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_mtuadj = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_hstapdpatch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_pwrtransmitmgmt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_timerautooff = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_hidessid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_enabledmz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_wifiautodisconnect = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_ltetetherpatch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_nodisablewifi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_resetdefaultroute = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_removebackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_runserviceasuser = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_autostart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_proxyenabled = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_natnew = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_vpnroute = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_hostapdsurvival = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_customrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_wifiscanningautodisabler = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_chk_ttlincrement = null;
public anywheresoftware.b4a.objects.collections.List _allowlist = null;
public anywheresoftware.b4a.objects.collections.List _enclist = null;
public anywheresoftware.b4a.objects.collections.List _channellist = null;
public anywheresoftware.b4a.objects.collections.List _interfacelist = null;
public anywheresoftware.b4a.objects.collections.List _driverlist = null;
public anywheresoftware.b4a.objects.collections.List _modelist = null;
public anywheresoftware.b4a.objects.collections.List _blocklist = null;
public anywheresoftware.b4a.objects.collections.List _gatewaylist = null;
public anywheresoftware.b4a.objects.collections.List _dnslist = null;
public anywheresoftware.b4a.objects.collections.List _dmzlist = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public net.torvetra.wifitetherrouter.main _main = null;
public net.torvetra.wifitetherrouter.clientlist _clientlist = null;
public net.torvetra.wifitetherrouter.configdhcp _configdhcp = null;
public net.torvetra.wifitetherrouter.wifitetherrouterservice _wifitetherrouterservice = null;
public net.torvetra.wifitetherrouter.tools _tools = null;
public net.torvetra.wifitetherrouter.tether _tether = null;
public net.torvetra.wifitetherrouter.wifitetherrouterwidget _wifitetherrouterwidget = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first so WaitForLayout and afterFirstLayout, which act only for mostCurrent, treat
        // this new instance as live.
        mostCurrent = this;
        // The first instance in the process creates processBA and loads its subs; later instances
        // reuse it and instead finish any earlier instance still remembered as paused.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "net.torvetra.wifitetherrouter",
                    "net.torvetra.wifitetherrouter.apconfig");
            processBA.loadHtSubs(getClass());
            // Device density is recorded once per process for the layout's scaling.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (apconfig).");
                activity.finish();
            }
        }
        // Marked paused until afterFirstLayout has built activityBA and raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clearing the shared activity link keeps an earlier instance's activityBA from being seen
        // while this one is being built.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so WaitForLayout runs creation again for this new instance.
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // When startFromActivity returns true, polling starts here after 5 ms; when it returns
        // false this method posts nothing and leaves the runnable with the helper it was given to.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Runs once per instance after the first measured layout, and does nothing if another instance
     * has become current meanwhile. Order matters: activityBA and _activity exist before the
     * globals and create events run, and isFirst is cleared only after create has seen it.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "net.torvetra.wifitetherrouter",
                    "net.torvetra.wifitetherrouter.apconfig");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime is told about this activity before the normal events;
            // SHELL is raised only while isFirst is still true.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "net.torvetra.wifitetherrouter.apconfig", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run through main's initializer first, then this screen's globals,
            // both before activity_create.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (apconfig) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Rechecked after activity_create, since mostCurrent can have been cleared or replaced
            // while the event ran.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (apconfig) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11; it is called by reflection so
                // onCreateOptionsMenu runs again and picks up menu items added during create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, by reflection, only when a home-click sub
            // exists; any failure, such as a missing action bar, is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation; otherwise the collected items are added.
        // With no hook and no items the method returns false, so Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
                            // flagged for the bar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lower-cased with the runtime's locale, so an item named
                // "mnuSave" raises "mnusave_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises activity_actionbarhomeclick; other ids go to the default
        // handling, since the added items carry their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true, so the menu is shown whatever the hook did.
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
        // The event is raised only when the sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Gives the runtime this activity's class.
     */
    public static Class<?> getObject() {
        return apconfig.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook returning true consumes the key outright. Otherwise, when activity_keypress
        // exists, the back key on API 18+ is posted to the handler and reported handled at once,
        // so the event runs after onKeyDown returns; other keys run the event now and reach super
        // only when it declines.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // on newer versions the back key is handled asynchronously
                if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        // Same pattern as onKeyDown but synchronous for every key: activity_keyup returning true
        // or null consumes the key, while false passes it to super.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // created the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the live, fully created instance reports a pause; an instance paused before
        // afterFirstLayout ran raises nothing.
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before the pause event is raised.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (apconfig) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                // isFinishing tells the event whether the screen is closing (true) or only going
                // to the background, as on a configuration change.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared so pending resume messages and layout polls compare against null and skip.
            mostCurrent = null;
            // An instance that is not finishing is remembered so the next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null and afterFirstLayout will raise resume
        // itself; after it, resume is posted so it runs once this lifecycle call has returned.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA for whichever pending request matches; the hook receives only
        // the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals sub through the process runtime; called once per instance from
     * afterFirstLayout, before activity_create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission, and a grant result of 0
        // (PackageManager.PERMISSION_GRANTED) becomes true. Example: two permissions with results
        // {0, -1} raise (first, true) and then (second, false).
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    /**
     * Finds the package's main class by name and calls its static initializeProcessGlobals by
     * reflection; any failure, such as a missing method, is rethrown unchecked and ends
     * afterFirstLayout before activity_create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
