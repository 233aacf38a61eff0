// Stand-in for a Farsi message box library (not the original): a dialog with a styled message and
// a back button, and a modal custom dialog with a title, a view and up to three buttons.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

public class ParsMSGBOX {
	/** Dark, so that the white and coloured texts the app asks for stay readable. */
	private static final int BACKGROUND = 0xFF263238;
	/** Create is static: it shows the box that was initialized last. */
	private static ParsMSGBOX current;
	private TextView message;
	private final Style[] buttons = new Style[3];

	/** A button's text and look. */
	private static class Style {
		final String text;
		final int color;
		final float size;
		final Typeface face;

		Style(String text, int color, float size, Typeface face) {
			this.text = text;
			this.color = color;
			this.size = size;
			this.face = face;
		}
	}

	public void Initialize(BA ba, String eventName) {
		current = this;
	}

	public void setMessage(BA ba, String text, int gravity, int color, float size, Typeface face) {
		message = label(ba, text, gravity, color, size, face);
	}

	public void setNeutral(BA ba, String text, int color, float size, Typeface face) {
		buttons[2] = new Style(text, color, size, face);
	}

	public static void Create(BA ba) {
		AlertDialog d = build(ba, current.message, null, current.buttons, null);
		Msgbox.show(d);
		style(d, current.buttons);
	}

	static TextView label(BA ba, String text, int gravity, int color, float size, Typeface face) {
		TextView t = new TextView(ba.activityContext());
		t.setText(text);
		t.setGravity(gravity);
		t.setTextColor(color);
		t.setTextSize(size);
		t.setTypeface(face);
		return t;
	}

	/** buttons: positive, negative, neutral; a null one is left out. */
	private static AlertDialog build(BA ba, View title, View content, Style[] buttons, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext()).setCustomTitle(title).setView(content);
		if (buttons[0] != null)
			b.setPositiveButton(buttons[0].text, l);
		if (buttons[1] != null)
			b.setNegativeButton(buttons[1].text, l);
		if (buttons[2] != null)
			b.setNeutralButton(buttons[2].text, l);
		AlertDialog d = b.create();
		d.getWindow().setBackgroundDrawable(new ColorDrawable(BACKGROUND));
		return d;
	}

	private static void style(AlertDialog d, Style[] buttons) {
		int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < 3; i++) {
			if (buttons[i] == null)
				continue;
			Button bt = d.getButton(which[i]);
			bt.setTextColor(buttons[i].color);
			bt.setTextSize(buttons[i].size);
			bt.setTypeface(buttons[i].face);
		}
	}

	public static class ParsCustomMSGBOX {
		private TextView title;
		private final Style[] buttons = new Style[3];
		private final LinearLayout content;
		private Integer result;
		private boolean closed;

		public ParsCustomMSGBOX() {
			content = new LinearLayout(BA.applicationContext);
			content.setOrientation(LinearLayout.VERTICAL);
		}

		public void Initialize(BA ba, String eventName) {
		}

		public void setTitle(BA ba, String text, int gravity, int color, float size, Typeface face) {
			title = label(ba, text, gravity, color, size, face);
		}

		public void setPositive(BA ba, String text, int color, float size, Typeface face) {
			buttons[0] = new Style(text, color, size, face);
		}

		public void setNegative(BA ba, String text, int color, float size, Typeface face) {
			buttons[1] = new Style(text, color, size, face);
		}

		public void setNeutral(BA ba, String text, int color, float size, Typeface face) {
			buttons[2] = new Style(text, color, size, face);
		}

		public void AddView(View view, int width, int height) {
			content.addView(view, new LinearLayout.LayoutParams(width, height));
		}

		/**
		 * Modal: shows the dialog and runs the main thread's messages until it closes, then
		 * returns the DialogResponse of the button that closed it (null when none did).
		 */
		public Integer Create(BA ba) throws Exception {
			AlertDialog d = build(ba, title, content, buttons, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result = which;
				}
			});
			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					closed = true;
				}
			});
			result = null;
			d.show();
			style(d, buttons);
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
			return result;
		}
	}
}
