/*
 * Builds a plain text view in onCreate, with no layout: it reads the rows of the active period
 * synchronously on the main thread and maps each row through publicvar._fillmeterrecord. A
 * database error becomes a RuntimeException that ends the activity's creation.
 */
package caspian.futurec.ir;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;

/** The list to send: the records read in the active period, a line each (meter, name, amount). */
public class listreadrecords_act extends Activity {
	public static Class<?> getObject() {
		return listreadrecords_act.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder lines = new StringBuilder();
		try {
			// Limit 0 returns every matching row. The period id is bound to the ? placeholder as a
			// string argument.
			List rows = dbutils._executememorytable(null, publicvar._sql2, "select * from tbl_NewMeter where Dore_id = ?", new String[] {String.valueOf(publicvar._activedorerecord.id)}, 0);
			for (int i = 0; i < rows.getSize(); i++) {
				publicvar._meterrecord_ r = publicvar._fillmeterrecord(null, (String[]) rows.Get(i));
				// The fields are joined by single spaces with a newline after each row, so a
				// period with no reads shows an empty view.
				lines.append(r.kontor_id).append(" ").append(r.CoName).append(" ").append(r.megdar).append("\n");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		TextView text = new TextView(this);
		text.setText(lines);
		setContentView(text);
	}
}
