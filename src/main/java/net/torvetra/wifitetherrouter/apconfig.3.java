/*
 * Holds the state of an access point configuration screen: static cached setting strings shared
 * across instances, and per-instance wrappers for a scroll view, panels, section labels,
 * checkboxes paired with their own labels, option lists and a phone helper. The static _globals
 * method resets all of this through mostCurrent, giving each widget and list a fresh object and
 * blanking the cached strings. Because _globals writes only through mostCurrent, that reference
 * must point at the live activity before it is called. Static values outlive any one activity
 * object, while instance fields belong to whichever object mostCurrent names.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;

/**
 * Extends the platform Activity and also implements B4AActivity, so the same object serves as both
 * the Android screen and the B4A activity.
 */
public class apconfig extends Activity implements B4AActivity {
    /**
     * Every instance field write in _globals goes through this reference, so while it is null
     * those writes throw a NullPointerException, and replacing it redirects later resets to the
     * new instance.
     */
    public static apconfig mostCurrent;
    /**
     * Holds a pixel count, not dip: _globals stores the result of scaling 50 dip to the current
     * screen, for example 100 on a screen whose density scale is 2.0.
     */
    public static int _dipmargin = 0;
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
    /**
     * Replaced with a new _wificfg on every reset, so values held in the previous object are no
     * longer reachable from this field.
     */
    public _wificfg _currentwificfg = null;
    /**
     * Also recreated on each reset; any state kept inside the old keyvaluestore object is not
     * carried over by this field.
     */
    public keyvaluestore _keyvaluestore = null;
    /**
     * The scroll view, content panel, title labels, bottom panel and background drawable are fresh
     * wrappers after _globals and stay unattached until other code places them in a layout.
     */
    public ScrollViewWrapper _scrollview = null;
    public PanelWrapper _contentpanel = null;
    public LabelWrapper _titlelabel = null;
    public LabelWrapper _subtitlelabel = null;
    public PanelWrapper _bottompanel = null;
    public ColorDrawable _backgroundcolor = null;
    /**
     * Recreated with the other widgets, so a dialog built here is a fresh instance after each
     * reset.
     */
    public InputDialog _inputdialog = null;
    /**
     * Labels for setting rows such as SSID, encryption, password, channel and interface; _globals
     * gives each one a new wrapper.
     */
    public LabelWrapper _lbl_ssid = null;
    public LabelWrapper _lbl_enc = null;
    public LabelWrapper _lbl_wifipwd = null;
    public LabelWrapper _lbl_wifich = null;
    public LabelWrapper _lbl_int = null;
    public LabelWrapper _lbl_method = null;
    public LabelWrapper _lbl_drivers = null;
    public LabelWrapper _lbl_wifimode = null;
    public LabelWrapper _lbl_aptype = null;
    public LabelWrapper _lbl_cofignativetethering = null;
    public LabelWrapper _lbl_timerinterval = null;
    public LabelWrapper _lbl_dmzip = null;
    public LabelWrapper _lbl_dhcp = null;
    public LabelWrapper _lbl_blacklist = null;
    public LabelWrapper _lbl_advwifiset = null;
    public LabelWrapper _lbl_apnsettings = null;
    public LabelWrapper _lbl_website = null;
    public LabelWrapper _lbl_sendlog = null;
    public LabelWrapper _lbl_contactsupport = null;
    public LabelWrapper _lbl_qa = null;
    public LabelWrapper _lbl_settingssaverestore = null;
    public LabelWrapper _lbl_proxy = null;
    public LabelWrapper _lbl_enctype = null;
    /**
     * Option checkboxes, each given a fresh wrapper by _globals; the reset does not set their
     * checked state.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _chk_nofwrel = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_keepsceenon = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_prevstandby = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_mtuadj = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_hstapdpatch = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_pwrtransmitmgmt = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_timerautooff = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_hidessid = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_enabledmz = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_wifiautodisconnect = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_ltetetherpatch = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_nodisablewifi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_resetdefaultroute = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_removebackground = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_runserviceasuser = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chk_autostart = null;

    // Resets the activity's globals to fresh objects and default values.
    public static String _globals() throws Exception {
        // The configuration object and store are rebuilt first; every later step also writes
        // through mostCurrent, so the same non-null requirement holds for the whole method.
        apconfig.mostCurrent._currentwificfg = new _wificfg();
        apconfig.mostCurrent._keyvaluestore = new keyvaluestore();
        apconfig.mostCurrent._scrollview = new ScrollViewWrapper();
        apconfig.mostCurrent._contentpanel = new PanelWrapper();
        // Zeroing the field before computing it has no lasting effect, because the next line
        // replaces it with the scaled margin.
        _dipmargin = 0;
        // Scales 50 dip to pixels for the current screen density, for example 50 × 1.5 = 75 pixels
        // on a screen whose scale is 1.5.
        _dipmargin = Common.DipToCurrent(50);
        // Resets the port to 0 with no other value given here.
        _hostapdport = 0;
        apconfig.mostCurrent._titlelabel = new LabelWrapper();
        apconfig.mostCurrent._subtitlelabel = new LabelWrapper();
        apconfig.mostCurrent._bottompanel = new PanelWrapper();
        apconfig.mostCurrent._backgroundcolor = new ColorDrawable();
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
        // Checkbox wrappers are recreated in one block, including several that have no field
        // declared in the list above.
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
        apconfig.mostCurrent._channellist = new List();
        apconfig.mostCurrent._interfacelist = new List();
        apconfig.mostCurrent._driverlist = new List();
        apconfig.mostCurrent._modelist = new List();
        apconfig.mostCurrent._blocklist = new List();
        apconfig.mostCurrent._gatewaylist = new List();
        apconfig.mostCurrent._dnslist = new List();
        apconfig.mostCurrent._dmzlist = new List();
        // A new Phone helper replaces the earlier one.
        apconfig.mostCurrent._phone = new Phone();
        // Always returns the empty string, so callers get no status from the return value and a
        // failure can only surface as an exception.
        return "";
    }
}
