/*
 * Wraps the spinner that the layout passes in and turns its item-selected callbacks into one event
 * carrying the new index. _initialize must come before _designercreateview, since the listener
 * raises the event through the BA and event name that it stored.
 */
package caspian.futurec.ir;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/**
 * A combo box view, bound by LoadLayout to a spinner of the layout. Raises
 * <event>_selectedindexchanged(index) when the user picks another item.
 */
public class b4xcombobox {
private BA ba;
private String _eventname = "";
public SpinnerWrapper _cmbbox = new SpinnerWrapper();
/** The spinner selects item 0 by itself; only a change from the last index is reported. */
private int _lastindex = 0;

public String _initialize(BA _ba,String _event) throws Exception{
ba = _ba;
_eventname = _event;
return "";
}
public String _designercreateview(Object _base) throws Exception{
_cmbbox.setObject(_base);
((Spinner) _base).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
// A position equal to _lastindex is dropped, so the first selection of item 0 raises nothing;
// picking 2 and then 2 again raises the event once.
if (position == _lastindex) {
return;
}
_lastindex = position;
ba.raiseEvent(b4xcombobox.this, _eventname + "_selectedindexchanged", position);
}
public void onNothingSelected(AdapterView<?> parent) {
}
});
return "";
}
public int _getselectedindex() throws Exception{
// Reads the spinner itself rather than _lastindex, so it gives the current position even where no
// event was raised.
return _cmbbox.getObject().getSelectedItemPosition();
}
}
