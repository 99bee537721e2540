/*
 * Settings screen handlers for a tethering access point. Each click handler opens a picker or text
 * dialog seeded from the shared wifiConfig object, writes the accepted value back, then calls
 * _savesettings followed by _loadsettings. That order persists the change before the screen is
 * refreshed from storage. All handlers are static and reach the live activity only through
 * mostCurrent and processBA, so they assume the activity already exists. Validation messages and
 * the cancel label are static strings filled by _loadlocalizedstrings, which must run before any
 * dialog shows them, or those texts stay empty.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.phone.Phone;

public class apconfig extends Activity implements B4AActivity{
	/**
	 * The instance every static handler reads and writes; handlers dereference it without a null
	 * check.
	 */
	public static apconfig mostCurrent;
	public static BA processBA;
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
	BA activityBA;
	/**
	 * Holds the current access point settings that every handler reads to preselect a dialog and
	 * then updates before saving.
	 */
	public _wificfg wifiConfig=null;
	public anywheresoftware.b4a.agraham.dialogs.InputDialog inputDialog=null;
	/**
	 * Substrings that make a new key invalid wherever they appear; _lbl_wifipwd_click scans them
	 * in list order.
	 */
	public anywheresoftware.b4a.objects.collections.List forbiddenWords=null;
	public net.torvetra.wifitetherrouter.main _main=null;
	public net.torvetra.wifitetherrouter.tools _tools=null;

public static String _lbl_timerinterval_click() throws Exception{
// InputList returns the picked index or DialogResponse.CANCEL, and the stored value is itself
// passed as the preselected index. TimerAutoOffInterval is therefore an index into
// timerIntervalList, not a duration.
int result = Common.InputList(mostCurrent.timerIntervalList,BA.ObjectToCharSequence("Timer Interval"),mostCurrent.wifiConfig.TimerAutoOffInterval,mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
mostCurrent.wifiConfig.TimerAutoOffInterval=result;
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
// relies on channelList holding consecutive channels starting at 1.
int result = Common.InputList(mostCurrent.channelList,BA.ObjectToCharSequence("WiFi Channel"),(int) (mostCurrent.wifiConfig.Channel-1),mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
// The stored channel is the number read from the chosen list entry, not the index itself.
mostCurrent.wifiConfig.Channel=(int) (BA.ObjectToNumber(mostCurrent.channelList.Get(result)));
_savesettings();
_loadsettings();
 };
return "";
}

public static String _lbl_wifimode_click() throws Exception{
// Unlike the channel, WiFiMode is stored as the raw list index.
int result = Common.InputList(mostCurrent.wifiModeList,BA.ObjectToCharSequence("WiFi Mode"),mostCurrent.wifiConfig.WiFiMode,mostCurrent.activityBA);
if ((result!=DialogResponse.CANCEL)) { 
mostCurrent.wifiConfig.WiFiMode=result;
_savesettings();
_loadsettings();
 };
return "";
}

public static String _lbl_wifipwd_click() throws Exception{
String input = "";
// input type 1 is plain text
mostCurrent.inputDialog.setInputType(1);
// Password mode is off so the current key is shown in clear text for editing.
mostCurrent.inputDialog.setPasswordMode(false);
mostCurrent.inputDialog.setInput(mostCurrent.wifiConfig.WiFiKey);
mostCurrent.inputDialog.Show("","WiFi Password","OK",_cancellabel,"",mostCurrent.activityBA,(Bitmap)(Common.Null));
// Only the positive button goes on; any other response leaves the key unchanged without a message.
if ((mostCurrent.inputDialog.getResponse()!=DialogResponse.CANCEL && mostCurrent.inputDialog.getResponse()==DialogResponse.POSITIVE)) { 
input = mostCurrent.inputDialog.getInput();
// An empty entry shows the missing key message and saves nothing.
if ((input.equals("") && !mostCurrent.inputDialog.getInput().equals("open"))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msgmissingkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
 }else if((!input.contains("wep") && input.length()<8 && !input.equals("open"))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msginvalidkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
 }else if((input.length()>1)) {
// limit is size minus one, so an empty forbidden list gives -1 and the loop body never runs.
final int limit = mostCurrent.forbiddenWords.getSize()-1;
for (int index = 0 ; index <= limit; index++) {
// This is a substring match, so a forbidden word embedded anywhere in the key rejects it and
// returns before saving.
if ((input.contains(BA.ObjectToString(mostCurrent.forbiddenWords.Get(index))))) { 
Common.Msgbox(BA.ObjectToCharSequence(_msginvalidkey),BA.ObjectToCharSequence(mostCurrent._main._apptitle),mostCurrent.activityBA);
return "";
 };
 };
// Each failing check in this block returns early, so the key is not saved.
if ((input.equals("wep"))) { 
if ((!mostCurrent._tools._containsdigit(mostCurrent.activityBA,mostCurrent.wifiConfig.WiFiKey))) { 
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
mostCurrent.wifiConfig.WiFiKey=mostCurrent.inputDialog.getInput();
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
}
