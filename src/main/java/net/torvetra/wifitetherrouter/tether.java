/*
 * Holds the shared AP settings in _wificfg and the on/off flag in _apenabled, which main and other
 * modules read. _loadsettings refreshes both from the two keyvaluestore files, and _setapenabled
 * calls it first. _setapenabled then picks the interface and method and runs system hotspot,
 * hostapd or iwconfig setup. It follows with ifconfig, dnsmasq, IP forwarding and iptables rules
 * through the root shell. Finally it saves APEnabled, starts or stops the service and asks the
 * widget to update. Turning off reuses the same iptables lines with -D in place of -A, so they
 * remove what turning on added.
 */
package net.torvetra.wifitetherrouter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import net.torvetra.wifilib.SnCWiFi;

/**
 * Turns the Wi-Fi access point on and off with root commands built from the stored AP settings,
 * and keeps its state (AP enabled) in WiFiRouterSetings.dat.
 */
public class tether {
private static tether instance = new tether();
public Common __c = null;
public static boolean _apenabled = false;
/**
 * Replaced by a freshly decoded object when a stored config exists; otherwise it is reset through
 * Initialize.
 */
public static apconfig._wificfg _wificfg = null;
public main _main = null;
public tools _tools = null;
public wifitetherrouterservice _wifitetherrouterservice = null;
public wifitetherrouterwidget _wifitetherrouterwidget = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
_apenabled = false;
_wificfg = new apconfig._wificfg();
return "";
}
// the AP state and the AP settings (Initialize defaults when none are stored)
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
keyvaluestore _store = null;
Object _value = null;
_store = new keyvaluestore();
// Reset first, so a missing file or key means off.
_apenabled = Common.False;
if (Common.File.Exists(Common.File.getDirInternal(),"WiFiRouterSetings.dat")) { 
_store._initialize(_ba,Common.File.getDirInternal(),"WiFiRouterSetings.dat");
// Boolean.TRUE.equals gives false for a null result, which _getobject returns when the key is
// absent.
_apenabled = Boolean.TRUE.equals(_store._getobject("APEnabled"));
_store._close();
 };
// Defaults are set before reading, so they stay when the file or the WiFiCfg key is missing; a
// stored config replaces the object as a whole.
_wificfg.Initialize();
if (Common.File.Exists(Common.File.getDirInternal(),"WiFiAPSetings.dat")) { 
_store._initialize(_ba,Common.File.getDirInternal(),"WiFiAPSetings.dat");
_value = _store._getobject("WiFiCfg");
_store._close();
if (_value != null) { 
_wificfg = (apconfig._wificfg)(_value);};
 };
