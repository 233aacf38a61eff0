/*
 * A progress bar built from labels inside a caller's panel: a plain value sets the width of one
 * bar, and the two codes from the loading-state getters start one of two timer-driven animations
 * instead. _initialize must come first: it places the main label, copying the position and height
 * of a model panel, then _start adds three more hidden labels and two 1 ms timers. _setprogress
 * stops both timers and chooses the mode. Each tick records its animation in _st so a later plain
 * value can undo it.
 */
package Plus.Text;

import anywheresoftware.b4a.BA;

public class textplus_progress extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds the BA context once per instance and loads the sub table once per class, then runs
	 * _class_globals to reset every field.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "Plus.Text.textplus_progress");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Plus.Text.textplus_progress.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The host panel; its width is the full length of the bar and the edge the animations wrap at.
 */
public anywheresoftware.b4a.objects.PanelWrapper _b = null;
// Last running animation: 101 for the sliding bar, 102 for the segmented bar
public int _st = 0;
public anywheresoftware.b4a.objects.LabelWrapper _p2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _p3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _p4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _p11 = null;
public anywheresoftware.b4a.objects.Timer _t = null;
public anywheresoftware.b4a.objects.Timer _t2 = null;
// Phase of the sliding bar animation: 0 growing, 1 shrinking
public int _st2 = 0;
/**
 * Last plain progress value; reset to 0 whenever an animation starts.
 */
public int _progresss = 0;
public String  _class_globals() throws Exception{
_b = new anywheresoftware.b4a.objects.PanelWrapper();
_st = 0;
_p2 = new anywheresoftware.b4a.objects.LabelWrapper();
_p3 = new anywheresoftware.b4a.objects.LabelWrapper();
_p4 = new anywheresoftware.b4a.objects.LabelWrapper();
_p11 = new anywheresoftware.b4a.objects.LabelWrapper();
_t = new anywheresoftware.b4a.objects.Timer();
_t2 = new anywheresoftware.b4a.objects.Timer();
_st2 = 0;
_progresss = 0;
return "";
}
/**
 * Colours the four labels separately, which only shows in the segmented animation where all four
 * are visible.
 */
