/*
 * Stand-in for the Play licence checker. There is no licence server here: every check is refused
 * and raises <event>_dontallow.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LicenseCheckerWrapper {
    private String eventName;

    public void Initialize(String eventName, String deviceId, String publicKey, byte[] salt) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void CheckAccess(BA ba) { ba.raiseEventFromUI(this, eventName + "_dontallow"); }
}
