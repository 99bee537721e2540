/* Stand-in for the HttpUtils2 service: only the type is named by the modules' fields. */
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
