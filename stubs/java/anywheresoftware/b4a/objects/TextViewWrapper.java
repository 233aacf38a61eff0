// Stand-in for the app's runtime (not the original): the text of a label or an edit text.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTypeface(Typeface face) {
		getObject().setTypeface(face);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
