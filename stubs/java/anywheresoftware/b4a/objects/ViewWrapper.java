// Stand-in for the app's runtime (not the original): a view, placed by the left, top, width and
// height of its panel, that raises <event>_click and <event>_checkedchange to the subs that exist.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.activityContext()));
		innerInitialize(ba, eventName);
	}

	/**
	 * Only the label, edit text and panel wrappers override this, so Initialize throws for
	 * spinners, radio and toggle buttons and plain views, where B4A's Initialize creates each kind
	 * of view in code.
	 */
	protected T createView(Context context) {
		throw new UnsupportedOperationException("this view is made by a layout");
	}

	/** Connects the view's events to the subs of ba named after eventName. */
	public void innerInitialize(final BA ba, final String eventName) {
		final T v = getObject();
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		if (v instanceof CompoundButton && ba.subExists(eventName + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ba.raiseEvent(v, eventName + "_checkedchange", checked);
				}
			});
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		relayout();
	}

	public int getTop() {
		return params().top;
	}

	/** The size its panel gives it, or its laid-out size elsewhere. */
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? lp.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		relayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? lp.height : getObject().getHeight();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	/** left, top, right, bottom */
	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}
}
