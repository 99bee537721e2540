/*
 * Runs the access point settings screen, where each label click edits one field of the shared
 * wifiConfig object through a text dialog, a list picker or a message box. Handlers are static and
 * reach the live screen through mostCurrent, and they report failures through processBA. Every
 * accepted edit follows the same order: change the wifiConfig field, call saveSettings, then call
 * loadSettings. Other labels open the system tethering settings, a browser, an email draft, the
 * DHCP screen or a backup and restore prompt.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import java.util.Arrays;

public class apconfig extends Activity implements B4AActivity
{
	public static apconfig mostCurrent;
	public static BA processBA;
	/**
	 * Static text shared by all handlers: cachedEncType, cachedPassword and cachedDns are shown as
	 * warning messages, cachedSecondaryValue is the cancel button text of every input dialog, and
	 * apnName is the contact prompt's message.
	 */
	public static String cachedEncType = "";
	public static String cachedPassword = "";
	public static String cachedDns = "";
	public static String cachedSecondaryValue = "";
	public static String apnName = "";
	BA activityBA;
	public _wificfg wifiConfig = null;
	public InputDialog inputDialog = null;
	public List forbiddenWords = null;
	public List encList = null;
	public Phone phone = null;
	public main mainModule = null;
	public configdhcp configDhcpModule = null;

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
int User_Choice=Common.Msgbox2(BA.ObjectToCharSequence(apnName),
			BA.ObjectToCharSequence(main.appTitle),
			"Device Configuration", "Contact Support", "Question & Answers",
			(Bitmap)(Common.Null), mostCurrent.activityBA);
