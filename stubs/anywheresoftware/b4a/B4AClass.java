/* Stand-in for the B4A runtime's B4AClass: the base of B4A classes, holding their BA. */
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
