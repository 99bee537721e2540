/* Stand-in for the B4A runtime's Intent object. */
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = new Intent(action, uri.isEmpty() ? null : Uri.parse(uri));
    }

    public void SetComponent(String component) { intent.setComponent(ComponentName.unflattenFromString(component)); }
    public Intent getObject() { return intent; }
    public void setObject(Intent intent) { this.intent = intent; }
    public Object GetExtra(String name) { return intent.getExtras() == null ? null : intent.getExtras().get(name); }
}
