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
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import flm.b4a.archiver.ArchiverForB4A;
import net.torvetra.wifilib.SnCWiFi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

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
 * Every view, list and module reference below starts null and none of the methods here assign
 * them, so code reading them must expect null until event code has set them.
 */
public Common __c = null;
public _wificfg _wificonfig = null;
public net.torvetra.wifitetherrouter.keyvaluestore _keyvaluestore = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _settingsscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _settingspanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _sectionlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _separator = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _separatordrawable = null;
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
public anywheresoftware.b4a.objects.collections.List _forbiddenwords = null;
public anywheresoftware.b4a.objects.collections.List _enclist = null;
public anywheresoftware.b4a.objects.collections.List _enctypelist = null;
public anywheresoftware.b4a.objects.collections.List _channellist = null;
public anywheresoftware.b4a.objects.collections.List _interfacelist = null;
public anywheresoftware.b4a.objects.collections.List _methodlist = null;
public anywheresoftware.b4a.objects.collections.List _driverlist = null;
public anywheresoftware.b4a.objects.collections.List _wifimodelist = null;
public anywheresoftware.b4a.objects.collections.List _aptypelist = null;
public anywheresoftware.b4a.objects.collections.List _timerintervallist = null;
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

    /*
     * Holds the state of an access point configuration screen: static cached setting strings shared
     * across instances, and per-instance wrappers for a scroll view, panels, section labels,
     * checkboxes paired with their own labels, option lists and a phone helper. The static _globals
     * method resets all of this through mostCurrent, giving each widget and list a fresh object and
     * blanking the cached strings. Because _globals writes only through mostCurrent, that reference
     * must point at the live activity before it is called. Static values outlive any one activity
     * object, while instance fields belong to whichever object mostCurrent names.
     */
    /**
     * Height of one settings row, a pixel count, not dip: _globals stores the result of scaling 50
     * dip to the current screen, for example 100 on a screen whose density scale is 2.0.
     */
    public static int _rowheight = 0;
    /**
     * Static and reset to 0 by _globals, so any port set earlier is lost on each reset.
     */
    public static int _hostapdport = 0;
    /**
     * Cached setting strings are static, so one activity object sees values left by another until
     * _globals blanks them all to the empty string.
     */
    public static String _cachedssid = "";
    public static String _cachedenctype = "";
    public static String _cachedpassword = "";
    public static String _cachedchannel = "";
    public static String _cachedinterface = "";
    public static String _cachedwifimode = "";
    public static String _cacheddns = "";
    public static String _cachedsecondaryvalue = "";
    /**
     * Static like the cached values above and cleared in the same reset, so any earlier text is
     * lost.
     */
    public static String _blacklisttext = "";
    public static String _cachedproxyhost = "";
    public static String _apnname = "";
    public static String _cachedmethod = "";

    // Resets the activity's globals to fresh objects and default values.
    public static String _globals() throws Exception {
        // The configuration object and store are rebuilt first; every later step also writes
        // through mostCurrent, so the same non-null requirement holds for the whole method.
        apconfig.mostCurrent._wificonfig = new _wificfg();
        apconfig.mostCurrent._keyvaluestore = new keyvaluestore();
        apconfig.mostCurrent._settingsscrollview = new ScrollViewWrapper();
        apconfig.mostCurrent._settingspanel = new PanelWrapper();
        // Zeroing the field before computing it has no lasting effect, because the next line
        // replaces it with the scaled row height.
        _rowheight = 0;
        // Scales 50 dip to pixels for the current screen density, for example 50 × 1.5 = 75 pixels
        // on a screen whose scale is 1.5.
        _rowheight = Common.DipToCurrent(50);
        // Resets the port to 0 with no other value given here.
        _hostapdport = 0;
        apconfig.mostCurrent._titlelabel = new LabelWrapper();
        apconfig.mostCurrent._sectionlabel = new LabelWrapper();
        apconfig.mostCurrent._separator = new PanelWrapper();
        apconfig.mostCurrent._separatordrawable = new ColorDrawable();
        apconfig.mostCurrent._inputdialog = new InputDialog();
        apconfig.mostCurrent._lbl_ssid = new LabelWrapper();
        apconfig.mostCurrent._lbl_enc = new LabelWrapper();
        apconfig.mostCurrent._lbl_wifipwd = new LabelWrapper();
        apconfig.mostCurrent._lbl_wifich = new LabelWrapper();
        apconfig.mostCurrent._lbl_int = new LabelWrapper();
        apconfig.mostCurrent._lbl_method = new LabelWrapper();
        apconfig.mostCurrent._lbl_drivers = new LabelWrapper();
        apconfig.mostCurrent._lbl_wifimode = new LabelWrapper();
        apconfig.mostCurrent._lbl_aptype = new LabelWrapper();
        apconfig.mostCurrent._lbl_cofignativetethering = new LabelWrapper();
        apconfig.mostCurrent._lbl_timerinterval = new LabelWrapper();
        apconfig.mostCurrent._lbl_dmzip = new LabelWrapper();
        apconfig.mostCurrent._lbl_dhcp = new LabelWrapper();
        apconfig.mostCurrent._lbl_blacklist = new LabelWrapper();
        apconfig.mostCurrent._lbl_advwifiset = new LabelWrapper();
        apconfig.mostCurrent._lbl_apnsettings = new LabelWrapper();
        apconfig.mostCurrent._lbl_website = new LabelWrapper();
        apconfig.mostCurrent._lbl_sendlog = new LabelWrapper();
        apconfig.mostCurrent._lbl_contactsupport = new LabelWrapper();
        apconfig.mostCurrent._lbl_qa = new LabelWrapper();
        apconfig.mostCurrent._lbl_settingssaverestore = new LabelWrapper();
        apconfig.mostCurrent._lbl_proxy = new LabelWrapper();
        apconfig.mostCurrent._lbl_enctype = new LabelWrapper();
        // Checkbox wrappers are recreated in one block.
        apconfig.mostCurrent._chk_nofwrel = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_keepsceenon = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_prevstandby = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_mtuadj = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_hstapdpatch = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_pwrtransmitmgmt = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_timerautooff = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_hidessid = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_enabledmz = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_wifiautodisconnect = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_ltetetherpatch = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_nodisablewifi = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_resetdefaultroute = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_removebackground = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_runserviceasuser = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_autostart = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_proxyenabled = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_natnew = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_vpnroute = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_hostapdsurvival = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_customrom = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_wifiscanningautodisabler = new CompoundButtonWrapper.CheckBoxWrapper();
        apconfig.mostCurrent._chk_ttlincrement = new CompoundButtonWrapper.CheckBoxWrapper();
        // Each checkbox gets a matching label field named with the lbl_chk_ prefix, also recreated
        // here, so the two are rebuilt together on every reset.
        apconfig.mostCurrent._lbl_chk_nofwrel = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_keepsceenon = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_prevstandby = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_mtuadj = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_hstapdpatch = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_pwrtransmitmgmt = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_timerautooff = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_hidessid = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_enabledmz = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_wifiautodisconnect = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_ltetetherpatch = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_nodisablewifi = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_resetdefaultroute = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_removebackground = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_runserviceasuser = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_autostart = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_proxyenabled = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_natnew = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_vpnroute = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_hostapdsurvival = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_customrom = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_wifiscanningautodisabler = new LabelWrapper();
        apconfig.mostCurrent._lbl_chk_ttlincrement = new LabelWrapper();
        // These resets change static fields, so every instance and any code reading them later
        // sees the empty values, not only the activity named by mostCurrent.
        _cachedssid = "";
        _cachedenctype = "";
        _cachedpassword = "";
        _cachedchannel = "";
        _cachedinterface = "";
        _cachedwifimode = "";
        _cacheddns = "";
        _cachedsecondaryvalue = "";
        _blacklisttext = "";
        _cachedproxyhost = "";
        _apnname = "";
        _cachedmethod = "";
        // Each option list becomes a new List wrapper, which holds no entries until other code
        // fills it.
        apconfig.mostCurrent._forbiddenwords = new List();
        apconfig.mostCurrent._enclist = new List();
        apconfig.mostCurrent._enctypelist = new List();
        apconfig.mostCurrent._channellist = new List();
        apconfig.mostCurrent._interfacelist = new List();
        apconfig.mostCurrent._methodlist = new List();
        apconfig.mostCurrent._driverlist = new List();
        apconfig.mostCurrent._wifimodelist = new List();
        apconfig.mostCurrent._aptypelist = new List();
        apconfig.mostCurrent._timerintervallist = new List();
        // A new Phone helper replaces the earlier one.
        apconfig.mostCurrent._phone = new Phone();
        // Always returns the empty string, so callers get no status from the return value and a
        // failure can only surface as an exception.
        return "";
    }

