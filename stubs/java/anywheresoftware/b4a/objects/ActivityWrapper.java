// Stand-in for the app's runtime (not the original): the activity's panel and its layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Shell mode, where the code runs under a debugger's shell, does not happen here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Inflates res/layout/(name lower-cased).xml into the activity. A view whose tag is T binds to
	 * the activity's field _t (t lower-cased) and raises t_click and t_checkedchange; a custom
	 * view's field gets _initialize and _designercreateview on that view.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// B4A's LoadLayout reads a designer layout file from the assets; this stub instead looks
		// up an Android XML layout resource under the lower-cased name, so a name with no such
		// resource fails at inflate.
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", c.getPackageName());
		View root = LayoutInflater.from(c).inflate(id, getObject(), false);
		getObject().addView(root, new BALayout.LayoutParams(0, 0, -1, -1));
		bind(ba, root);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View v) throws Exception {
		if (v.getTag() instanceof String) {
			String t = ((String) v.getTag()).toLowerCase(BA.cul);
			Object w = null;
			try {
				Field f = ba.activity.getClass().getField("_" + t);
				w = f.get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that only raises events
			}
			if (w == null || w instanceof ViewWrapper) {
				ViewWrapper<View> vw = w == null ? new ViewWrapper<View>() : (ViewWrapper<View>) w;
				vw.setObject(v);
				vw.innerInitialize(ba, t);
			} else {
				w.getClass().getMethod("_initialize", BA.class, String.class).invoke(w, ba, t);
				w.getClass().getMethod("_designercreateview", Object.class).invoke(w, v);
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(ba, g.getChildAt(i));
		}
	}
}
