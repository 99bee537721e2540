/*
 * Builds an access-point settings screen: _initcontrols binds every label and checkbox to an event
 * name and fills the choice lists, and static _click handlers react to taps on those views. Every
 * handler reaches the live screen through the static mostCurrent and starts other activities
 * through processBA, so both must be set before any handler runs. Option captions only flip their
 * paired checkbox, while the Ap Type picker writes wifiConfig and then calls _savesettings
 * followed by _loadsettings. Two handlers open system settings screens through intents and log any
 * failure instead of throwing it.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * The handlers are static and carry no instance argument, so each one acts on whichever instance
 * mostCurrent points to at the time it is called.
 */
public class apconfig extends Activity implements B4AActivity{
	/**
	 * Shared by every static method below. All view fields, lists and wifiConfig are read through
	 * it, so it must refer to the shown screen before _initcontrols or any handler runs.
	 */
	public static apconfig mostCurrent;
	/**
	 * Process-wide context passed to Common.StartActivity and used to record the last caught
	 * exception in the click handlers.
	 */
	public static BA processBA;
	public clientlist _clientlist = null;
	/**
	 * Each view gets an event name. Under the B4A convention a tap calls the matching lower-cased
	 * sub, so "Lbl_AdvWiFiSet" reaches _lbl_advwifiset_click below. Changing a string here unbinds
	 * its handler without any error.
	 */
	public static String _initcontrols() throws Exception{
		mostCurrent.wifiConfig.Initialize();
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
		mostCurrent._enclist.Initialize();mostCurrent._channellist.Initialize();mostCurrent._interfacelist.Initialize();mostCurrent._driverlist.Initialize();
		mostCurrent._modelist.Initialize();mostCurrent._blocklist.Initialize();mostCurrent._gatewaylist.Initialize();mostCurrent._dnslist.Initialize();mostCurrent._dmzlist.Initialize();
		
        // Encryption choices. The "wep" entry carries its own note that it only applies to Method
        // 5.
        mostCurrent._enclist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"wpa2-psk","wpa-psk","open","wep - Only for Method 5"}));
        // Holds the cipher names TKIP and AES.
        mostCurrent._channellist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TKIP","AES"}));
        // Holds channel numbers 1 to 13 as strings, so a picker returns index 0 for channel "1".
        mostCurrent._interfacelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13"}));
        // Interface names, with "Auto" first at index 0.
        mostCurrent._driverlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Auto","wlan0","wlan1","swlan0","tiwlan0","p2p0","wln0","wl0","wl0.1","ap0","eth0","ath0","uwbr0"}));
        // Method choices, each prefixed with its number. The prefix equals the list index, from "0
        // - Auto" at index 0 to "6 - iwconfig" at index 6.
        mostCurrent._modelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0 - Auto","1 - Android Version 4.1 Or Lower","2 - Android Version 4.2 Or Higher","3 - HostApd","4 - HostApd 2 -  Android 7.1 / 8 and Higher","5 - Native Tether","6 - iwconfig"}));
        // Holds the driver names nl80211, wext, wilink, hostap and madwifi.
        mostCurrent._blocklist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"nl80211","wext","wilink","hostap","madwifi"}));
        mostCurrent._gatewaylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"WiFi - G","WiFi - N"}));
        // This two-entry list backs the Ap Type picker in _lbl_aptype_click, which matches
        // wifiConfig.ApType against these exact strings.
        mostCurrent._dnslist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ad-hoc","master"}));
        // Timer choices in 15-minute steps, stored as display text rather than numbers.
        mostCurrent._dmzlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"15 Minute","30 Minute","45 Minute","60 Minute"}));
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
		// Defaults to the first entry. If ApType matches nothing, or _dnslist is empty, the dialog
		// opens with index 0 selected.
		_index = 0;
		{
			final int step11 = 1;
			// step11 is fixed at 1, so only the ascending test in the loop condition applies. For
			// an empty list, limit11 is -1 and the body never runs.
			final int limit11 = (int) (mostCurrent._dnslist.getSize()-1);
			_i = 0 ;
			// Scans every entry without stopping early, so with duplicates the last match wins.
			// Example: with ["ad-hoc","master"] and ApType "master", _i = 1 matches and _index
			// becomes 1.
			for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
				if ((mostCurrent._dnslist.Get(_i)).equals((Object)(mostCurrent.wifiConfig.ApType))) {
					_index = _i;
				}
			}
		}
;
		// InputList returns the chosen index, or DialogResponse.CANCEL when the user backs out.
		_res = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._dnslist,BA.ObjectToCharSequence("Ap Type"),_index,mostCurrent.activityBA);
		 
		// Without this check, a cancel would be used as a list index in Get.
		if (_res != DialogResponse.CANCEL) {
			 
			// ApType is assigned before _savesettings so that the saved state includes the new
			// choice. _loadsettings runs afterwards so the screen is refreshed from what was just
			// saved.
			mostCurrent.wifiConfig.ApType = BA.ObjectToString(mostCurrent._dnslist.Get(_res));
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
}
