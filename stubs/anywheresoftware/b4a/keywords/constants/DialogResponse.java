/* Stand-in for the B4A runtime's DialogResponse: the answers of Msgbox2 and InputList. */
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
