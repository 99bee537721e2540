/* Stand-in for the B4A Dialogs library's InputDialog: a modal dialog with one text field. */
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean passwordMode;
    private String input = "";
    private int response = DialogResponse.CANCEL;

    public void setInputType(int type) { inputType = type; }
    public void setPasswordMode(boolean password) { passwordMode = password; }
    public void setInput(String text) { input = text; }
    public String getInput() { return input; }
    public int getResponse() { return response; }

    /** Shows the dialog and waits; returns the DialogResponse of the button tapped. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        final EditText field = new EditText(ba.context);
        field.setInputType(passwordMode ? inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD : inputType);
        field.setText(input);
        response = DialogResponse.CANCEL;
        android.content.DialogInterface.OnClickListener click = (d, which) -> {
            response = which;
            input = field.getText().toString();
        };
        // The icon argument is never passed to the builder in this stub, unlike the Dialogs
        // library, which shows the bitmap beside the title.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field);
        if (!positive.isEmpty()) b.setPositiveButton(positive, click);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, click);
        if (!negative.isEmpty()) b.setNegativeButton(negative, click);
        Msgbox.showAndWait(b.create());
        return response;
    }
}
