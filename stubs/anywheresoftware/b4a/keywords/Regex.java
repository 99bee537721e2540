/* Stand-in for the B4A runtime's Regex keyword. */
package anywheresoftware.b4a.keywords;

public class Regex {
    /** The pieces of text between matches of pattern; an empty text gives no pieces. */
    public static String[] Split(String pattern, String text) {
        return text.isEmpty() ? new String[0] : java.util.regex.Pattern.compile(pattern).split(text);
    }
}