return "";
}
private static String  _or(anywheresoftware.b4a.BA _ba,String _value,String _default) throws Exception{
// Example: _or(ba, "", "wlan0") gives "wlan0", and _or(ba, "wlan1", "wlan0") gives "wlan1".
return tools._isnullorempty(_ba,_value) ? _default : _value;
}
// runs one command through the root shell and logs it with its output
private static String  _run(anywheresoftware.b4a.BA _ba,String _cmd) throws Exception{
tools._writelog(_ba,_cmd);
tools._writelog(_ba,tools._runsucommand(_ba,_cmd));
return "";
}
public static String  _setapenabled(anywheresoftware.b4a.BA _ba,boolean _on) throws Exception{
String _iface = "";
int _method = 0;
int _sdk = 0;
boolean _hotspot = false;
String _ip = "";
String _chain = "";
String _uplink = "";
String _add = "";
String _conf = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
android.net.wifi.WifiConfiguration _cfg = null;
keyvaluestore _store = null;
// Reloaded so the commands use the stored settings rather than whatever is in memory.
_loadsettings(_ba);
// interface: the setting, else the Wi-Fi interface the system reports, else wlan0
_iface = _wificfg.Interface;
if (tools._isnullorempty(_ba,_iface) || _iface.equals("Auto")) { 
_iface = _or(_ba,SnCWiFi.GetWiFiInterface(),"wlan0");};
// Method 0 (Auto) picks by the Android version: up to 4.1 -> 1, 4.2 to 7.0 -> 2, 7.1 and later -> 4
_method = _wificfg.Metod;
_sdk = new anywheresoftware.b4a.phone.Phone().getSdkVersion();
if (_method==0) { 
// Example: Metod 0 on SDK 28 becomes 4, so _hotspot is false and the rules go straight into
// FORWARD.
_method = _sdk<=16 ? 1 : (_sdk<=24 ? 2 : 4);};
// Methods 1, 2 and 5 go through the system hotspot call; the other methods set the interface up
// themselves.
_hotspot = _method==1 || _method==2 || _method==5;
_ip = _or(_ba,_wificfg.DHCPIP,"192.168.43");
// Method 4 uses FORWARD directly; other methods use their own chain, which is created below when
// turning on and removed when turning off.
_chain = _method==4 ? "FORWARD" : "wireless-tether";
_uplink = tools._getinterfacename(_ba);
// The same rule lines below either append or delete, depending on this switch.
_add = _on ? " -A " : " -D ";
tools._writelog(_ba,"WiFi AP "+(_on ? "ON" : "OFF")+" - Method "+BA.NumberToString(_method)+" - Interface "+_iface);
if (_on && _wificfg.NoDisableWiFi==Common.False) { 
// The Wi-Fi client is switched off before the AP starts unless NoDisableWiFi is set; it is
// switched back on after turning off under the same condition.
tools._setwifienabled(_ba,Common.False);};
if (_on==Common.False) { 
tools._killprocess(_ba,"hostapd");
tools._killprocess(_ba,"dnsmasq");
 };
if (_hotspot) { 
// the system hotspot, where the system has it
try {
_cfg = new android.net.wifi.WifiConfiguration();
_cfg.SSID = _wificfg.SSID;
_cfg.preSharedKey = _wificfg.WiFiKey;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uses the process context when the passed object has one.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod2("getSystemService","wifi","java.lang.String");
// A failure here is only logged and the remaining commands still run.
_r.RunMethod4("setWifiApEnabled",new Object[]{_cfg,_on},new String[]{"android.net.wifi.WifiConfiguration","java.lang.boolean"});
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
tools._writelog(_ba,"System hotspot: "+BA.ObjectToString(Common.LastException(_ba)));
 };
 }else if (_on) { 
if (_method==3 || _method==4) { 
_conf = "interface="+_iface+"\ndriver="+_wificfg.Drivers+"\nssid="+_wificfg.SSID+"\nchannel="+BA.NumberToString(_wificfg.Channel)
+"\nhw_mode=g"+(_wificfg.WiFiMode==1 ? "\nieee80211n=1" : "")+"\nignore_broadcast_ssid="+BA.NumberToString(_wificfg.HideSSID)+"\n";
if (_wificfg.EncryptionKey.equals("open")==Common.False) { 
// wpa-psk gives wpa=1 and any other non-open choice gives 2; AES selects CCMP and anything else
// TKIP.
_conf = _conf+"wpa="+(_wificfg.EncryptionKey.equals("wpa-psk") ? "1" : "2")+"\nwpa_passphrase="+_wificfg.WiFiKey
+"\nwpa_key_mgmt=WPA-PSK\nwpa_pairwise="+(_wificfg.EncryptionType.equals("AES") ? "CCMP" : "TKIP")+"\n";};
Common.File.WriteString(Common.File.getDirInternal(),"hostapd.conf",_conf);
_run(_ba,"/system/bin/hostapd -B "+clientlist._shellquote(Common.File.Combine(Common.File.getDirInternal(),"hostapd.conf")));
 }else if (_method==6) { 
_run(_ba,"/system/bin/iwconfig "+_iface+" mode "+clientlist._shellquote(_wificfg.ApType)+" essid "+clientlist._shellquote(_wificfg.SSID)+" channel "+BA.NumberToString(_wificfg.Channel)
+(_wificfg.EncryptionKey.equals("open") ? " key off" : " key "+clientlist._shellquote("s:"+_wificfg.WiFiKey)));
 };
_run(_ba,"/system/bin/ifconfig "+_iface+" "+_ip+".1 netmask "+_or(_ba,_wificfg.NetMask,"255.255.255.0")+" up");
// Clients get addresses .100 to .200 of the same prefix with 12-hour leases, and method 4 uses a
// different lease file path.
_run(_ba,"/system/bin/dnsmasq --interface="+_iface+" --dhcp-range="+_ip+".100,"+_ip+".200,12h --dhcp-option=6,"
+_or(_ba,_wificfg.DHCPDNS1,"203.0.113.10")+","+_or(_ba,_wificfg.DHCPDNS2,"203.0.113.20")+" --dhcp-leasefile="
+(_method==4 ? "/data/misc/dhcp/dnsmasq.leases" : "/data/data/net.torvetra.wifitetherrouter/dnsmasq.leases"));
 }else { 
// Turning off a non-hotspot method takes the interface down; hotspot methods skip this step.
_run(_ba,"/system/bin/ifconfig "+_iface+" down");
 };
_run(_ba,"echo "+(_on ? "1" : "0")+" > /proc/sys/net/ipv4/ip_forward");
// The private chain is created and linked from FORWARD only when turning on with a method other
// than 4.
if (_on && _method!=4) { 
_run(_ba,"/system/bin/iptables -N wireless-tether");
_run(_ba,"/system/bin/iptables -A FORWARD -j wireless-tether");
 };
_run(_ba,"/system/bin/iptables"+_add+_chain+" -j ACCEPT");
// Traffic leaving through the uplink from tools._getinterfacename is masqueraded.
_run(_ba,"/system/bin/iptables -t nat"+_add+"POSTROUTING -o "+_uplink+" -j MASQUERADE");
if (_wificfg.DMZEnabled) { 
_run(_ba,"/system/bin/iptables -t nat"+_add+"PREROUTING -i "+_uplink+" -j DNAT --to-destination "+clientlist._shellquote(_wificfg.DMZIP));};
if (_wificfg.ProxyEnabled) { 
_run(_ba,"/system/bin/iptables -t nat"+_add+"PREROUTING -i "+_iface+" -p tcp --dport 80 -j DNAT --to-destination "+clientlist._shellquote(_wificfg.ProxyServer+":"+_wificfg.ProxyPort));};
if (_wificfg.rDNS) { 
_run(_ba,"/system/bin/iptables -t nat"+_add+"PREROUTING -i "+_iface+" -p udp --dport 53 -j DNAT --to-destination "+clientlist._shellquote(_wificfg.rDNS1));};
// The chain is unlinked, flushed and then deleted in that order, because iptables deletes only a
// chain that is empty and no longer referenced.
if (_on==Common.False && _method!=4) { 
_run(_ba,"/system/bin/iptables -D FORWARD -j wireless-tether");
_run(_ba,"/system/bin/iptables -F wireless-tether");
_run(_ba,"/system/bin/iptables -X wireless-tether");
 };
if (_on==Common.False && _wificfg.NoDisableWiFi==Common.False) { 
tools._setwifienabled(_ba,Common.True);};
// Command output is only logged, so the saved flag follows the request rather than the command
// results.
_apenabled = _on;
_store = new keyvaluestore();
_store._initialize(_ba,Common.File.getDirInternal(),"WiFiRouterSetings.dat");
_store._putobject("APEnabled",(Object)(_apenabled));
_store._close();
if (_on) { 
Common.StartService(_ba,(Object)(wifitetherrouterservice.getObject()));}
else {
Common.StopService(_ba,(Object)(wifitetherrouterservice.getObject()));};
// The widget is told to refresh after every switch, on or off.
Common.CallSubNew(_ba,(Object)(wifitetherrouterwidget.getObject()),"UpdateWidget");
return "";
}
}
