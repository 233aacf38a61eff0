// Stand-in for the app's runtime (not the original): a drawable for each state of a view.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	/** state: an android.R.attr state, negative where the view must not be in it. */
	public void AddState(int state, Drawable d) {
		getObject().addState(new int[] {state}, d);
	}

	public void AddCatchAllState(Drawable d) {
		getObject().addState(new int[0], d);
	}
}
