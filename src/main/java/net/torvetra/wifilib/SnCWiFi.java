/*
 * Wraps the Android Wi-Fi and connectivity services as a B4A library. When the class loads, static
 * fields capture the application context and the WifiManager and ConnectivityManager built from
 * it. Static and instance methods share these fields. Most getters catch exceptions and return a
 * fallback such as "Error", false or null instead of throwing. Other methods read the wireless
 * interface name from /proc and send an airplane-mode broadcast.
 */
package net.torvetra.wifilib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

@BA.Author("Alex Morgan")
@BA.Version(1.00f)
@BA.ShortName("SnCWiFi")
public class SnCWiFi {

  /**
   * Copies the static manager, which class loading has already set before any instance exists.
   */
  private WifiManager mWifiManager = wifi;
/**
 * Must come before wifi and manager in the source, since static initializers run in order and both
 * use this context.
 */
private static Context mContext=BA.applicationContext;
  
 

  static WifiManager wifi =
       (WifiManager)mContext. getSystemService(Context.WIFI_SERVICE); 
  
  static ConnectivityManager manager=  (ConnectivityManager)mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);
 
  
	 public static  boolean isConnectedToMobile() 
	{
		// a device without a mobile radio has no NetworkInfo for it
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A link that is still connecting also counts as connected.
		boolean connected3g = mobile != null && mobile.isConnectedOrConnecting();               
		return connected3g;
	}
	public static boolean isConnectedToWifi() 
	{
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean connectedWIFI = wifiInfo != null && wifiInfo.isConnectedOrConnecting();               
		return connectedWIFI;
	}


  
 
  /**
   * The Boolean is unboxed, so a null argument throws NullPointerException.
   */
  public void WiFiSetEnabled(Boolean Enabled)
  {
	  
	  mWifiManager.setWifiEnabled(Enabled); 
  }

  public void SetAirplaneMode(boolean mode) {
 
	  try
	  {
	     // Any exception from building or sending the broadcast is ignored.
	     Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");  
	        intent.putExtra("state", mode);  
	        mContext.sendBroadcast(intent); 
	    } catch(Exception e)
	    {
	    	
	    }
	}
  
 
  static public Boolean isScanAlwaysAviable()
  {
	  // Stays false if the call throws.
	  Boolean avilable=false;
	  try {
		 avilable = wifi.isScanAlwaysAvailable();
	} catch (Exception e) {
		  
	}
	  return avilable;
  }
  
  
    static public String   GetSSID()
  {
    	String SSID="Error";
    	try
  
    	{
    		// Returns "Error" if getConnectionInfo or getSSID gives null, since the dereference
    		// throws and is caught.
    		SSID= wifi.getConnectionInfo().getSSID().toString();
    	}catch(Exception e)
    	{
    		
    	}
    	
    	return SSID;
  }
    
    static public String   GetMacAddress()
    {
      	String mac="Error";
      	try
    	{
      		// Unlike the SSID getter, a null MAC address is returned as is.
      		mac= wifi.getConnectionInfo().getMacAddress();
    	}catch(Exception e)
    	{
    		
    	}
      	return mac;
      	
      
    }
    
    static public String   GetBSSID()
    {
      	String BSSID="Error";
      	try
    	{
      		BSSID= wifi.getConnectionInfo().getBSSID();
    	}catch(Exception e)
    	{
    		
    	}
      	return BSSID;
      	
      
    }
    
    
    
    // reads the interface name from the third line of /proc/net/wireless
    static public String GetWiFiInterface() {
          try {
          // The file starts with two header lines, so the third line holds the first interface.
          // For example, "wlan0: 0000 ..." yields "wlan0". If there are fewer lines, line is null
          // and null is returned.
          BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/wireless")));
          br.readLine();
          br.readLine();
          String line = br.readLine();
          br.close();
          // With no colon, pos is -1, substring throws, and the method returns null.
          int pos = line.indexOf(':');
          return line.substring(0, pos).trim();
          } catch(Exception e) 
          { 
        	  e.printStackTrace();
        	  return null; }
      }
  
  
    public static  String GetInfoDHCP()
    {
    	String ret="Error";
     try {
         // Fetches the Wi-Fi service again rather than using the static field.
         WifiManager wifii = (WifiManager) mContext.getSystemService(mContext.WIFI_SERVICE);    
          DhcpInfo DHCPinf = wifii.getDhcpInfo();
         
         ret="IP:"+ Formatter.formatIpAddress(DHCPinf.ipAddress)+
        	" NetMAsk:"+ Formatter.formatIpAddress(DHCPinf.netmask)+
        	" Gateway:"+ Formatter.formatIpAddress(DHCPinf.gateway)+
        	" DNS1:"+Formatter.formatIpAddress(DHCPinf.dns1)+
        	" DNS2:"+Formatter.formatIpAddress(DHCPinf.dns2)+
        	" DHCPServer:"+ Formatter.formatIpAddress(DHCPinf.serverAddress);
        
         
     } catch(Exception e)
     { 
   	  
     
     }
    	return ret;
    }
    
    
    
    public static  String GetWiFiIP()
    {
    	String ip="Error";
     try {
         WifiManager wifii = (WifiManager) mContext.getSystemService(mContext.WIFI_SERVICE);    
         DhcpInfo d = wifii.getDhcpInfo();
         ip=Formatter.formatIpAddress(d.ipAddress);
     } catch(Exception e)
     { 
   	  
     }
    	return ip;
    }
    
    static public List<WifiConfiguration> GetConfiguredWiFi()
    {
    	List<WifiConfiguration> SSIDs=null; 
    	try
    	{
    		// Returns null if the call throws.
    		SSIDs= wifi.getConfiguredNetworks();
        	
    	}catch(Exception e)
    	{
    	}
    	return SSIDs;
    }
    
    public void   WiFiDisconnect()
  {
    	try
    	{
     WifiManager w = (WifiManager)mContext. getSystemService(Context.WIFI_SERVICE); 
    
     // Any exception, including a null service, is ignored.
     w.disconnect();
    	}catch(Exception e){} 
  }
  
  

  
}
