/*
 * Settings screen for a Wi-Fi tethering router app, built on the B4A activity model where every
 * event handler is a static method that reaches the live instance through mostCurrent. Creation
 * loads state, builds the screen and then may send the user to a system settings page about
 * background Wi-Fi scanning. Each checkbox handler writes one flag into the shared wifiConfig
 * object and then calls saveSettings and loadSettings in that order. getFileUri builds a content
 * Uri for a file through FileProvider.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import net.torvetra.wifilib.SnCWiFi;

public class apconfig extends Activity implements B4AActivity{
	/**
	 * Holds the live activity; every static handler reads its wifiConfig, phone and activityBA
	 * through it, so it must be set before any handler runs.
	 */
	public static apconfig mostCurrent;
	public static BA processBA;
	/**
	 * The three message fields below are used as dialog text and stay empty until something
	 * assigns them.
	 */
	public static String wifiScanMessage = "";
	public static String locationScanMessage = "";
	public static String ttlIncrementMessage = "";
	BA activityBA;

	/**
	 * Starts null, so the checkbox handlers depend on it being assigned before any checkbox event
	 * fires; otherwise they throw NullPointerException.
	 */
	public _wificfg wifiConfig = null;
	public Phone phone = null;
	public main mainModule = null;

	/**
	 * firstTime is not used, so the same steps run on every creation; the scan prompt comes last,
	 * after buildLayout and updateControlStates have run.
	 */
	public static String _activity_create(boolean firstTime) throws Exception{
		initLists();
		loadSettings();
		loadLocalizedStrings();
		buildLayout();
		updateControlStates();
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
		mostCurrent.phone = new Phone();
		SnCWiFi wifi = new SnCWiFi();

		// The SDK 23+ test runs first, so the ranges do not overlap: SDK 21 fails the first test
		// and passes the second, which shows wifiScanMessage and opens the Wi-Fi IP settings
		// screen. On SDK 17 or lower, or when isScanAlwaysAviable is false, nothing is shown.
		if (mostCurrent.phone.getSdkVersion() > 22 && wifi.isScanAlwaysAviable() == true) {
			// The dialog comes before the intent, so the message is shown before the settings
			// screen opens.
			Common.Msgbox(locationScanMessage ,main.appTitle, mostCurrent.activityBA );
			try {
				IntentWrapper in = new IntentWrapper();
				in.Initialize("com.google.android.gms.location.settings.GOOGLE_LOCATION_SETTINGS", "");
				Common.StartActivity(processBA, in.getObject());
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			}
		}
		else if (mostCurrent.phone.getSdkVersion() > 17 && wifi.isScanAlwaysAviable() == true) {
			Common.Msgbox(wifiScanMessage ,main.appTitle, mostCurrent.activityBA );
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
	 * Every handler below follows the same pattern: set one flag, then saveSettings, then
	 * loadSettings, so wifiConfig is reloaded from what was just saved.
	 */
	public static String _chk_autostart_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.AutoStart = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_customrom_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.CustomROM = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_enabledmz_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.DMZEnabled = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_hidessid_checkedchange(boolean Checked) throws Exception{
		int _c = 0;

		// HideSSID is stored as an int, so a checked box becomes 1 and an unchecked one 0.
		_c = (Checked? 1 : 0) ;
		mostCurrent.wifiConfig.HideSSID = _c;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_hostapdsurvival_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.HostApdSurvival = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_hstapdpatch_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.HostApdPatch = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_keepsceenon_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.KeepScreenON = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_ltetetherpatch_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.LTETetherPatch = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_mtuadj_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.MTUAdj = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_natnew_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.NatNew = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_nodisablewifi_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.NoDisableWiFi = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_nofwrel_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.NoFWReload = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_prevstandby_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.PreventsSleep = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_proxyenabled_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.ProxyEnabled = Checked;
		saveSettings();
		loadSettings();
		// The warning appears only when the proxy is turned on, and only after the new value has
		// been saved.
		if (Checked == true) {
			Common.Msgbox("You have set a valid Proxy Server?\nConnection problems may depend on the functionality of the Proxy Sever in use or configuration of it incorrect","Web Proxy Server",mostCurrent.activityBA);
		}
		return "";
	}
	public static String _chk_pwrtransmitmgmt_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.PwrMgmt = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_removebackground_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.RemoveBackGround = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_resetdefaultroute_checkedchange(boolean Checked) throws Exception{
		// This warning shows on every change, whether the box is being checked or cleared.
		Common.Msgbox("ATTENTION!!!T his may Not work on all devices",main.appTitle,mostCurrent.activityBA);
		mostCurrent.wifiConfig.ResetDefaultRoute = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_runserviceasuser_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.RunServiceAsUser = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_timerautooff_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.TimerAutoOff = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_ttlincrement_checkedchange(boolean Checked) throws Exception{
		// Unlike the proxy handler, this message is shown before the flag is saved, and only when
		// it is being turned on.
		if (Checked == true) {
			Common.Msgbox(ttlIncrementMessage,main.appTitle,mostCurrent.activityBA);
		}
		mostCurrent.wifiConfig.TTLIncrement = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_vpnroute_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.VPNRoute = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_wifiautodisconnect_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.WiFiAutoDisconnect = Checked;
		saveSettings();
		loadSettings();
		return "";
	}
	public static String _chk_wifiscanningautodisabler_checkedchange(boolean Checked) throws Exception{
		mostCurrent.wifiConfig.WiFiScanningAutoDisabler = Checked;
		saveSettings();
		loadSettings();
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
}
