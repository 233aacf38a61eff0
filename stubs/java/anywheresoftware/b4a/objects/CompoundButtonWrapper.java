// Stand-in for the app's runtime (not the original): radio buttons and toggle buttons.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
	}
}