public static String  _process_globals() throws Exception{
return "";
}
// Enables or disables the controls that depend on the selected tethering method and options.
public static String  _updatecontrolstates() throws Exception{
if ((mostCurrent._wificonfig.Metod != 3 && mostCurrent._wificonfig.Metod != 4)) { 
mostCurrent._lbl_drivers.setEnabled(Common.False);
mostCurrent._chk_hstapdpatch.setEnabled(Common.False);
mostCurrent._lbl_chk_hstapdpatch.setEnabled(Common.False);
mostCurrent._chk_hostapdsurvival.setEnabled(Common.False);
mostCurrent._lbl_chk_hostapdsurvival.setEnabled(Common.False);
mostCurrent._chk_pwrtransmitmgmt.setEnabled(Common.False);
mostCurrent._lbl_chk_pwrtransmitmgmt.setEnabled(Common.False);
mostCurrent._lbl_wifimode.setEnabled(Common.False);
mostCurrent._lbl_chk_nodisablewifi.setEnabled(Common.False);
mostCurrent._chk_nodisablewifi.setEnabled(Common.False);
mostCurrent._lbl_chk_runserviceasuser.setEnabled(Common.True);
mostCurrent._chk_runserviceasuser.setEnabled(Common.True);
 }else {
mostCurrent._lbl_drivers.setEnabled(Common.True);
mostCurrent._chk_hstapdpatch.setEnabled(Common.True);
mostCurrent._lbl_chk_hstapdpatch.setEnabled(Common.True);
mostCurrent._chk_hostapdsurvival.setEnabled(Common.True);
mostCurrent._lbl_chk_hostapdsurvival.setEnabled(Common.True);
mostCurrent._chk_pwrtransmitmgmt.setEnabled(Common.True);
mostCurrent._lbl_chk_pwrtransmitmgmt.setEnabled(Common.True);
mostCurrent._lbl_wifimode.setEnabled(Common.True);
mostCurrent._lbl_chk_nodisablewifi.setEnabled(Common.True);
mostCurrent._chk_nodisablewifi.setEnabled(Common.True);
mostCurrent._lbl_chk_runserviceasuser.setEnabled(Common.False);
mostCurrent._chk_runserviceasuser.setEnabled(Common.False);
 };
if ((mostCurrent._wificonfig.Metod == 5)) { 
mostCurrent._lbl_cofignativetethering.setEnabled(Common.True);
mostCurrent._chk_hidessid.setEnabled(Common.False);
mostCurrent._lbl_chk_hidessid.setEnabled(Common.False);
mostCurrent._lbl_aptype.setEnabled(Common.True);
mostCurrent._lbl_chk_runserviceasuser.setEnabled(Common.False);
mostCurrent._chk_runserviceasuser.setEnabled(Common.False);
 }else {
mostCurrent._lbl_cofignativetethering.setEnabled(Common.False);
mostCurrent._chk_hidessid.setEnabled(Common.True);
mostCurrent._lbl_chk_hidessid.setEnabled(Common.True);
mostCurrent._lbl_aptype.setEnabled(Common.False);
 };
if ((mostCurrent._wificonfig.Metod == 6)) { 
mostCurrent._lbl_aptype.setEnabled(Common.True);
mostCurrent._lbl_chk_runserviceasuser.setEnabled(Common.False);
mostCurrent._chk_runserviceasuser.setEnabled(Common.False);
 }else if ((mostCurrent._wificonfig.Metod != 5)) {
mostCurrent._lbl_aptype.setEnabled(Common.False);
 };
if ((mostCurrent._wificonfig.TimerAutoOff)) { 
mostCurrent._lbl_timerinterval.setEnabled(Common.True);
 }else {
mostCurrent._lbl_timerinterval.setEnabled(Common.False);
 };
if ((mostCurrent._wificonfig.DMZEnabled)) { 
mostCurrent._lbl_dmzip.setEnabled(Common.True);
 }else {
mostCurrent._lbl_dmzip.setEnabled(Common.False);
 };
if ((mostCurrent._wificonfig.ProxyEnabled)) { 
mostCurrent._lbl_proxy.setEnabled(Common.True);
 }else {
mostCurrent._lbl_proxy.setEnabled(Common.False);
 };
// VPN route, new NAT and the LTE tether patch exclude each other.
if ((mostCurrent._chk_vpnroute.getChecked())) { 
mostCurrent._chk_natnew.setEnabled(Common.False);
mostCurrent._lbl_chk_natnew.setEnabled(Common.False);
mostCurrent._chk_ltetetherpatch.setEnabled(Common.False);
mostCurrent._lbl_chk_ltetetherpatch.setEnabled(Common.False);
 }else {
mostCurrent._chk_natnew.setEnabled(Common.True);
mostCurrent._lbl_chk_natnew.setEnabled(Common.True);
mostCurrent._chk_ltetetherpatch.setEnabled(Common.True);
mostCurrent._lbl_chk_ltetetherpatch.setEnabled(Common.True);
if ((mostCurrent._chk_natnew.getChecked())) { 
mostCurrent._chk_vpnroute.setEnabled(Common.False);
mostCurrent._lbl_chk_vpnroute.setEnabled(Common.False);
mostCurrent._chk_ltetetherpatch.setEnabled(Common.False);
mostCurrent._lbl_chk_ltetetherpatch.setEnabled(Common.False);
 }else {
mostCurrent._chk_vpnroute.setEnabled(Common.True);
mostCurrent._lbl_chk_vpnroute.setEnabled(Common.True);
mostCurrent._chk_ltetetherpatch.setEnabled(Common.True);
mostCurrent._lbl_chk_ltetetherpatch.setEnabled(Common.True);
if ((mostCurrent._chk_ltetetherpatch.getChecked())) { 
mostCurrent._chk_natnew.setEnabled(Common.False);
mostCurrent._lbl_chk_natnew.setEnabled(Common.False);
mostCurrent._chk_vpnroute.setEnabled(Common.False);
mostCurrent._lbl_chk_vpnroute.setEnabled(Common.False);
 }else {
mostCurrent._chk_natnew.setEnabled(Common.True);
mostCurrent._lbl_chk_natnew.setEnabled(Common.True);
mostCurrent._chk_vpnroute.setEnabled(Common.True);
mostCurrent._lbl_chk_vpnroute.setEnabled(Common.True);
 };
 };
 };
return "";
}
public static boolean  _restorebackup() throws Exception{
boolean _ret;
if (Common.File.Exists(Common.File.getDirRootExternal(),"WiFiTetherRouterSettings.tar")) {
new ArchiverForB4A().UnTar(processBA,Common.File.getDirRootExternal(),"WiFiTetherRouterSettings.tar",Common.File.getDirInternal());
_ret = Common.True;
 }else {
Common.Msgbox(BA.ObjectToCharSequence("No BackUP Found"),BA.ObjectToCharSequence(main._apptitle),mostCurrent.activityBA);
_ret = Common.False;
 };
return _ret;
}
public static String  _savesettings() throws Exception{
try {
mostCurrent._keyvaluestore._initialize(processBA,Common.File.getDirInternal(),"WiFiAPSetings.dat");
mostCurrent._keyvaluestore._putobject("WiFiCfg",mostCurrent._wificonfig);
mostCurrent._keyvaluestore._close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
_updatecontrolstates();
return "";
}
public static String  _loadsettings() throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),"WiFiAPSetings.dat")) {
mostCurrent._wificonfig.Initialize();
mostCurrent._keyvaluestore._initialize(processBA,Common.File.getDirInternal(),"WiFiAPSetings.dat");
mostCurrent._wificonfig = (_wificfg)(mostCurrent._keyvaluestore._getobject("WiFiCfg"));
mostCurrent._keyvaluestore._close();
mostCurrent._chk_nofwrel.setChecked(mostCurrent._wificonfig.NoFWReload);
mostCurrent._chk_keepsceenon.setChecked(mostCurrent._wificonfig.KeepScreenON);
mostCurrent._chk_prevstandby.setChecked(mostCurrent._wificonfig.PreventsSleep);
mostCurrent._chk_mtuadj.setChecked(mostCurrent._wificonfig.MTUAdj);
mostCurrent._chk_hstapdpatch.setChecked(mostCurrent._wificonfig.HostApdPatch);
mostCurrent._chk_pwrtransmitmgmt.setChecked(mostCurrent._wificonfig.PwrMgmt);
mostCurrent._chk_timerautooff.setChecked(mostCurrent._wificonfig.TimerAutoOff);
mostCurrent._chk_enabledmz.setChecked(mostCurrent._wificonfig.DMZEnabled);
mostCurrent._chk_wifiautodisconnect.setChecked(mostCurrent._wificonfig.WiFiAutoDisconnect);
mostCurrent._chk_ltetetherpatch.setChecked(mostCurrent._wificonfig.LTETetherPatch);
mostCurrent._chk_nodisablewifi.setChecked(mostCurrent._wificonfig.NoDisableWiFi);
mostCurrent._chk_resetdefaultroute.setChecked(mostCurrent._wificonfig.ResetDefaultRoute);
mostCurrent._chk_removebackground.setChecked(mostCurrent._wificonfig.RemoveBackGround);
mostCurrent._chk_autostart.setChecked(mostCurrent._wificonfig.AutoStart);
mostCurrent._chk_runserviceasuser.setChecked(mostCurrent._wificonfig.RunServiceAsUser);
mostCurrent._chk_proxyenabled.setChecked(mostCurrent._wificonfig.ProxyEnabled);
mostCurrent._chk_natnew.setChecked(mostCurrent._wificonfig.NatNew);
mostCurrent._chk_vpnroute.setChecked(mostCurrent._wificonfig.VPNRoute);
mostCurrent._chk_hostapdsurvival.setChecked(mostCurrent._wificonfig.HostApdSurvival);
mostCurrent._chk_customrom.setChecked(mostCurrent._wificonfig.CustomROM);
mostCurrent._chk_wifiscanningautodisabler.setChecked(mostCurrent._wificonfig.WiFiScanningAutoDisabler);
mostCurrent._chk_ttlincrement.setChecked(mostCurrent._wificonfig.TTLIncrement);
if ((mostCurrent._wificonfig.HideSSID==0)) { 
mostCurrent._chk_hidessid.setChecked(Common.False);
 };
if ((mostCurrent._wificonfig.HideSSID==1)) { 
mostCurrent._chk_hidessid.setChecked(Common.True);
 };
 };
