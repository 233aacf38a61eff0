// Stand-in for the app's runtime (not the original): the base of the app's classes, which hold
// their own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
