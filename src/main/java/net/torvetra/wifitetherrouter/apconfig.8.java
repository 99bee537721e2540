package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;

public class apconfig extends Activity implements B4AActivity{
	public static apconfig mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public _wificfg _wificonfig = null;
public keyvaluestore _keyvaluestore = null;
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
public CompoundButtonWrapper.CheckBoxWrapper _chk_proxyenabled = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_natnew = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_vpnroute = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_hostapdsurvival = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_customrom = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_wifiscanningautodisabler = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_ttlincrement = null;
public main _main = null;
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
 }else {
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

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            apconfig current = apconfig.mostCurrent;
            if (current == null || current != activity.get())
                return;
            apconfig.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (apconfig) Resume **");
            // The activity may have been replaced while logging.
            if (current != apconfig.mostCurrent)
                return;
            apconfig.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean consumed = (Boolean) apconfig.processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (consumed == null || consumed)
                return true;
            // Back key not handled by the event: close the activity.
            if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }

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

    // Polls until the layout has been measured, then fixes its size and runs the first-layout step.
    static class WaitForLayout implements Runnable {
        @Override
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
}