return "";
}
public static String  _createbackup() throws Exception{
if (Common.File.Exists(Common.File.getDirRootExternal(),"WiFiTetherRouterSettings.tar")) {
Common.File.Delete(Common.File.getDirRootExternal(),"WiFiTetherRouterSettings.tar");
 };
ArchiverForB4A _archiver = new ArchiverForB4A();
String[] _files = new String[]{"WiFiRouterSetings.dat","WiFiAPSetings.dat","WiFiAPSetings.dat-journal"};
{
final int step11 = 1;
final int limit11 = (int) (_files.length - 1);
for (int i = (int) (0) ; (step11 > 0 && i <= limit11) || (step11 < 0 && i >= limit11); i = ((int)(0 + i + step11)) ) {
_archiver.TarFiles(processBA,Common.File.getDirInternal(),_files,Common.File.getDirRootExternal(),"WiFiTetherRouterSettings.tar");
 }
};
return "";
}
    public static class _wificfg{
        public boolean IsInitialized;
        public float TxDataTotal;
        public float RxDataTotal;
        public float TotalData;
        public String SSID;
        public String WiFiKey;
        public String EncryptionKey;
        public String Interface;
        public String DHCPIP;
        public String DHCPDNS1;
        public String DHCPDNS2;
        public String ApType;
        public String Drivers;
        public String NativeTetherValue;
        public String DMZIP;
        public String rDNS1;
        public String rDNS2;
        public String NetMask;
        public String VPNInterface;
        public String ProxyServer;
        public String ProxyPort;
        public String EncryptionType;
        public int Channel;
        public int Metod;
        public int WiFiMode;
        public int HideSSID;
        public int TetherMode;
        public int TimerAutoOffInterval;
        public boolean InternalDHCP;
        public boolean PatchNativeTether;
        public boolean HostApdPatch;
        public boolean MTUAdj;
        public boolean KeepScreenON;
        public boolean NoFWReload;
        public boolean DMZEnabled;
        public boolean rDNS;
        public boolean WiFiAutoDisconnect;
        public boolean TimerAutoOff;
        public boolean PreventsSleep;
        public boolean LTETetherPatch;
        public boolean NoDisableWiFi;
        public boolean ResetDefaultRoute;
        public boolean RemoveBackGround;
        public boolean AutoStart;
        public boolean ProxyEnabled;
        public boolean RunServiceAsUser;
        public boolean NatNew;
        public boolean VPNRoute;
        public boolean DHCPAltConf;
        public boolean PwrMgmt;
        public boolean Read18Advise;
        public boolean HostApdSurvival;
        public boolean CustomROM;
        public boolean WiFiScanningAutoDisabler;
        public boolean TTLIncrement;

        public void Initialize() {
            IsInitialized = true;
            TxDataTotal = 0;
            RxDataTotal = 0;
            TotalData = 0;
            SSID = "";
            WiFiKey = "";
            Channel = 0;
            EncryptionKey = "";
            Interface = "";
            Metod = 0;
            DHCPIP = "";
            DHCPDNS1 = "";
            DHCPDNS2 = "";
            InternalDHCP = false;
            LTETetherPatch = false;
            ApType = "";
            Drivers = "";
            NoFWReload = false;
            TetherMode = 0;
            MTUAdj = false;
            Read18Advise = false;
            HostApdPatch = false;
            WiFiMode = 0;
            NativeTetherValue = "";
            PatchNativeTether = false;
            KeepScreenON = false;
            DMZIP = "";
            HideSSID = 0;
            DMZEnabled = false;
            rDNS = false;
            rDNS1 = "";
            rDNS2 = "";
            TimerAutoOff = false;
            TimerAutoOffInterval = 0;
            PreventsSleep = false;
            PwrMgmt = false;
            NoDisableWiFi = false;
            WiFiAutoDisconnect = false;
            DHCPAltConf = false;
            ResetDefaultRoute = false;
            RemoveBackGround = false;
            AutoStart = false;
            ProxyEnabled = false;
            ProxyServer = "";
            ProxyPort = "";
            RunServiceAsUser = false;
            NatNew = false;
            VPNRoute = false;
            HostApdSurvival = false;
            CustomROM = false;
            NetMask = "";
            WiFiScanningAutoDisabler = false;
            TTLIncrement = false;
            EncryptionType = "";
            VPNInterface = "";
        }
        @Override
        public String toString() {return BA.TypeToString(this, false);}}

    /*
     * Settings screen for a Wi-Fi tethering router app, built on the B4A activity model where every
     * event handler is a static method that reaches the live instance through mostCurrent. Creation
     * loads state, builds the screen and then may send the user to a system settings page about
     * background Wi-Fi scanning. Each checkbox handler writes one flag into the shared _wificonfig
     * object and then calls _savesettings and _loadsettings in that order. getFileUri builds a content
     * Uri for a file through FileProvider.
     */


	/**
	 * firstTime is not used, so the same steps run on every creation; the scan prompt comes last,
	 * after _buildsettingslayout and _updatecontrolstates have run.
	 */
	public static String _activity_create(boolean firstTime) throws Exception{
		_initcontrols();
		_loadsettings();
		_loadlocalizedstrings();
		_buildsettingslayout();
		_updatecontrolstates();
		promptWifiScanSettings();
		return "";
	}
	public static String _activity_pause(boolean UserClosed) throws Exception{
		return "";
	}
	public static String _activity_resume() throws Exception{
		return "";
	}

	// Asks the user to turn off "scanning always available" and opens the matching settings screen
	public static String promptWifiScanSettings() throws Exception{
		mostCurrent._phone = new Phone();

		// The SDK 23+ test runs first, so the ranges do not overlap: SDK 21 fails the first test
		// and passes the second, which shows _msgscanalwaysavailable and opens the Wi-Fi IP settings
		// screen. On SDK 17 or lower, or when isScanAlwaysAviable is false, nothing is shown.
		if (mostCurrent._phone.getSdkVersion() > 22 && SnCWiFi.isScanAlwaysAviable()) {
			// The dialog comes before the intent, so the message is shown before the settings
			// screen opens.
			Common.Msgbox(_msgwifiscan ,main._apptitle, mostCurrent.activityBA );
			try {
				IntentWrapper in = new IntentWrapper();
				in.Initialize("com.google.android.gms.location.settings.GOOGLE_LOCATION_SETTINGS", "");
				Common.StartActivity(processBA, in.getObject());
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			}
		}
		else if (mostCurrent._phone.getSdkVersion() > 17 && SnCWiFi.isScanAlwaysAviable()) {
			Common.Msgbox(_msgscanalwaysavailable ,main._apptitle, mostCurrent.activityBA );
			try {
				IntentWrapper in = new IntentWrapper();
				in.Initialize("android.settings.WIFI_IP_SETTINGS", "");
				Common.StartActivity(processBA, in.getObject());
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			}
		}
		return "";
	}

	/**
	 * Every handler below follows the same pattern: set one flag, then _savesettings, then
	 * _loadsettings, so _wificonfig is reloaded from what was just saved.
	 */
	public static String _chk_autostart_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.AutoStart = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_customrom_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.CustomROM = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_enabledmz_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.DMZEnabled = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_hidessid_checkedchange(boolean Checked) throws Exception{
		int _c = 0;

		// HideSSID is stored as an int, so a checked box becomes 1 and an unchecked one 0.
		_c = (Checked? 1 : 0) ;
		mostCurrent._wificonfig.HideSSID = _c;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_hostapdsurvival_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.HostApdSurvival = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_hstapdpatch_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.HostApdPatch = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_keepsceenon_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.KeepScreenON = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_ltetetherpatch_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.LTETetherPatch = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_mtuadj_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.MTUAdj = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_natnew_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.NatNew = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_nodisablewifi_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.NoDisableWiFi = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_nofwrel_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.NoFWReload = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_prevstandby_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.PreventsSleep = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_proxyenabled_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.ProxyEnabled = Checked;
		_savesettings();
		_loadsettings();
		// The warning appears only when the proxy is turned on, and only after the new value has
		// been saved.
		if (Checked == true) {
			Common.Msgbox("You have set a valid Proxy Server?\nConnection problems may depend on the functionality of the Proxy Sever in use or configuration of it incorrect","Web Proxy Server",mostCurrent.activityBA);
		}
		return "";
	}
	public static String _chk_pwrtransmitmgmt_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.PwrMgmt = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_removebackground_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.RemoveBackGround = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_resetdefaultroute_checkedchange(boolean Checked) throws Exception{
		// This warning shows on every change, whether the box is being checked or cleared.
		Common.Msgbox("ATTENTION!!!T his may Not work on all devices",main._apptitle,mostCurrent.activityBA);
		mostCurrent._wificonfig.ResetDefaultRoute = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_runserviceasuser_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.RunServiceAsUser = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_timerautooff_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.TimerAutoOff = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_ttlincrement_checkedchange(boolean Checked) throws Exception{
		// Unlike the proxy handler, this message is shown before the flag is saved, and only when
		// it is being turned on.
		if (Checked == true) {
			Common.Msgbox(_msgromdependent,main._apptitle,mostCurrent.activityBA);
		}
		mostCurrent._wificonfig.TTLIncrement = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_vpnroute_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.VPNRoute = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_wifiautodisconnect_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.WiFiAutoDisconnect = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static String _chk_wifiscanningautodisabler_checkedchange(boolean Checked) throws Exception{
		mostCurrent._wificonfig.WiFiScanningAutoDisabler = Checked;
		_savesettings();
		_loadsettings();
		return "";
	}
	public static Object getFileUri(String _pathfolder, String _filename) throws Exception {
		JavaObject fp = new JavaObject();
		JavaObject contextJo = new JavaObject();
		contextJo.InitializeContext(processBA);
		// FileProvider is reached by reflection through JavaObject, so a missing class or wrong
		// method name fails only at runtime.
		fp.InitializeStatic("android.support.v4.content.FileProvider");  //It's important to declare provider in the Manifest
		JavaObject file = new JavaObject();
		// Builds the File as new File(folder, name) from the two arguments.
		file.InitializeNewInstance("java.io.File", new Object[] {_pathfolder, _filename});
		Object externalContext = contextJo.getObject();
		// The authority is the package name plus ".provider", for example
		// "net.torvetra.wifitetherrouter.provider", and it must match the provider authority
		// declared in the manifest. The context comes from processBA, and the result is returned
		// as a plain Object.
		return fp.RunMethod("getUriForFile", new Object[]{externalContext, B4AApplication.getPackageName() + ".provider", file.getObject()});
	}

    /*
     * Builds an access-point settings screen: _initcontrols binds every label and checkbox to an event
     * name and fills the choice lists, and static _click handlers react to taps on those views. Every
     * handler reaches the live screen through the static mostCurrent and starts other activities
     * through processBA, so both must be set before any handler runs. Option captions only flip their
     * paired checkbox, while the Ap Type picker writes _wificonfig and then calls _savesettings
     * followed by _loadsettings. Two handlers open system settings screens through intents and log any
     * failure instead of throwing it.
     */
	/**
	 * Each view gets an event name. Under the B4A convention a tap calls the matching lower-cased
	 * sub, so "Lbl_AdvWiFiSet" reaches _lbl_advwifiset_click below. Changing a string here unbinds
	 * its handler without any error.
	 */
	public static String _initcontrols() throws Exception{
		mostCurrent._wificonfig.Initialize();
		mostCurrent._lbl_ssid.Initialize(mostCurrent.activityBA,"Lbl_SSID");
		mostCurrent._lbl_enc.Initialize(mostCurrent.activityBA,"Lbl_Enc");
		mostCurrent._lbl_enctype.Initialize(mostCurrent.activityBA,"Lbl_EncType");
		mostCurrent._lbl_wifipwd.Initialize(mostCurrent.activityBA,"Lbl_WiFiPwd");
		mostCurrent._lbl_wifich.Initialize(mostCurrent.activityBA,"Lbl_WiFiCh");
		mostCurrent._lbl_int.Initialize(mostCurrent.activityBA,"Lbl_Int");
		mostCurrent._lbl_method.Initialize(mostCurrent.activityBA,"Lbl_Method");
		mostCurrent._lbl_drivers.Initialize(mostCurrent.activityBA,"Lbl_Drivers");
		mostCurrent._lbl_wifimode.Initialize(mostCurrent.activityBA,"Lbl_WiFiMode");
		mostCurrent._lbl_aptype.Initialize(mostCurrent.activityBA,"Lbl_ApType");
		mostCurrent._lbl_cofignativetethering.Initialize(mostCurrent.activityBA,"Lbl_CofigNativeTethering");
		mostCurrent._lbl_timerinterval.Initialize(mostCurrent.activityBA,"Lbl_TimerInterval");
		mostCurrent._lbl_dmzip.Initialize(mostCurrent.activityBA,"Lbl_DMZIP");
		mostCurrent._lbl_dhcp.Initialize(mostCurrent.activityBA,"Lbl_DHCP");
		mostCurrent._lbl_blacklist.Initialize(mostCurrent.activityBA,"Lbl_BlackList");
		mostCurrent._lbl_advwifiset.Initialize(mostCurrent.activityBA,"Lbl_AdvWiFiSet");
		mostCurrent._lbl_apnsettings.Initialize(mostCurrent.activityBA,"Lbl_APNSettings");
		mostCurrent._lbl_website.Initialize(mostCurrent.activityBA,"Lbl_WebSite");
		mostCurrent._lbl_qa.Initialize(mostCurrent.activityBA,"Lbl_QA");
		mostCurrent._lbl_sendlog.Initialize(mostCurrent.activityBA,"Lbl_SendLog");
		mostCurrent._lbl_contactsupport.Initialize(mostCurrent.activityBA,"Lbl_ContactSupport");
		mostCurrent._lbl_settingssaverestore.Initialize(mostCurrent.activityBA,"Lbl_SettingsSaveRestore");
		mostCurrent._lbl_proxy.Initialize(mostCurrent.activityBA,"Lbl_Proxy");
		// The checkboxes and the Lbl_Chk_ captions that follow come in pairs with matching
		// suffixes. Each caption's click handler flips the checkbox with the same suffix.
		mostCurrent._chk_nofwrel.Initialize(mostCurrent.activityBA,"Chk_NoFwRel");
		mostCurrent._chk_keepsceenon.Initialize(mostCurrent.activityBA,"Chk_KeepSceenON");
		mostCurrent._chk_prevstandby.Initialize(mostCurrent.activityBA,"Chk_PrevStandBy");
		mostCurrent._chk_mtuadj.Initialize(mostCurrent.activityBA,"Chk_MTUAdj");
		mostCurrent._chk_hstapdpatch.Initialize(mostCurrent.activityBA,"Chk_HstApdPatch");
		mostCurrent._chk_pwrtransmitmgmt.Initialize(mostCurrent.activityBA,"Chk_PwrTransmitMgmt");
		mostCurrent._chk_timerautooff.Initialize(mostCurrent.activityBA,"Chk_TimerAutoOff");
		mostCurrent._chk_hidessid.Initialize(mostCurrent.activityBA,"Chk_HideSSID");
		mostCurrent._chk_enabledmz.Initialize(mostCurrent.activityBA,"Chk_EnableDMZ");
		mostCurrent._chk_wifiautodisconnect.Initialize(mostCurrent.activityBA,"Chk_WiFiAutoDisconnect");
		mostCurrent._chk_ltetetherpatch.Initialize(mostCurrent.activityBA,"Chk_LTETetherPatch");
		mostCurrent._chk_nodisablewifi.Initialize(mostCurrent.activityBA,"Chk_NoDisableWiFi");
		mostCurrent._chk_resetdefaultroute.Initialize(mostCurrent.activityBA,"Chk_ResetDefaultRoute");
		mostCurrent._chk_removebackground.Initialize(mostCurrent.activityBA,"Chk_RemoveBackGround");
		mostCurrent._chk_runserviceasuser.Initialize(mostCurrent.activityBA,"Chk_RunServiceAsUser");
		mostCurrent._chk_autostart.Initialize(mostCurrent.activityBA,"Chk_AutoStart");
		mostCurrent._chk_proxyenabled.Initialize(mostCurrent.activityBA,"Chk_ProxyEnabled");
		mostCurrent._chk_natnew.Initialize(mostCurrent.activityBA,"Chk_NatNew");
		mostCurrent._chk_vpnroute.Initialize(mostCurrent.activityBA,"Chk_VPNRoute");
		mostCurrent._chk_hostapdsurvival.Initialize(mostCurrent.activityBA,"Chk_HostApdSurvival");
		mostCurrent._chk_customrom.Initialize(mostCurrent.activityBA,"Chk_CustomROM");
		mostCurrent._chk_wifiscanningautodisabler.Initialize(mostCurrent.activityBA,"Chk_WiFiScanningAutoDisabler");
		mostCurrent._chk_ttlincrement.Initialize(mostCurrent.activityBA,"Chk_TTLIncrement");
		mostCurrent._lbl_chk_nofwrel.Initialize(mostCurrent.activityBA,"Lbl_Chk_NoFwRel");
		mostCurrent._lbl_chk_keepsceenon.Initialize(mostCurrent.activityBA,"Lbl_Chk_KeepSceenON");
		mostCurrent._lbl_chk_prevstandby.Initialize(mostCurrent.activityBA,"Lbl_Chk_PrevStandBy");
		mostCurrent._lbl_chk_mtuadj.Initialize(mostCurrent.activityBA,"Lbl_Chk_MTUAdj");
		mostCurrent._lbl_chk_hstapdpatch.Initialize(mostCurrent.activityBA,"Lbl_Chk_HstApdPatch");
		mostCurrent._lbl_chk_pwrtransmitmgmt.Initialize(mostCurrent.activityBA,"Lbl_Chk_PwrTransmitMgmt");
		mostCurrent._lbl_chk_timerautooff.Initialize(mostCurrent.activityBA,"Lbl_Chk_TimerAutoOff");
		mostCurrent._lbl_chk_hidessid.Initialize(mostCurrent.activityBA,"Lbl_Chk_HideSSID");
		mostCurrent._lbl_chk_enabledmz.Initialize(mostCurrent.activityBA,"Lbl_Chk_EnableDMZ");
		mostCurrent._lbl_chk_wifiautodisconnect.Initialize(mostCurrent.activityBA,"Lbl_Chk_WiFiAutoDisconnect");
		mostCurrent._lbl_chk_ltetetherpatch.Initialize(mostCurrent.activityBA,"Lbl_Chk_LTETetherPatch");
		mostCurrent._lbl_chk_nodisablewifi.Initialize(mostCurrent.activityBA,"Lbl_Chk_NoDisableWiFi");
		mostCurrent._lbl_chk_resetdefaultroute.Initialize(mostCurrent.activityBA,"Lbl_Chk_ResetDefaultRoute");
		mostCurrent._lbl_chk_removebackground.Initialize(mostCurrent.activityBA,"Lbl_Chk_RemoveBackGround");
		mostCurrent._lbl_chk_runserviceasuser.Initialize(mostCurrent.activityBA,"Lbl_Chk_RunServiceAsUser");
		mostCurrent._lbl_chk_autostart.Initialize(mostCurrent.activityBA,"Lbl_Chk_AutoStart");
		mostCurrent._lbl_chk_proxyenabled.Initialize(mostCurrent.activityBA,"Lbl_Chk_ProxyEnabled");
		mostCurrent._lbl_chk_natnew.Initialize(mostCurrent.activityBA,"Lbl_Chk_NatNew");
		mostCurrent._lbl_chk_vpnroute.Initialize(mostCurrent.activityBA,"Lbl_Chk_VPNRoute");
		mostCurrent._lbl_chk_hostapdsurvival.Initialize(mostCurrent.activityBA,"Lbl_Chk_HostApdSurvival");
		mostCurrent._lbl_chk_customrom.Initialize(mostCurrent.activityBA,"Lbl_Chk_CustomROM");
		mostCurrent._lbl_chk_wifiscanningautodisabler.Initialize(mostCurrent.activityBA,"Lbl_Chk_WiFiScanningAutoDisabler");
		mostCurrent._lbl_chk_ttlincrement.Initialize(mostCurrent.activityBA,"Lbl_Chk_TTLIncrement");
		// Fills a list of single characters, including a space, path separators, brackets, quotes
		// and accented letters.
		mostCurrent._forbiddenwords.Initialize();
		mostCurrent._forbiddenwords.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{" ","|","\\","!","£","/","=","?","^","ì","è","é","[","*","+","]",",",";",".",":","ç","ò","à","°","ù","§","<",">","'","'","(",")"}));
		// Each list is initialized before the AddAll calls below fill it. A later call to
		// _initcontrols therefore starts from empty lists rather than appending a second copy of
		// every entry.
		mostCurrent._enclist.Initialize();mostCurrent._enctypelist.Initialize();mostCurrent._channellist.Initialize();mostCurrent._interfacelist.Initialize();
		mostCurrent._methodlist.Initialize();mostCurrent._driverlist.Initialize();mostCurrent._wifimodelist.Initialize();mostCurrent._aptypelist.Initialize();mostCurrent._timerintervallist.Initialize();
		
        // Encryption choices. The "wep" entry carries its own note that it only applies to Method
        // 5.
        mostCurrent._enclist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"wpa2-psk","wpa-psk","open","wep - Only for Method 5"}));
        // Holds the cipher names TKIP and AES.
        mostCurrent._enctypelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TKIP","AES"}));
        // Holds channel numbers 1 to 13 as strings, so a picker returns index 0 for channel "1".
        mostCurrent._channellist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13"}));
        // Interface names, with "Auto" first at index 0.
        mostCurrent._interfacelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Auto","wlan0","wlan1","swlan0","tiwlan0","p2p0","wln0","wl0","wl0.1","ap0","eth0","ath0","uwbr0"}));
        // Method choices, each prefixed with its number. The prefix equals the list index, from "0
        // - Auto" at index 0 to "6 - iwconfig" at index 6.
        mostCurrent._methodlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0 - Auto","1 - Android Version 4.1 Or Lower","2 - Android Version 4.2 Or Higher","3 - HostApd","4 - HostApd 2 -  Android 7.1 / 8 and Higher","5 - Native Tether","6 - iwconfig"}));
        // Holds the driver names nl80211, wext, wilink, hostap and madwifi.
        mostCurrent._driverlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"nl80211","wext","wilink","hostap","madwifi"}));
        mostCurrent._wifimodelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"WiFi - G","WiFi - N"}));
        // This two-entry list backs the Ap Type picker in _lbl_aptype_click, which matches
        // _wificonfig.ApType against these exact strings.
        mostCurrent._aptypelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ad-hoc","master"}));
        // Timer choices in 15-minute steps, stored as display text rather than numbers.
        mostCurrent._timerintervallist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"15 Minute","30 Minute","45 Minute","60 Minute"}));
        // Returns an empty string, as every handler here does, because each one is declared to
        // return a String.
        return "";
	}
	/**
	 * Opens the system screen named by the WIFI_IP_SETTINGS intent action. The empty second
	 * argument to Initialize supplies no data URI.
	 */
	public static String _lbl_advwifiset_click() throws Exception{
		try {
			anywheresoftware.b4a.objects.IntentWrapper w = new anywheresoftware.b4a.objects.IntentWrapper();
			w.Initialize("android.settings.WIFI_IP_SETTINGS","");
			Common.StartActivity(processBA, w.getObject());
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
		}
		return "";
	}
	/**
	 * Same intent pattern as _lbl_advwifiset_click, but for APN_SETTINGS.
	 */
	public static String _lbl_apnsettings_click() throws Exception{
		try {
			anywheresoftware.b4a.objects.IntentWrapper w = new anywheresoftware.b4a.objects.IntentWrapper();
			w.Initialize("android.settings.APN_SETTINGS","");
			Common.StartActivity(processBA, w.getObject());
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			// Unlike the Wi-Fi settings handler, this one also shows a long toast, so the user
			// learns why no screen opened.
			Common.ToastMessageShow(BA.ObjectToCharSequence("Not Supported by this Device."), true);
		}
		return "";
	}
	/**
	 * Preselects the list entry matching the current ApType, lets the user pick, and on a pick
	 * stores the new value, then saves and reloads.
	 */
	public static String _lbl_aptype_click() throws Exception{
		int _index = 0;
		int _res = 0;
		int _i = 0;
		// Defaults to the first entry. If ApType matches nothing, or _aptypelist is empty, the dialog
		// opens with index 0 selected.
		_index = 0;
		{
			final int step11 = 1;
			// step11 is fixed at 1, so only the ascending test in the loop condition applies. For
			// an empty list, limit11 is -1 and the body never runs.
			final int limit11 = (int) (mostCurrent._aptypelist.getSize()-1);
			_i = 0 ;
			// Scans every entry without stopping early, so with duplicates the last match wins.
			// Example: with ["ad-hoc","master"] and ApType "master", _i = 1 matches and _index
			// becomes 1.
			for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
				if ((mostCurrent._aptypelist.Get(_i)).equals((Object)(mostCurrent._wificonfig.ApType))) {
					_index = _i;
				}
			}
		}
