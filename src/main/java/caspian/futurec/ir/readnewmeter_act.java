/*
 * Shows one text view, with the active period's title on the first line and the active meter's
 * subscription code and name on the second. All three values are read from publicvar statics that
 * must already be set when it opens.
 */
package caspian.futurec.ir;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The reading screen: shows the meter that the menu made active, in the active period. */
public class readnewmeter_act extends Activity {
	public static Class<?> getObject() {
		return readnewmeter_act.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(publicvar._activedorerecord.onvan + "\n" + publicvar._activekontorrecord.codeEshterak + " " + publicvar._activekontorrecord.nameCo);
		setContentView(text);
	}
}