if (User_Choice==DialogResponse.CANCEL){
		// A fresh Phone is kept in mostCurrent.phone so the subject line can report the
		// manufacturer, model and network operator.
		mostCurrent.phone = new Phone();
			try
			{
			Phone.Email eml = new Phone.Email();
			eml.To.Add("support@mail.example");
			
			eml.Body = "specific here your problem ";
			eml.Subject = "WiFi Tether Router - "+BA.NumberToString(main.appVersion)+" - Device "+mostCurrent.phone.getManufacturer() +" "+mostCurrent.phone.getModel() +" / "+mostCurrent.phone.GetNetworkOperatorName();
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
mostCurrent.inputDialog.setInputType(1); // plain text input
mostCurrent.inputDialog.setPasswordMode(false);
mostCurrent.inputDialog.setInput(mostCurrent.wifiConfig.DMZIP); //entered as default
mostCurrent.inputDialog.Show("", "DMZ IP Address", "OK", cachedSecondaryValue, "", mostCurrent.activityBA, (Bitmap)(Common.Null));
if (mostCurrent.inputDialog.getResponse()==DialogResponse.POSITIVE)
	{
	String inputed = mostCurrent.inputDialog.getInput();
	mostCurrent.wifiConfig.DMZIP=inputed;
	saveSettings();
	loadSettings();
	}
		return "";
	}

	public static String _lbl_drivers_click() throws Exception{
// Preselects the list entry equal to the current Drivers value; if several match, the last one
// wins, and if none match, index 0 is used.
int selected=0;
for (int i=0; i<=mostCurrent.blockList.getSize()-1;i++ ){
if (mostCurrent.blockList.Get(i).equals(mostCurrent.wifiConfig.Drivers)) selected=i;}
// InputList returns the chosen index, or CANCEL when the list is dismissed without a choice.
int User_Choice=Common.InputList(mostCurrent.blockList,BA.ObjectToCharSequence("Drivers"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
		String inputed=BA.ObjectToString(mostCurrent.blockList.Get(User_Choice));
	
	mostCurrent.wifiConfig.Drivers = inputed;
	saveSettings();
	loadSettings();
	}
		return "";
	}

	public static String _lbl_enc_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent.encList.getSize()-1;i++ ){
// Same preselection as the other pickers, matched against EncryptionKey in encList.
if (mostCurrent.encList.Get(i).equals(mostCurrent.wifiConfig.EncryptionKey)) selected=i;}
int User_Choice=Common.InputList(mostCurrent.encList,BA.ObjectToCharSequence("Encryption Mode"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{ String inputed=BA.ObjectToString(mostCurrent.encList.Get(User_Choice));
	    // WEP modes are only accepted with method 5
	    if (  (inputed.contains("wep")) && mostCurrent.wifiConfig.Metod!=5)
		{
			  // A WEP choice with any Metod other than 5 only shows the cachedDns message, and the
			  // old EncryptionKey stays unchanged.
			  Common.Msgbox(BA.ObjectToCharSequence(cachedDns), BA.ObjectToCharSequence(main.appTitle), mostCurrent.activityBA);
			}
		else 
		 {
			mostCurrent.wifiConfig.EncryptionKey = inputed;
			saveSettings();
			loadSettings();
		 }
	}
		return "";
	}

	public static String _lbl_enctype_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent.channelList.getSize()-1;i++ ){
// This picker reads channelList but writes EncryptionType; preselection matches against the
// current EncryptionType.
if (mostCurrent.channelList.Get(i).equals(mostCurrent.wifiConfig.EncryptionType)) selected=i;}
int User_Choice=Common.InputList(mostCurrent.channelList,BA.ObjectToCharSequence("Encryption Type"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	String inputed=BA.ObjectToString(mostCurrent.channelList.Get(User_Choice));
	mostCurrent.wifiConfig.EncryptionType = inputed;
	saveSettings();
	loadSettings();
	
	}
		return "";
	}

	public static String _lbl_int_click() throws Exception{
int selected=0;
for (int i=0; i<=mostCurrent.driverList.getSize()-1;i++ ){
// This picker reads driverList and writes Interface; preselection matches against the current
// Interface.
if (mostCurrent.driverList.Get(i).equals(mostCurrent.wifiConfig.Interface)) selected=i;}
int User_Choice=Common.InputList(mostCurrent.driverList,BA.ObjectToCharSequence("Interface"),selected,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	String inputed=BA.ObjectToString(mostCurrent.driverList.Get(User_Choice));
	mostCurrent.wifiConfig.Interface = inputed;
	saveSettings();
	loadSettings();
	}
		return "";
	}

	public static String _lbl_method_click() throws Exception{
// The current Metod value is passed directly as the preselected index into modeList.
int User_Choice=Common.InputList(mostCurrent.modeList,BA.ObjectToCharSequence("Method"),mostCurrent.wifiConfig.Metod,mostCurrent.activityBA);
if (User_Choice!=DialogResponse.CANCEL)
	{
	// Only the first character of the chosen entry is parsed, so an entry beginning with "3"
	// stores 3; a second digit would be ignored.
	String inputed=BA.ObjectToString(mostCurrent.modeList.Get(User_Choice));
	// the entry starts with the method number
	mostCurrent.wifiConfig.Metod = (int) Double.parseDouble(inputed.substring(0,1));
	saveSettings();
	loadSettings();
	}
		return "";
	}

	public static String _lbl_proxy_click() throws Exception{
try {

mostCurrent.inputDialog.setInputType(1); // plain text input
mostCurrent.inputDialog.setPasswordMode(false);

String server = mostCurrent.wifiConfig.ProxyServer;
String port = mostCurrent.wifiConfig.ProxyPort;
mostCurrent.inputDialog.setInput(server+":"+port); //entered as default
mostCurrent.inputDialog.Show("", "Proxy Server (IP:Port)", "OK", cachedSecondaryValue, "", mostCurrent.activityBA, (Bitmap)(Common.Null));
if (mostCurrent.inputDialog.getResponse()==DialogResponse.POSITIVE)
  	{
	String[] pr= new String[0];
	Arrays.fill(pr, "");
	pr = Common.Regex.Split(":",mostCurrent.inputDialog.getInput());
	mostCurrent.wifiConfig.ProxyServer=pr[0];
	mostCurrent.wifiConfig.ProxyPort=pr[1];
	saveSettings();
	loadSettings();
	}
} catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
			// After an error the settings are still saved and reloaded, so wifiConfig is written
			// in whatever state it reached before the exception.
			saveSettings();
			loadSettings();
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
				
			mostCurrent.phone = new Phone();
				Phone.Email eml = new Phone.Email();
				eml.To.Add("support@mail.example");
				
				eml.Body = "specify here your problem";
				// The subject uses the application's version code, where the contact handler uses
				// main.appVersion.
				eml.Subject = "Log - WiFi Tether Router - "+BA.NumberToString(Common.Application.getVersionCode())+" - Device "+mostCurrent.phone.getManufacturer() +" "+mostCurrent.phone.getModel() +" / "+mostCurrent.phone.GetNetworkOperatorName();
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
createBackup();
Common.ToastMessageShow(BA.ObjectToCharSequence("Settings Saved"), true);		
// After a backup the screen closes at once.
mostCurrent._activity.Finish();
}  
    		
  if (User_Choice==DialogResponse.NEGATIVE)
  {
  // The screen closes only when restoreBackup reports success; a failed restore leaves it open
  // without a toast.
  if (restoreBackup()){
    Common.ToastMessageShow(BA.ObjectToCharSequence("Settings Resored"), true);		
	    mostCurrent._activity.Finish();}
  }
	createBackup();	  
		return "";
	}

	public static String _lbl_ssid_click() throws Exception{

mostCurrent.inputDialog.setInputType(1); // plain text input
mostCurrent.inputDialog.setPasswordMode(false);

// The current SSID is offered as the default text for editing.
mostCurrent.inputDialog.setInput(mostCurrent.wifiConfig.SSID); //entered as default
mostCurrent.inputDialog.Show("", "Network Name SSID", "OK", cachedSecondaryValue, "", mostCurrent.activityBA, (Bitmap)(Common.Null));


if (mostCurrent.inputDialog.getResponse()==DialogResponse.POSITIVE)
	{
	String inputed = mostCurrent.inputDialog.getInput();
	
	// An empty name shows the cachedPassword message and saves nothing.
	if (inputed.equals(""))
	 Common.Msgbox(BA.ObjectToCharSequence(cachedPassword), BA.ObjectToCharSequence(main.appTitle), mostCurrent.activityBA);
	    else
	    {
	    	// A single character also fails, so a name needs at least two characters to be saved.
	    	if(inputed.length()>1){
	    	// reject SSIDs that contain a forbidden word
	    	for (int i=0; i<=mostCurrent.forbiddenWords.getSize()-1;i++ ){
	    		// The check is a case-sensitive substring test, so a forbidden word anywhere in
	    		// the name rejects it and leaves the old SSID in place.
	    		if (inputed.contains(BA.ObjectToString(mostCurrent.forbiddenWords.Get(i))))
	    		   { Common.Msgbox(BA.ObjectToCharSequence(cachedEncType), BA.ObjectToCharSequence(main.appTitle), mostCurrent.activityBA); return ""; }
	    		}
	   
	    	
	    	//ok now save it.
			mostCurrent.wifiConfig.SSID=inputed;
			saveSettings();
			loadSettings();
	    	}
	    	else
	    	{ 
	    		Common.Msgbox(BA.ObjectToCharSequence(cachedEncType), BA.ObjectToCharSequence(main.appTitle), mostCurrent.activityBA);
	    		return "";
	    	}
	    }
	
	}
		return "";
	}
}
