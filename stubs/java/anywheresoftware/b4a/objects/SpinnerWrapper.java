// Stand-in for the app's runtime (not the original): a spinner whose items are texts.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@SuppressWarnings("unchecked")
	public void Add(String item) {
		ArrayAdapter<String> a = (ArrayAdapter<String>) getObject().getAdapter();
		if (a == null) {
			a = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getObject().setAdapter(a);
		}
		a.add(item);
	}
	public void Clear() {
		if (getObject().getAdapter() != null)
			((ArrayAdapter<?>) getObject().getAdapter()).clear();
	}
}
