// Stand-in for the app's runtime (not the original): what every activity of the app offers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
