/*
 * Builds a composite input on a host panel: _designercreateview reads the panel's width w and
 * height h and lays out a hint label across the top third of the left part, the edit text under
 * it, and a square icon of side h at the right. _initialize must run first, because the edit text
 * is initialized with the BA and event name it stores. The other methods change the icon, hide the
 * hint or hand out the edit text. _startanimform_click replaces the edit text's focus listener, so
 * a later call takes over from an earlier one.
 */
package Plus.Text;

import android.animation.ValueAnimator;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A text field: an edit text with an icon label at its right and a floating hint above it, made
 * on a panel by _designercreateview (from a layout, or by a caller with its own panel).
 */
public class textplus {
private BA ba;
private String _eventname = "";
public EditTextWrapper _edittext = new EditTextWrapper();
public LabelWrapper _icon = new LabelWrapper();
public LabelWrapper _hint = new LabelWrapper();

public String _initialize(BA _ba,String _event) throws Exception{
ba = _ba;
_eventname = _event;
return "";
}
public String _designercreateview(Object _base) throws Exception{
// Worked example for a 300x60 panel: the icon sits at 240,0 and is 60x60, the hint at 0,0 is
// 240x20, and the edit text at 0,20 is 240x40. Using h - h/3 keeps the edit text ending at the
// bottom edge when h isn't a multiple of 3: for h 50 it starts at 16 and is 34 tall.
PanelWrapper _b = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _base);
int _w = _b.getWidth();
int _h = _b.getHeight();
_edittext.Initialize(ba,_eventname);
_icon.Initialize(ba,"");
_hint.Initialize(ba,"");
_icon.getObject().setGravity(android.view.Gravity.CENTER);
// The hint text is copied only here, at creation, so a hint set on the edit text later doesn't
// reach the label.
_hint.setText(_edittext.getObject().getHint());
_b.AddView((View) _icon.getObject(),_w - _h,0,_h,_h);
_b.AddView((View) _hint.getObject(),0,0,_w - _h,_h / 3);
_b.AddView((View) _edittext.getObject(),0,_h / 3,_w - _h,_h - _h / 3);
return "";
}
/**
 * When the edit text takes the focus, the icon's colour runs from _from to _to in _duration ms;
 * with _back it runs back when the focus leaves.
 */
public String _startanimform_click(final int _from,final int _to,final int _duration,final boolean _back) throws Exception{
_edittext.getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
public void onFocusChange(View v, boolean hasFocus) {
// Without _back, losing focus starts no animator, so the icon keeps the _to colour.
if (!hasFocus && !_back) {
return;
}
// ofArgb blends the colours per ARGB channel; the direction follows the focus, from _from to _to
// on gain and from _to to _from on loss.
ValueAnimator _a = hasFocus ? ValueAnimator.ofArgb(_from, _to) : ValueAnimator.ofArgb(_to, _from);
_a.setDuration(_duration);
_a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
public void onAnimationUpdate(ValueAnimator animation) {
// For an ofArgb animator the animated value is a packed colour int, so the cast and setTextColor
// take it directly.
_icon.getObject().setTextColor((Integer) animation.getAnimatedValue());
}
});
_a.start();
}
});
return "";
}
/** The icon's face; _name is that font's family name. */
public String _settypeface(TypefaceWrapper _face,String _name) throws Exception{
_icon.setTypeface(_face.getObject());
return "";
}
public String _seticon(String _text) throws Exception{
_icon.setText(_text);
return "";
}
public String _seticonsize(float _size) throws Exception{
_icon.setTextSize(_size);
return "";
}
public String _floattexthide() throws Exception{
_hint.setVisible(false);
return "";
}
public EditTextWrapper _getedittext() throws Exception{
return _edittext;
}
}