;
		// InputList returns the chosen index, or DialogResponse.CANCEL when the user backs out.
		_res = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._aptypelist,BA.ObjectToCharSequence("Ap Type"),_index,mostCurrent.activityBA);
		 
		// Without this check, a cancel would be used as a list index in Get.
		if (_res != DialogResponse.CANCEL) {
			 
			// ApType is assigned before _savesettings so that the saved state includes the new
			// choice. _loadsettings runs afterwards so the screen is refreshed from what was just
			// saved.
			mostCurrent._wificonfig.ApType = BA.ObjectToString(mostCurrent._aptypelist.Get(_res));
			_savesettings();
			_loadsettings();
		}
		return "";
	}
	/**
	 * Unlike the intent handlers, this call is not wrapped in try/catch, so a failure propagates
	 * to the caller through the declared Exception.
	 */
	public static String _lbl_blacklist_click() throws Exception{
		Common.StartActivity(processBA, (mostCurrent._clientlist.getObject()));
		return "";
	}
	/**
	 * Lets a tap on the caption toggle its checkbox: checked becomes unchecked and unchecked
	 * becomes checked. The same pattern repeats for every Lbl_Chk_ handler below.
	 */
	public static String _lbl_chk_autostart_click() throws Exception{
		if (mostCurrent._chk_autostart.getChecked()) {
			mostCurrent._chk_autostart.setChecked(false);
		}
		else {
			mostCurrent._chk_autostart.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_customrom_click() throws Exception{
		if (mostCurrent._chk_customrom.getChecked()) {
			mostCurrent._chk_customrom.setChecked(false);
		}
		else {
			mostCurrent._chk_customrom.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_enabledmz_click() throws Exception{
		if (mostCurrent._chk_enabledmz.getChecked()) {
			mostCurrent._chk_enabledmz.setChecked(false);
		}
		else {
			mostCurrent._chk_enabledmz.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_hidessid_click() throws Exception{
		if (mostCurrent._chk_hidessid.getChecked()) {
			mostCurrent._chk_hidessid.setChecked(false);
		}
		else {
			mostCurrent._chk_hidessid.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_hostapdsurvival_click() throws Exception{
		if (mostCurrent._chk_hostapdsurvival.getChecked()) {
			mostCurrent._chk_hostapdsurvival.setChecked(false);
		}
		else {
			mostCurrent._chk_hostapdsurvival.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_hstapdpatch_click() throws Exception{
		if (mostCurrent._chk_hstapdpatch.getChecked()) {
			mostCurrent._chk_hstapdpatch.setChecked(false);
		}
		else {
			mostCurrent._chk_hstapdpatch.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_keepsceenon_click() throws Exception{
		if (mostCurrent._chk_keepsceenon.getChecked()) {
			mostCurrent._chk_keepsceenon.setChecked(false);
		}
		else {
			mostCurrent._chk_keepsceenon.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_ltetetherpatch_click() throws Exception{
		if (mostCurrent._chk_ltetetherpatch.getChecked()) {
			mostCurrent._chk_ltetetherpatch.setChecked(false);
		}
		else {
			mostCurrent._chk_ltetetherpatch.setChecked(true);
		}
		return "";
	}
	/**
	 * Touches only the on-screen state of the box. The stored setting is not changed here.
	 */
	public static String _lbl_chk_mtuadj_click() throws Exception{
		if (mostCurrent._chk_mtuadj.getChecked()) {
			mostCurrent._chk_mtuadj.setChecked(false);
		}
		else {
			mostCurrent._chk_mtuadj.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_natnew_click() throws Exception{
		if (mostCurrent._chk_natnew.getChecked()) {
			mostCurrent._chk_natnew.setChecked(false);
		}
		else {
			mostCurrent._chk_natnew.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_nodisablewifi_click() throws Exception{
		if (mostCurrent._chk_nodisablewifi.getChecked()) {
			mostCurrent._chk_nodisablewifi.setChecked(false);
		}
		else {
			mostCurrent._chk_nodisablewifi.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_nofwrel_click() throws Exception{
		if (mostCurrent._chk_nofwrel.getChecked()) {
			mostCurrent._chk_nofwrel.setChecked(false);
		}
		else {
			mostCurrent._chk_nofwrel.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_prevstandby_click() throws Exception{
		if (mostCurrent._chk_prevstandby.getChecked()) {
			mostCurrent._chk_prevstandby.setChecked(false);
		}
		else {
			mostCurrent._chk_prevstandby.setChecked(true);
		}
		return "";
	}
	/**
	 * A double tap on the caption flips the box twice, leaving it as it was.
	 */
	public static String _lbl_chk_proxyenabled_click() throws Exception{
		if (mostCurrent._chk_proxyenabled.getChecked()) {
			mostCurrent._chk_proxyenabled.setChecked(false);
		}
		else {
			mostCurrent._chk_proxyenabled.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_pwrtransmitmgmt_click() throws Exception{
		if (mostCurrent._chk_pwrtransmitmgmt.getChecked()) {
			mostCurrent._chk_pwrtransmitmgmt.setChecked(false);
		}
		else {
			mostCurrent._chk_pwrtransmitmgmt.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_removebackground_click() throws Exception{
		if (mostCurrent._chk_removebackground.getChecked()) {
			mostCurrent._chk_removebackground.setChecked(false);
		}
		else {
			mostCurrent._chk_removebackground.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_resetdefaultroute_click() throws Exception{
		if (mostCurrent._chk_resetdefaultroute.getChecked()) {
			mostCurrent._chk_resetdefaultroute.setChecked(false);
		}
		else {
			mostCurrent._chk_resetdefaultroute.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_runserviceasuser_click() throws Exception{
		if (mostCurrent._chk_runserviceasuser.getChecked()) {
			mostCurrent._chk_runserviceasuser.setChecked(false);
		}
		else {
			mostCurrent._chk_runserviceasuser.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_timerautooff_click() throws Exception{
		if (mostCurrent._chk_timerautooff.getChecked()) {
			mostCurrent._chk_timerautooff.setChecked(false);
		}
		else {
			mostCurrent._chk_timerautooff.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_ttlincrement_click() throws Exception{
		if (mostCurrent._chk_ttlincrement.getChecked()) {
			mostCurrent._chk_ttlincrement.setChecked(false);
		}
		else {
			mostCurrent._chk_ttlincrement.setChecked(true);
		}
		return "";
	}
	public static String _lbl_chk_vpnroute_click() throws Exception{
		if (mostCurrent._chk_vpnroute.getChecked()) {
			mostCurrent._chk_vpnroute.setChecked(false);
		}
		else {
			mostCurrent._chk_vpnroute.setChecked(true);
		}
		return "";
	}
	/**
	 * Like every caption handler above, this one neither saves nor reloads, unlike
	 * _lbl_aptype_click. The new checkbox state stays only on the screen until some other code
	 * reads it.
	 */
	public static String _lbl_chk_wifiautodisconnect_click() throws Exception{
		if (mostCurrent._chk_wifiautodisconnect.getChecked()) {
			mostCurrent._chk_wifiautodisconnect.setChecked(false);
		}
		else {
			mostCurrent._chk_wifiautodisconnect.setChecked(true);
		}
		return "";
	}

    /*
     * Runs the access point settings screen, where each label click edits one field of the shared
     * _wificonfig object through a text dialog, a list picker or a message box. Handlers are static and
     * reach the live screen through mostCurrent, and they report failures through processBA. Every
     * accepted edit follows the same order: change the _wificonfig field, call _savesettings, then call
     * _loadsettings. Other labels open the system tethering settings, a browser, an email draft, the
     * DHCP screen or a backup and restore prompt.
     */

	/**
	 * Clicking the label flips the checkbox beside it, so either control toggles the same setting;
	 * the empty string return is the value every handler here gives back.
	 */
	public static String _lbl_chk_wifiscanningautodisabler_click() throws Exception{
if (mostCurrent._chk_wifiscanningautodisabler.getChecked())
		{mostCurrent._chk_wifiscanningautodisabler.setChecked(false);}
		else{ mostCurrent._chk_wifiscanningautodisabler.setChecked(true);	}
		return "";
	}

	public static String _lbl_cofignativetethering_click() throws Exception{
try {
		// Opens the system tether settings page by explicit component name rather than through a
		// public action.
		IntentWrapper in = new IntentWrapper();
		in.Initialize("android.intent.action.MAIN", "");
		in.SetComponent("com.android.settings/com.android.settings.TetherSettings");
		Common.StartActivity(processBA, in.getObject());
		} 
catch (Exception e) {
			// Any exception is stored as the last exception and logged, and the handler still
			// returns normally.
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));}
		return "";
	}

	public static String _lbl_contactsupport_click() throws Exception{
// Msgbox2 takes the positive, cancel and negative captions in that order, so "Contact Support"
// maps to CANCEL and "Question & Answers" to NEGATIVE, which the checks below rely on.
int User_Choice=Common.Msgbox2(BA.ObjectToCharSequence(_msgsupport),
			BA.ObjectToCharSequence(main._apptitle),
			"Device Configuration", "Contact Support", "Question & Answers",
			(Bitmap)(Common.Null), mostCurrent.activityBA);
if (User_Choice==DialogResponse.CANCEL){
		// A fresh Phone is kept in mostCurrent._phone so the subject line can report the
		// manufacturer, model and network operator.
		mostCurrent._phone = new Phone();
			try
			{
			Phone.Email eml = new Phone.Email();
			eml.To.Add("support@mail.example");
			
			eml.Body = "specific here your problem ";
			eml.Subject = "WiFi Tether Router - "+BA.NumberToString(main._appversion)+" - Device "+mostCurrent._phone.getManufacturer() +" "+mostCurrent._phone.getModel() +" / "+mostCurrent._phone.GetNetworkOperatorName();
			Common.StartActivity(processBA,eml.GetIntent());
			}
catch (Exception e) 
	{	processBA.setLastException(e);
		Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
	}		
		} 
  if (User_Choice==DialogResponse.NEGATIVE)
  		_lbl_qa_click();
  if (User_Choice==DialogResponse.POSITIVE) 
		_lbl_website_click();
		return "";
	}

	public static String _lbl_dhcp_click() throws Exception{
		// Switches to the DHCP screen; nothing here is saved first.
		Common.StartActivity(processBA, configdhcp.getObject());
		return "";
	}

	public static String _lbl_dmzip_click() throws Exception{
// The current DMZ address is put in the box as the default, and whatever the user confirms is
// stored without any format check.
mostCurrent._inputdialog.setInputType(InputType.TYPE_CLASS_TEXT);
mostCurrent._inputdialog.setPasswordMode(false);
mostCurrent._inputdialog.setInput(mostCurrent._wificonfig.DMZIP); //entered as default
mostCurrent._inputdialog.Show("", "DMZ IP Address", "OK", _cancellabel, "", mostCurrent.activityBA, (Bitmap)(Common.Null));
if (mostCurrent._inputdialog.getResponse()==DialogResponse.POSITIVE)
	{
	String inputed = mostCurrent._inputdialog.getInput();
	mostCurrent._wificonfig.DMZIP=inputed;
	_savesettings();
	_loadsettings();
	}
		return "";
	}

	public static String _lbl_drivers_click() throws Exception{
// Preselects the list entry equal to the current Drivers value; if several match, the last one
// wins, and if none match, index 0 is used.
int selected=0;
for (int i=0; i<=mostCurrent._driverlist.getSize()-1;i++ ){
if (mostCurrent._driverlist.Get(i).equals(mostCurrent._wificonfig.Drivers)) selected=i;}
// InputList returns the chosen index, or CANCEL when the list is dismissed without a choice.
int User_Choice=Common.InputList(mostCurrent._driverlist,BA.ObjectToCharSequence("Drivers"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
		String inputed=BA.ObjectToString(mostCurrent._driverlist.Get(User_Choice));
	
	mostCurrent._wificonfig.Drivers = inputed;
	_savesettings();
	_loadsettings();
	}
		return "";
	}

	public static String _lbl_enc_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent._enclist.getSize()-1;i++ ){
// Same preselection as the other pickers, matched against EncryptionKey in _enclist.
if (mostCurrent._enclist.Get(i).equals(mostCurrent._wificonfig.EncryptionKey)) selected=i;}
int User_Choice=Common.InputList(mostCurrent._enclist,BA.ObjectToCharSequence("Encryption Mode"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{ String inputed=BA.ObjectToString(mostCurrent._enclist.Get(User_Choice));
	    // WEP modes are only accepted with method 5
	    if (  (inputed.contains("wep")) && mostCurrent._wificonfig.Metod!=5)
		{
			  // A WEP choice with any Metod other than 5 only shows the _msgwepmethod5 message, and the
			  // old EncryptionKey stays unchanged.
			  Common.Msgbox(BA.ObjectToCharSequence(_msgwepmethod5), BA.ObjectToCharSequence(main._apptitle), mostCurrent.activityBA);
			}
		else 
		 {
			mostCurrent._wificonfig.EncryptionKey = inputed;
			_savesettings();
			_loadsettings();
		 }
	}
		return "";
	}

	public static String _lbl_enctype_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent._enctypelist.getSize()-1;i++ ){
// This picker reads _enctypelist and writes EncryptionType; preselection matches against the
// current EncryptionType.
if (mostCurrent._enctypelist.Get(i).equals(mostCurrent._wificonfig.EncryptionType)) selected=i;}
int User_Choice=Common.InputList(mostCurrent._enctypelist,BA.ObjectToCharSequence("Encryption Type"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	String inputed=BA.ObjectToString(mostCurrent._enctypelist.Get(User_Choice));
	mostCurrent._wificonfig.EncryptionType = inputed;
	_savesettings();
	_loadsettings();
	
	}
		return "";
	}

	public static String _lbl_int_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent._interfacelist.getSize()-1;i++ ){
// This picker reads _interfacelist and writes Interface; preselection matches against the current
// Interface.
if (mostCurrent._interfacelist.Get(i).equals(mostCurrent._wificonfig.Interface)) selected=i;}
int User_Choice=Common.InputList(mostCurrent._interfacelist,BA.ObjectToCharSequence("Interface"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	String inputed=BA.ObjectToString(mostCurrent._interfacelist.Get(User_Choice));
	mostCurrent._wificonfig.Interface = inputed;
	_savesettings();
	_loadsettings();
	}
		return "";
	}

	public static String _lbl_method_click() throws Exception{
// The current Metod value is passed directly as the preselected index into _methodlist.
int User_Choice=Common.InputList(mostCurrent._methodlist,BA.ObjectToCharSequence("Method"),mostCurrent._wificonfig.Metod,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	// Only the first character of the chosen entry is parsed, so an entry beginning with "3"
	// stores 3; a second digit would be ignored.
	String inputed=BA.ObjectToString(mostCurrent._methodlist.Get(User_Choice));
	// the entry starts with the method number
	mostCurrent._wificonfig.Metod = (int) Double.parseDouble(inputed.substring(0,1));
	_savesettings();
	_loadsettings();
	}
		return "";
	}

	public static String _lbl_proxy_click() throws Exception{
try {

mostCurrent._inputdialog.setInputType(InputType.TYPE_CLASS_TEXT);
mostCurrent._inputdialog.setPasswordMode(false);

String server = mostCurrent._wificonfig.ProxyServer;
String port = mostCurrent._wificonfig.ProxyPort;
mostCurrent._inputdialog.setInput(server+":"+port); //entered as default
mostCurrent._inputdialog.Show("", "Proxy Server (IP:Port)", "OK", _cancellabel, "", mostCurrent.activityBA, (Bitmap)(Common.Null));
if (mostCurrent._inputdialog.getResponse()==DialogResponse.POSITIVE)
  	{
	String[] pr= new String[0];
	Arrays.fill(pr, "");
	pr = Common.Regex.Split(":",mostCurrent._inputdialog.getInput());
	mostCurrent._wificonfig.ProxyServer=pr[0];
	mostCurrent._wificonfig.ProxyPort=pr[1];
	_savesettings();
	_loadsettings();
	}
} catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			// After an error the settings are still saved and reloaded, so _wificonfig is written
			// in whatever state it reached before the exception.
			_savesettings();
			_loadsettings();
		}
		return "";
	}

	public static String _lbl_qa_click() throws Exception{
	  try {
	String linker = "https://help.example/home/questions-answers";
	anywheresoftware.b4a.phone.Phone.PhoneIntents I = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
	// Builds a browser intent for the help page; a failure to start it is logged rather than
	// raised.
	Common.StartActivity(processBA,I.OpenBrowser(linker));
	  	
	   } 
	  catch (Exception e) {
				processBA.setLastException(e);
				
				Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			}
		return "";
	}

	public static String _lbl_sendlog_click() throws Exception{
String alogfilename="Tether.log";
	String pathschg=File.getDirDefaultExternal();
	// Only the internal log's existence is checked; the external copy is deleted first so the
	// attachment never mixes in an earlier export.
	if (File.Exists(File.getDirInternal(),alogfilename))
		{
				File.Delete(pathschg,alogfilename); //delete it to have fresh new log and not including input from past sessions
				
				File.Copy(File.getDirInternal(),"Tether.log",pathschg,"Tether.log");
				
				Common.ToastMessageShow(BA.ObjectToCharSequence("Log is stored to path "+pathschg+"/"+alogfilename), true);
				
			mostCurrent._phone = new Phone();
				Phone.Email eml = new Phone.Email();
				eml.To.Add("support@mail.example");
				
				eml.Body = "specify here your problem";
				// The subject uses the application's version code, where the contact handler uses
				// main._appversion.
				eml.Subject = "Log - WiFi Tether Router - "+BA.NumberToString(Common.Application.getVersionCode())+" - Device "+mostCurrent._phone.getManufacturer() +" "+mostCurrent._phone.getModel() +" / "+mostCurrent._phone.GetNetworkOperatorName();
				// The attachment refers to the external copy, since that is the file made readable
				// outside the app.
				eml.Attachments.Add(getFileUri(pathschg,alogfilename));
				
				Common.StartActivity(processBA,eml.GetIntent());
		}
		else	
	Common.Msgbox(BA.ObjectToCharSequence("No Log This!"+"\n"+"you must first enable the app"), BA.ObjectToCharSequence("Log - WiFi Tether Router"), mostCurrent.activityBA);

		return "";
	}

	public static String _lbl_settingssaverestore_click() throws Exception{
// Positive is "BackUP" and negative is "Restore"; "Cancel" needs no branch of its own.
int User_Choice=Common.Msgbox2(BA.ObjectToCharSequence("BackUP o Restore?"),
		BA.ObjectToCharSequence("BackUP / Restore Settings"),
		"BackUP", "Cancel", "Restore",(Bitmap)(Common.Null),
		mostCurrent.activityBA);

if (User_Choice==DialogResponse.POSITIVE){
_createbackup();
Common.ToastMessageShow(BA.ObjectToCharSequence("Settings Saved"), true);		
// After a backup the screen closes at once.
mostCurrent._activity.Finish();
}  
    		
  if (User_Choice==DialogResponse.NEGATIVE)
  {
  // The screen closes only when _restorebackup reports success; a failed restore leaves it open
  // without a toast.
  if (_restorebackup()){
    Common.ToastMessageShow(BA.ObjectToCharSequence("Settings Resored"), true);		
	    mostCurrent._activity.Finish();}
  }
		return "";
	}

	public static String _lbl_ssid_click() throws Exception{

mostCurrent._inputdialog.setInputType(InputType.TYPE_CLASS_TEXT);
mostCurrent._inputdialog.setPasswordMode(false);

// The current SSID is offered as the default text for editing.
mostCurrent._inputdialog.setInput(mostCurrent._wificonfig.SSID); //entered as default
mostCurrent._inputdialog.Show("", "Network Name SSID", "OK", _cancellabel, "", mostCurrent.activityBA, (Bitmap)(Common.Null));


if (mostCurrent._inputdialog.getResponse()==DialogResponse.POSITIVE)
	{
	String inputed = mostCurrent._inputdialog.getInput();
	
	// An empty name shows the _msgmissingssid message and saves nothing.
	if (inputed.equals(""))
	 Common.Msgbox(BA.ObjectToCharSequence(_msgmissingssid), BA.ObjectToCharSequence(main._apptitle), mostCurrent.activityBA);
	    else
	    {
	    	// A single character also fails, so a name needs at least two characters to be saved.
	    	if(inputed.length()>1){
	    	// reject SSIDs that contain a forbidden word
	    	for (int i=0; i<=mostCurrent._forbiddenwords.getSize()-1;i++ ){
	    		// The check is a case-sensitive substring test, so a forbidden word anywhere in
	    		// the name rejects it and leaves the old SSID in place.
	    		if (inputed.contains(BA.ObjectToString(mostCurrent._forbiddenwords.Get(i))))
	    		   { Common.Msgbox(BA.ObjectToCharSequence(_msginvalidssid), BA.ObjectToCharSequence(main._apptitle), mostCurrent.activityBA); return ""; }
	    		}
	   
	    	
	    	//ok now save it.
			mostCurrent._wificonfig.SSID=inputed;
			_savesettings();
			_loadsettings();
	    	}
	    	else
	    	{ 
	    		Common.Msgbox(BA.ObjectToCharSequence(_msginvalidssid), BA.ObjectToCharSequence(main._apptitle), mostCurrent.activityBA);
	    		return "";
	    	}
	    }
	
	}
		return "";
	}

    /*
     * Settings screen handlers for a tethering access point. Each click handler opens a picker or text
     * dialog seeded from the shared _wificonfig object, writes the accepted value back, then calls
     * _savesettings followed by _loadsettings. That order persists the change before the screen is
     * refreshed from storage. All handlers are static and reach the live activity only through
     * mostCurrent and processBA, so they assume the activity already exists. Validation messages and
     * the cancel label are static strings filled by _loadlocalizedstrings, which must run before any
     * dialog shows them, or those texts stay empty.
     */
	/**
	 * These message fields and _cancellabel start empty and hold text in the device language only
	 * after _loadlocalizedstrings has run.
	 */
	public static String _msginvalidkey = "";
	public static String _msginvalidssid = "";
	public static String _msgmissingssid = "";
	public static String _msgmissingkey = "";
	public static String _msgwepdigitsonly = "";
	public static String _msgweplength = "";
	public static String _msgwepmethod5 = "";
	public static String _cancellabel = "";
	public static String _msgscanalwaysavailable = "";
	public static String _msgwifiscan = "";
	public static String _msgsupport = "";
	public static String _msgromdependent = "";

public static String _lbl_timerinterval_click() throws Exception{
// InputList returns the picked index or DialogResponse.CANCEL, and the stored value is itself
// passed as the preselected index. TimerAutoOffInterval is therefore an index into
// _timerintervallist, not a duration.
int result = Common.InputList(mostCurrent._timerintervallist,BA.ObjectToCharSequence("Timer Interval"),mostCurrent._wificonfig.TimerAutoOffInterval,mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
mostCurrent._wificonfig.TimerAutoOffInterval=result;
// Saving before loading makes the refreshed screen show what was just persisted.
_savesettings();
_loadsettings();
 };
return "";
}

public static String _lbl_website_click() throws Exception{
try { 
// A failure to start the browser is caught and logged, and the handler still returns normally.
Common.StartActivity(processBA,new Phone.PhoneIntents().OpenBrowser("https://router-help.example/home/device-configuration"));
 } 
       catch (Exception e) {
			// Storing the exception lets Common.LastException return it on the next line for
			// logging.
			processBA.setLastException(e); 
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static String _lbl_wifich_click() throws Exception{
// The preselected index is Channel-1, so channel 1 maps to index 0 and channel 6 to index 5. This
// relies on _channellist holding consecutive channels starting at 1.
int result = Common.InputList(mostCurrent._channellist,BA.ObjectToCharSequence("WiFi Channel"),(int) (mostCurrent._wificonfig.Channel-1),mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
// The stored channel is the number read from the chosen list entry, not the index itself.
mostCurrent._wificonfig.Channel=(int) (BA.ObjectToNumber(mostCurrent._channellist.Get(result)));
_savesettings();
_loadsettings();
 };
return "";
}

public static String _lbl_wifimode_click() throws Exception{
// Unlike the channel, WiFiMode is stored as the raw list index.
int result = Common.InputList(mostCurrent._wifimodelist,BA.ObjectToCharSequence("WiFi Mode"),mostCurrent._wificonfig.WiFiMode,mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
mostCurrent._wificonfig.WiFiMode=result;
_savesettings();
_loadsettings();
 };
return "";
}

public static String _lbl_wifipwd_click() throws Exception{
String input = "";
mostCurrent._inputdialog.setInputType(InputType.TYPE_CLASS_TEXT);
// Password mode is off so the current key is shown in clear text for editing.
mostCurrent._inputdialog.setPasswordMode(false);
mostCurrent._inputdialog.setInput(mostCurrent._wificonfig.WiFiKey);
mostCurrent._inputdialog.Show("","WiFi Password","OK",_cancellabel,"",mostCurrent.activityBA,(Bitmap)(Common.Null));
// Only the positive button goes on; any other response leaves the key unchanged without a message.
if ((mostCurrent._inputdialog.getResponse()!=DialogResponse.CANCEL && mostCurrent._inputdialog.getResponse()==DialogResponse.POSITIVE)) { 
input = mostCurrent._inputdialog.getInput();
// An empty entry shows the missing key message and saves nothing.
if ((input.equals("") && !mostCurrent._inputdialog.getInput().equals("open"))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msgmissingkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
 }else if((!mostCurrent._wificonfig.EncryptionKey.contains("wep") && input.length()<8 && !input.equals("open"))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msginvalidkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
 }else if((input.length()>1)) {
// limit is size minus one, so an empty forbidden list gives -1 and the loop body never runs.
final int limit = mostCurrent._forbiddenwords.getSize()-1;
for (int index = 0 ; index <= limit; index++) {
// This is a substring match, so a forbidden word embedded anywhere in the key rejects it and
// returns before saving.
if ((input.contains(BA.ObjectToString(mostCurrent._forbiddenwords.Get(index))))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msginvalidkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
return "";
 };
 };
// Each failing check in this block returns early, so the key is not saved.
// A WEP key, with WEP chosen as the encryption mode, is digits only and 5 or 13 long.
if ((mostCurrent._wificonfig.EncryptionKey.contains("wep"))) { 
if ((!input.matches("[0-9]+"))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msgwepdigitsonly),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
return "";
 };
if ((input.length()!=5 && input.length()!=13)) { 
Common.Msgbox(BA.ObjectToCharSequence(_msgweplength),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
return "";
 };
 };
// Reached only after every check above passes. The key is read from the dialog again rather than
// from input.
mostCurrent._wificonfig.WiFiKey=mostCurrent._inputdialog.getInput();
_savesettings();
_loadsettings();
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_msginvalidssid),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
 };
 };
return "";
}
public static String _loadlocalizedstrings() throws Exception{
de.amberhome.locale.AHLocale _ahlocale = null;
_ahlocale = new de.amberhome.locale.AHLocale();
// The locale object must be initialized before its language is read.
_ahlocale.Initialize();
// The language code is compared exactly, so only "it" and "fr" get their own texts and every other
// language falls through to English.
if ((_ahlocale.getLanguage().equals("it"))) { 
_msginvalidkey = "La Chiave di Rete deve essere lunga almeno 8 caratteri e non può contenere caratteri speciali e spazi"+"\n\n"+"Impostazioni NON salvate";
_msginvalidssid = "Il Nome di Rete SSID non può contenere caratteri speciali, spazi e deve essere lunga almeno 2 caratteri"+"\n\n"+"Impostazioni NON salvate";
_msgmissingssid = "Bisogna specificare un nome di Rete WiFi SSID"+"\n\n"+"Impostazioni NON salvate";
_msgmissingkey = "Bisogna specificare una Chiave di Rete"+"\n\n"+"Impostazioni NON salvate";
_msgweplength = "La Chiave di rete WEP deve essere di 5 o 13 caratteri"+"\n\n"+"Impostazioni NON salvate";
_msgwepdigitsonly = "La Chiave di rete WEP deve contenere solo numeri da 0 a 9"+"\n\n"+"Impostazioni NON salvate";
_msgwepmethod5 = "La Cifratura WEP funziona solo con il Method 5";
_cancellabel = "Annulla";
_msgscanalwaysavailable = "ATTENZIONE"+Common.CRLF+"Stai utilizzando Android 4.x / 5.x Se la rete non viene trasmessa, disattiva (DESELEZIONA) la 'Scansione sempre disponibile' dalla schermata che sta per apparire";
_msgwifiscan = "ATTENZIONE"+Common.CRLF+"Se la rete non viene trasmessa, disattiva (DESELEZIONA) la 'Scansione WiFi' dalle impostazoni dispositivo -> Geolocalizzazione - Tasto Menu (3 puntini) -> Ricerca";
_msgsupport = "Prima di contattare l'assistenza consulta la pagina Web per le configurazioni e la pagina per le domande e risposte";
_msgromdependent = "Questa funzione può non funzionare su alcuni Dispositivi, questo dipende dalla ROM in uso";
 }else if ((_ahlocale.getLanguage().equals("fr"))) { 
_msginvalidkey = "La clé réseau doit comporter au moins 8 caractères et ne peuvent contenir des espaces et des particuliers"+"\n\n"+"Réglages pas enregistré";
_msginvalidssid = "Le SSID Nom du réseau ne peuvent pas contenir des caractères spéciaux, des espaces, et doit être d'au moins 2 caractères"+"\n\n"+"Réglages pas enregistré";
_msgmissingssid = "Vous devez spécifier le nom d'un SSID du réseau WiFi"+"\n\n"+"Réglages pas enregistré";
_msgmissingkey = "Devez spécifier la clé réseau"+"\n\n"+"Réglages pas enregistré";
_msgweplength = "La clé réseau WEP doit comporter 5 ou 13 caractères"+"\n\n"+"Réglages pas enregistré";
_msgwepdigitsonly = "Le réseau Clé WEP doit contenir que des chiffres de 0 à 9"+"\n\n"+"Réglages pas enregistré";
_msgwepmethod5 = "Le cryptage WEP fonctionne uniquement avec la Méthode 5";
_cancellabel = "Annuler";
_msgscanalwaysavailable = "ATTENTION"+Common.CRLF+"Vous utilisez actuellement Android 4.x / 5.x "+Common.CRLF+"Si le réseau n'est pas transmis, désactive la fonction 'Numériser toujours disponible' à partir de l'écran qui s'affiche";
_msgwifiscan = "ATTENTION"+Common.CRLF+"Si le réseau n'est pas transmis, désactive la fonction 'WiFi Scan' partir de paramètres de l'appareil -> Localisation - 3 Points Menu - Recherche";
_msgsupport = "Avant d'appeler le service s'il vous plaît se référer à la page Web pour la configuration et la page des questions et réponses";
_msgromdependent = "Cette fonction peut ne pas fonctionner sur certains appareils, cela dépend de la ROM en cours d'utilisation";
 }else {
// Default English texts, used for any language not matched above.
_msginvalidkey = "The Network Key must be at least 8 characters and can not contain special characters and spaces"+"\n\n"+"Settings NOT saved";
_msginvalidssid = "The Network Name SSID can not contain special characters, spaces and must be at least 2 characters"+"\n\n"+"Settings NOT saved";
_msgmissingssid = "You must specify the name of a WiFi network SSID"+"\n\n"+"Settings NOT saved";
_msgmissingkey = "Must specify the Network Key"+"\n\n"+"Settings NOT saved";
_msgweplength = "The WEP network key should be 5 or 13 characters"+"\n\n"+"Settings NOT saved";
_msgwepdigitsonly = "The WEP network key must contain only numbers from 0 to 9"+"\n\n"+"Settings NOT saved";
_msgwepmethod5 = "WEP Encryption Works only on Method 5";
_cancellabel = "Cancel";
_msgscanalwaysavailable = "WARNING"+Common.CRLF+"You are using Android 4.x / 5.x  If the network is not transmitted, disables (UNCHECK) the 'Scan always available' / 'Always Allow Scanning' from the screen that appears";
_msgwifiscan = "WARNING"+Common.CRLF+"If the network is not transmitted, disables (UNCHECK) the 'WiFi Scan' from device settings -> Location - 3 Dot Menu - Search";
_msgsupport = "Before contacting support please refer to the Web page for the Configuration and the page for Questions & Answers";
_msgromdependent = "This function may not work on some devices, this depends on the ROM in use";
 };
// Like the click handlers, this returns an empty string that carries no result.
return "";
}

    /*
     * Builds a scrolling settings screen in code by stacking rows of labels and check boxes inside the
     * inner panel of one scroll view that fills the activity. A single static counter, _rowindex,
     * walks down the list: each row's top is _rowheight times that counter, and a dark gray separator
     * is drawn at the same top before the row's own views, so each separator marks the border between
     * two rows. Section headers get 3dip separators and ordinary rows 1dip ones. _rowheight,
     * mostCurrent and every row widget must be ready before the build runs. The counter's final value
     * sets the scrollable height at the end.
     */
    /**
     * Row counter shared by the layout code: row k starts at k * _rowheight. The build sets it to
     * 1 before the first setting, so row 0 is the title area. After the build it holds the index
     * of the last separator, and the final height calculation reads that value.
     */
    public static int _rowindex = 0;

    // Builds the settings screen: a scroll view with one row per setting, grouped under
    // section headers and divided by dark gray separator lines.
    public static String _buildsettingslayout() throws Exception {
        // Starts the scroll view with an inner panel height of 0. The real height is set in the
        // last statement, once the row count is known, because that count depends on the
        // manufacturer check further down.
        mostCurrent._settingsscrollview.Initialize(mostCurrent.activityBA, 0);
        // Every later AddView targets this inner panel rather than the activity. This is what lets
        // rows below the bottom edge be reached by scrolling; a view added straight to _activity
        // would stay fixed on screen.
        mostCurrent._settingspanel = mostCurrent._settingsscrollview.getPanel();
        // The scroll view sits at (0,0) and covers the full width and height of the activity. For
        // example, on an activity 1080 pixels wide and 1920 tall, PerXToCurrent(100) is 1080 and
        // PerYToCurrent(100) is 1920, so the visible window is 1080 x 1920 while the inner panel
        // can be much taller.
        mostCurrent._activity.AddView(mostCurrent._settingsscrollview.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        // The title is a label created here with an empty event name. Its text, gravity, size and
        // typeface are all set before it is added, so it is fully styled when it enters the panel.
        mostCurrent._titlelabel.Initialize(mostCurrent.activityBA, "");
        // BA.ObjectToCharSequence turns the plain string into the CharSequence that setText takes.
        // Every label text in this method goes through the same conversion.
        mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("HotSpot / Tethering Settings"));
        // Vertical centring puts the text in the middle of a box that is _rowheight tall. Headers
        // and rows both use it, so their text sits at the same relative height within each row
        // band.
        mostCurrent._titlelabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        // Size 15 and the bold default typeface are the header style. The three section headers
        // further down repeat exactly these three styling calls, so all headers look like the
        // title.
        mostCurrent._titlelabel.setTextSize(15.0F);
        mostCurrent._titlelabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        // The title goes at 8% of the width, slightly left of the 10% used by setting rows, and
        // 5dip from the top rather than at a multiple of _rowheight. Its width is getTextSize()
        // times _rowheight, so it depends on the size set just above and on _rowheight having been
        // assigned.
        mostCurrent._settingspanel.AddView(mostCurrent._titlelabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA), Common.DipToCurrent(5),
                (int) (mostCurrent._titlelabel.getTextSize() * _rowheight),
                _rowheight);
        // The separator's background is set up with DarkGray and a second argument of 0, then
        // attached to a plain view, so each separator is simply a rectangle painted in that color.
        // The same drawing setup is repeated before every separator in the method.
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        // Calling Initialize again gives the _separator wrapper a new underlying view. The one
        // field can then be added once more for the next separator while the views already added
        // stay in the panel. This is why every separator block repeats Initialize before AddView
        // instead of reusing a single view.
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // This first separator is 3dip tall and sits at a fixed 43dip from the top, closing the
        // title block. It runs from 5% to 95% of the width: at 1080 pixels wide that is x=54 with
        // width 972, leaving 54 pixels on each side. Unlike every later separator, its top is not
        // a multiple of _rowheight.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.DipToCurrent(43),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // Setting rows start at index 1 because row 0 holds the title. Assigning the value here,
        // rather than incrementing, also means a repeated build numbers from 1 again instead of
        // continuing from the last value.
        _rowindex = 1;
        // CENTER_VERTICAL centres the label text inside its _rowheight-tall box. This keeps it
        // level with any check box that shares the same top and height on its row.
        mostCurrent._lbl_ssid.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_ssid.setText(BA.ObjectToCharSequence("Network Name SSID"));
        // Standard row placement: x at 10% of the width, top at _rowheight * _rowindex, a fixed
        // width of 180dip and a height of _rowheight. With _rowheight = 120 pixels, this first row
        // (index 1) spans y 120 to 240.
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_ssid.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // Each setting block follows the same order: advance _rowindex, draw a 1dip separator at
        // the new row's top, then add the row's views at that same top. Because the separator uses
        // the same y as the row, it lands on the border where the previous row ended.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // An ordinary 1dip separator with the same x and width as the title separator. With
        // _rowheight = 120 and _rowindex now 2, it sits at y=240, exactly the bottom of the SSID
        // row.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // This row reuses the current _rowindex; only the increment before each block moves
        // placement down. Adding a new block without its increment would put two rows, and their
        // text, at the same y.
        mostCurrent._lbl_enc.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_enc.setText(BA.ObjectToCharSequence("Encryption Mode"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_enc.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 3. Plain label rows like this one add only the label; no check box is placed in the
        // right-hand slot.
        mostCurrent._lbl_enctype.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_enctype.setText(BA.ObjectToCharSequence("Encryption Type"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_enctype.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_wifipwd.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifipwd.setText(BA.ObjectToCharSequence("WiFi Password"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifipwd.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 5, the last row before the first section header.
        mostCurrent._lbl_wifich.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifich.setText(BA.ObjectToCharSequence("WiFi Channel"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifich.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The counter moves to 6 for the Device Settings header. The header and a 3dip separator
        // share row 6, and the next advance draws another 3dip separator at row 7, so the header
        // sits between two thick separators.
        _rowindex++;
        // The section label field is re-initialized for each header, just like the separator. This
        // lets one field produce three separate header views in the panel.
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Device Settings"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        // Headers use the 8% left offset and the same text-size-times-row-height width as the
        // title, but their top follows _rowindex instead of a fixed dip offset.
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // This advance opens row 7. Its separator is 3dip rather than 1dip because it closes the
        // header above, and the Interface row then shares row 7 with it.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_int.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_int.setText(BA.ObjectToCharSequence("Interface"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_int.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 8.
        mostCurrent._lbl_method.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_method.setText(BA.ObjectToCharSequence("Method"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_method.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Check-box rows set text and gravity only on a companion label. The check box itself gets
        // no text in this method; it is just positioned on the same row.
        mostCurrent._lbl_chk_nofwrel.setText(BA.ObjectToCharSequence("No Firmware Reload"));
        mostCurrent._lbl_chk_nofwrel.setGravity(Common.Gravity.CENTER_VERTICAL);
        // The check box goes first, at 80% of the width and 120dip wide, then the label at 10% and
        // 180dip wide, both with the row's top and height. For a 360dip-wide activity the label
        // spans 36 to 216dip and the check box starts at 288dip, so they do not overlap. Because
        // children are drawn in the order they were added, any overlap on a narrow screen would
        // put the label on top of the check box.
        mostCurrent._settingspanel.AddView(mostCurrent._chk_nofwrel.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_nofwrel.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 10.
        mostCurrent._lbl_drivers.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_drivers.setText(BA.ObjectToCharSequence("Drivers"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_drivers.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_wifimode.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifimode.setText(BA.ObjectToCharSequence("WiFi Mode"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifimode.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_aptype.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_aptype.setText(BA.ObjectToCharSequence("ApType"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_aptype.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 13. The same check-plus-label pattern as the firmware reload row, with the check box
        // added before its label.
        mostCurrent._lbl_chk_keepsceenon.setText(BA.ObjectToCharSequence("Keep Screen ON"));
        mostCurrent._lbl_chk_keepsceenon.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_keepsceenon.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_keepsceenon.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 14, the last row of the Device Settings section.
        mostCurrent._lbl_chk_prevstandby.setText(BA.ObjectToCharSequence("Prevents Stand-By"));
        mostCurrent._lbl_chk_prevstandby.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_prevstandby.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_prevstandby.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The Tweaks header takes row 15, with a 3dip separator at the same top, following the
        // same header pattern as Device Settings.
        _rowindex++;
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Tweaks"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // The custom ROM option is only offered on HTC devices
        if (mostCurrent._phone.getManufacturer().contains("HTC")) {
            // This row is added only when the manufacturer string contains the exact substring
            // tested above. String.contains is case-sensitive, so other capitalizations do not
            // match. When the branch runs, every later row shifts down by one: AutoStart lands on
            // row 17 instead of 16, and the final height grows by one _rowheight.
            _rowindex++;
            mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
            mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
            mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
            // Inside the branch the separator above the custom ROM row is 3dip, so when this row
            // is shown the Tweaks header is followed by two thick separators, as in the other
            // sections.
            mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                    Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex,
                    Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
            // The check box for this row is only added to the panel inside this branch. When the
            // branch is skipped, the _chk_customrom view never enters the layout.
            mostCurrent._lbl_chk_customrom.setText(BA.ObjectToCharSequence("Custom ROM (Select only if you have Custom ROM)"));
            mostCurrent._lbl_chk_customrom.setGravity(Common.Gravity.CENTER_VERTICAL);
            mostCurrent._settingspanel.AddView(mostCurrent._chk_customrom.getObject(),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex, Common.DipToCurrent(120),
                    _rowheight);
            mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_customrom.getObject(),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex, Common.DipToCurrent(180),
                    _rowheight);
        }
        // Without the conditional row, this is the first advance after the Tweaks header, so its
        // 3dip separator is the second thick one under the header. With the conditional row
        // present, it is an extra thick separator between the custom ROM row and AutoStart. The
        // separator is 3dip in both cases.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_chk_autostart.setText(BA.ObjectToCharSequence("AutoStart Tethern when the app is launched"));
        mostCurrent._lbl_chk_autostart.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_autostart.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_autostart.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // From here on the Tweaks rows use 1dip separators again. Proxy Server is row 17, or 18
        // when the conditional row was added.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_proxyenabled.setText(BA.ObjectToCharSequence("Proxy Server"));
        mostCurrent._lbl_chk_proxyenabled.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_proxyenabled.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_proxyenabled.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // Proxy Server Address follows the Proxy Server check row as a plain label at row 18 (19
        // with the conditional row).
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_proxy.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_proxy.setText(BA.ObjectToCharSequence("Proxy Server Address"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_proxy.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 19 (20 with the conditional row).
        mostCurrent._lbl_chk_mtuadj.setText(BA.ObjectToCharSequence("MTU Adjust"));
        mostCurrent._lbl_chk_mtuadj.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_mtuadj.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_mtuadj.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 20 (21 with the conditional row). This and the next few rows all follow the
        // check-plus-label pattern with identical geometry.
        mostCurrent._lbl_chk_hstapdpatch.setText(BA.ObjectToCharSequence("HostApd Patch"));
        mostCurrent._lbl_chk_hstapdpatch.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hstapdpatch.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hstapdpatch.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_hostapdsurvival.setText(BA.ObjectToCharSequence("HostApd Survival"));
        mostCurrent._lbl_chk_hostapdsurvival.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hostapdsurvival.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hostapdsurvival.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 22 (23 with the conditional row).
        mostCurrent._lbl_chk_runserviceasuser.setText(BA.ObjectToCharSequence("Run Service As User"));
        mostCurrent._lbl_chk_runserviceasuser.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_runserviceasuser.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_runserviceasuser.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_pwrtransmitmgmt.setText(BA.ObjectToCharSequence("Power Transmit Mgmt"));
        mostCurrent._lbl_chk_pwrtransmitmgmt.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_pwrtransmitmgmt.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_pwrtransmitmgmt.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Config Native Tethering is a plain label at row 24 (25 with the conditional row). Only
        // the 10% label is added, so the 80% slot on this row stays empty.
        mostCurrent._lbl_cofignativetethering.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_cofignativetethering.setText(BA.ObjectToCharSequence("Config Native Tethering"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_cofignativetethering.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Timer Auto-Off is a check row at 25 (26 with the conditional row). It is followed
        // directly by Timer Interval, a plain label row.
        mostCurrent._lbl_chk_timerautooff.setText(BA.ObjectToCharSequence("Timer Auto-Off"));
        mostCurrent._lbl_chk_timerautooff.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_timerautooff.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_timerautooff.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 26 (27 with the conditional row).
        mostCurrent._lbl_timerinterval.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_timerinterval.setText(BA.ObjectToCharSequence("Timer Interval"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_timerinterval.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 27 (28 with the conditional row).
        mostCurrent._lbl_chk_hidessid.setText(BA.ObjectToCharSequence("Hide Network Name SSID"));
        mostCurrent._lbl_chk_hidessid.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hidessid.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hidessid.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_ttlincrement.setText(BA.ObjectToCharSequence("TTL Increment"));
        mostCurrent._lbl_chk_ttlincrement.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_ttlincrement.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_ttlincrement.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 29 (30 with the conditional row).
        mostCurrent._lbl_chk_natnew.setText(BA.ObjectToCharSequence("Nat Policy Alternative"));
        mostCurrent._lbl_chk_natnew.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_natnew.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_natnew.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_vpnroute.setText(BA.ObjectToCharSequence("VPN Route"));
        mostCurrent._lbl_chk_vpnroute.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_vpnroute.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_vpnroute.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 31 (32 with the conditional row).
        mostCurrent._lbl_chk_ltetetherpatch.setText(BA.ObjectToCharSequence("LTE Tether Patch"));
        mostCurrent._lbl_chk_ltetetherpatch.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_ltetetherpatch.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_ltetetherpatch.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_resetdefaultroute.setText(BA.ObjectToCharSequence("Reset Default Route"));
        mostCurrent._lbl_chk_resetdefaultroute.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_resetdefaultroute.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_resetdefaultroute.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 33 (34 with the conditional row). This long text still gets a box only 180dip wide
        // and _rowheight tall, the same as short labels.
        mostCurrent._lbl_chk_wifiautodisconnect.setText(BA.ObjectToCharSequence("Auto Disconnect WiFi When start Tethering"));
        mostCurrent._lbl_chk_wifiautodisconnect.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_wifiautodisconnect.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_wifiautodisconnect.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_wifiscanningautodisabler.setText(BA.ObjectToCharSequence("WiFi Scanning AutoDisabler"));
        mostCurrent._lbl_chk_wifiscanningautodisabler.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_wifiscanningautodisabler.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_wifiscanningautodisabler.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 35 (36 with the conditional row).
        mostCurrent._lbl_chk_nodisablewifi.setText(BA.ObjectToCharSequence("No Disable WiFi"));
        mostCurrent._lbl_chk_nodisablewifi.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_nodisablewifi.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_nodisablewifi.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Enable DMZ is a check row at 36. It is followed by DMZ IP Address, a plain label row at
        // 37 (37 and 38 with the conditional row).
        mostCurrent._lbl_chk_enabledmz.setText(BA.ObjectToCharSequence("Enable DMZ"));
        mostCurrent._lbl_chk_enabledmz.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_enabledmz.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_enabledmz.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_dmzip.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_dmzip.setText(BA.ObjectToCharSequence("DMZ IP Address"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_dmzip.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // DHCP Settings starts a run of plain label rows: DHCP 38, BlackList & WhiteList 39,
        // Advanced WiFi Settings 40, APN Settings 41 and BackUP / Restore 42, each one higher with
        // the conditional row. These rows are only laid out here; this method attaches no check
        // box to them.
        mostCurrent._lbl_dhcp.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_dhcp.setText(BA.ObjectToCharSequence("DHCP Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_dhcp.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_blacklist.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_blacklist.setText(BA.ObjectToCharSequence("BlackList & WhiteList"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_blacklist.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_advwifiset.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_advwifiset.setText(BA.ObjectToCharSequence("Advanced WiFi Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_advwifiset.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_apnsettings.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_apnsettings.setText(BA.ObjectToCharSequence("APN Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_apnsettings.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 42 (43 with the conditional row).
        mostCurrent._lbl_settingssaverestore.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_settingssaverestore.setText(BA.ObjectToCharSequence("BackUP / Restore Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_settingssaverestore.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Remove BackGround Image is the last Tweaks row, at 43 (44 with the conditional row).
        mostCurrent._lbl_chk_removebackground.setText(BA.ObjectToCharSequence("Remove BackGround Image"));
        mostCurrent._lbl_chk_removebackground.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_removebackground.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_removebackground.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The Support & Questions header takes row 44 (45 with the conditional row). It repeats
        // the header pattern: re-initialize the section label, style it, and add it with a 3dip
        // separator at the same top.
        _rowindex++;
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Support & Questions"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // The second thick separator under the header opens row 45, which the Web Site label then
        // shares.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_website.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_website.setText(BA.ObjectToCharSequence("Devices Configurations / Web Site"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_website.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 46 (47 with the conditional row).
        mostCurrent._lbl_qa.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_qa.setText(BA.ObjectToCharSequence("Questions & Answers"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_qa.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_contactsupport.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_contactsupport.setText(BA.ObjectToCharSequence("Contact Support"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_contactsupport.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Send App Log at row 48 (49 with the conditional row) is the last row that has content.
        mostCurrent._lbl_sendlog.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_sendlog.setText(BA.ObjectToCharSequence("Send App Log"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_sendlog.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // After the last row the counter advances once more, to 49, only to draw a closing 1dip
        // separator under Send App Log at 49 * _rowheight. No row follows it.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // This closing separator sits at the top of row 49. The height set next, (49 + 1) *
        // _rowheight, includes that row, so the separator falls inside the panel. With _rowheight
        // = 120 the panel is 6000 pixels tall, or 6120 when the conditional row made the counter
        // end at 50.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Make the scrollable content tall enough for every row
        mostCurrent._settingsscrollview.getPanel()
                .setHeight((_rowindex + 1) * _rowheight);
        // Always returns the empty string. The method's real effect is the views added to the
        // panel and the value it leaves in _rowindex.
        return "";
    }
}