public String  _color2(int _c2,int _c3,int _c4,int _c11) throws Exception{
_p2.setColor(_c2);
_p3.setColor(_c3);
_p4.setColor(_c4);
_p11.setColor(_c11);
return "";
}
public String  _delete() throws Exception{
if (_p2.IsInitialized()) { 
_p2.RemoveView();
_p3.RemoveView();
_p4.RemoveView();
_p11.RemoveView();
 };
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _getbaseofprogress() throws Exception{
return _p2;
}
public int  _getfinishprogress() throws Exception{
return _b.getWidth();
}
public long  _getloading_interval() throws Exception{
return _t.getInterval();
}
public int  _getloading_state_1() throws Exception{
return (int) (10001);
}
public int  _getloading_state_2() throws Exception{
return (int) (10002);
}
public int  _getprogress() throws Exception{
return _p2.getWidth();
}
public int  _getshowfinishprogress() throws Exception{
// Converts pixels to units of 1%x, which is relative to the activity width, not the panel: with a
// 1080 px activity, a 540 px panel gives 540 / 10.8 = 50.
return (int) (_b.getWidth()/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
}
public int  _getshowprogress() throws Exception{
return (int) (_p2.getWidth()/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
}
public String _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel_progress,anywheresoftware.b4a.objects.PanelWrapper _model_progress,int _width) throws Exception{
innerInitialize(_ba);
// Guarded so that calling _initialize again does not re-create the main label; it is still added
// to the given panel.
if (_p2.IsInitialized()==__c.False) { 
_p2.Initialize(ba,"Pb");
 };
_b = _panel_progress;
_panel_progress.AddView((android.view.View)(_p2.getObject()),_model_progress.getLeft(),_model_progress.getTop(),_width,_model_progress.getHeight());
// Must run after _b is set, because _start adds the extra labels to _b at the main label's
// position.
_start();
return "";
}
public String  _setcolor(int _c) throws Exception{
_p2.setColor(_c);
_p3.setColor(_c);
_p4.setColor(_c);
_p11.setColor(_c);
return "";
}
/**
 * Sets both timers, so the two animations share one speed.
 */
public String  _setloading_interval(long _x) throws Exception{
_t.setInterval(_x);
_t2.setInterval(_x);
return "";
}
/**
 * Stopping both timers first means only one animation runs at a time.
 */
public String  _setprogress(int _progress) throws Exception{
_progresss = (int) (0);
_t.setEnabled(__c.False);
_t2.setEnabled(__c.False);
if ((_progress==_getloading_state_1() || _progress==_getloading_state_2())) { 
if (_progress==_getloading_state_1()) { 
 // Sliding bar starts just left of the panel, growing, with the segments of 10002 hidden
_p2.setLeft((int) (-__c.PerXToCurrent((float) (10),ba)));
_p2.setWidth(__c.PerXToCurrent((float) (10),ba));
_st2 = (int) (0);
_p3.setVisible(__c.False);
_p4.setVisible(__c.False);
_p11.setVisible(__c.False);
_t.setEnabled(__c.True);
 }else {
 // Four segments, each a quarter of the panel, laid out side by side
_p11.setLeft((int) (0));
// With 1%x = 10.8 px and a 1080 px panel: 1080 / 4 - 10.8 = 259 px per segment, then lefts 0, 280,
// 560 and 840 with 2%x gaps.
int _segmentwidth = (int) (_getfinishprogress()/(double)4-__c.PerXToCurrent((float) (1),ba));
_p11.setWidth(_segmentwidth);
_p2.setWidth(_segmentwidth);
_p3.setWidth(_segmentwidth);
_p4.setWidth(_segmentwidth);
_p2.setLeft((int) (_segmentwidth+__c.PerXToCurrent((float) (2),ba)));
_p3.setLeft((int) (_p2.getLeft()+_p2.getWidth()+__c.PerXToCurrent((float) (2),ba)));
_p4.setLeft((int) (_p3.getLeft()+_p3.getWidth()+__c.PerXToCurrent((float) (2),ba)));
_p3.setVisible(__c.True);
_p4.setVisible(__c.True);
_p11.setVisible(__c.True);
_t2.setEnabled(__c.True);
 };
 }else {
 // Undo whichever animation ran last before showing a fixed progress
if (_st==101) { 
_p2.setLeft((int) (0));
_p2.setWidth((int) (0));
_t.setEnabled(__c.False);
 }else {
if (_st==102) { 
_p2.setLeft((int) (0));
_p2.setWidth((int) (0));
_p3.setVisible(__c.False);
_p4.setVisible(__c.False);
_p11.setVisible(__c.False);
_t2.setEnabled(__c.False);
 };
 };
// The value is a width in pixels, not a percentage; use _getfinishprogress for the full width.
_p2.setWidth(_progress);
_progresss = _progress;
 };
return "";
}
/**
 * Runs its body only once, keyed on the extra labels not yet being initialized; they start with
 * zero width and hidden.
 */
public String  _start() throws Exception{
if (_p3.IsInitialized()==__c.False) { 
_p3.Initialize(ba,"");
_p4.Initialize(ba,"");
_p11.Initialize(ba,"");
_p3.setVisible(__c.False);
_p11.setVisible(__c.False);
_p4.setVisible(__c.False);
int _top = _p2.getTop();
int _height = _p2.getHeight();
int _left = _p2.getLeft();
_b.AddView((android.view.View)(_p3.getObject()),_left,_top,(int) (0),_height);
_b.AddView((android.view.View)(_p4.getObject()),_left,_top,(int) (0),_height);
_b.AddView((android.view.View)(_p11.getObject()),_left,_top,(int) (0),_height);
// With the event names T and T2, the timers raise _t_tick and _t2_tick.
_t.Initialize(ba,"T",(long) (1));
_t2.Initialize(ba,"T2",(long) (1));
 };
return "";
}
/**
 * Phase 0: the bar moves 2%x and grows 3%x per tick until its right edge reaches the panel width,
 * then only moves.
 */
public String  _t_tick() throws Exception{
_st = (int) (101);
if (_st2==0) { 
if (_p2.getLeft()<_getfinishprogress()) { 
if (_p2.getLeft()+_p2.getWidth()>=_getfinishprogress()) { 
_p2.setLeft((int) (_p2.getLeft()+__c.PerXToCurrent((float) (2),ba)));
 }else {
_p2.setLeft((int) (_p2.getLeft()+__c.PerXToCurrent((float) (2),ba)));
_p2.setWidth((int) (_p2.getWidth()+__c.PerXToCurrent((float) (3),ba)));
 };
 }else {
// Once its left edge passes the panel width, the bar re-enters from the left at its grown width
// and switches to the shrinking phase.
_p2.setLeft((int) (-_p2.getWidth()));
_st2 = (int) (1);
 };
 }else {
// Phase 1: moves 4%x and shrinks 1.5%x per tick until it leaves the panel again.
if (_p2.getLeft()<_getfinishprogress()) { 
_p2.setLeft((int) (_p2.getLeft()+__c.PerXToCurrent((float) (4),ba)));
_p2.setWidth((int) (_p2.getWidth()-__c.PerXToCurrent((float) (1.5),ba)));
 }else {
// Restores the 10%x starting bar so phase 0 repeats.
_p2.setLeft((int) (-__c.PerXToCurrent((float) (10),ba)));
_p2.setWidth(__c.PerXToCurrent((float) (10),ba));
_st2 = (int) (0);
 };
 };
return "";
}
/**
 * The four segments keep their spacing and shift right 1%x per tick together, so the row appears
 * to scroll.
 */
public String  _t2_tick() throws Exception{
_st = (int) (102);
 // Segments that left the panel wrap around to the left edge
if (_p11.getLeft()>=_getfinishprogress()) { 
_p11.setLeft((int) (-_p11.getWidth()));
 };
if (_p2.getLeft()>=_getfinishprogress()) { 
_p2.setLeft((int) (-_p2.getWidth()));
 };
if (_p3.getLeft()>=_getfinishprogress()) { 
_p3.setLeft((int) (-_p3.getWidth()));
 };
if (_p4.getLeft()>=_getfinishprogress()) { 
_p4.setLeft((int) (-_p4.getWidth()));
 };
_p11.setLeft((int) (_p11.getLeft()+__c.PerXToCurrent((float) (1),ba)));
_p2.setLeft((int) (_p2.getLeft()+__c.PerXToCurrent((float) (1),ba)));
_p3.setLeft((int) (_p3.getLeft()+__c.PerXToCurrent((float) (1),ba)));
_p4.setLeft((int) (_p4.getLeft()+__c.PerXToCurrent((float) (1),ba)));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _about() throws Exception{
return "Sample Author";
}
}
