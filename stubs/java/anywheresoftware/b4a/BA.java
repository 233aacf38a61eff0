// Stand-in for the app's runtime (not the original): the process and activity context, the
// event subs of a module or class, resumable subs and the value conversions the compiled code calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final android.app.Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	/** The class instance whose subs are raised, or null for a module's static subs. */
	private final Object eventsTarget;
	private boolean activityPaused;
	private Exception lastException;
	/** Resumable subs waiting for an event: "event sender-identity" to the sub. */
	private final HashMap<String, ResumableSub> waiting = new HashMap<String, ResumableSub>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof android.app.Activity ? (android.app.Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.eventsTarget = null;
		if (context != null)
			applicationContext = context.getApplicationContext();
	}

	/** A class instance's BA: it lives in the context of the BA that created it. */
	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs;
		this.eventsTarget = instance;
	}

	/** Maps each sub (a method named _name) by its lower-cased name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	private HashMap<String, Method> subs() {
		return htSubs == null && processBA != null ? processBA.htSubs : htSubs;
	}

	/** The activity that shows dialogs and starts others: this BA's own, or its process's current one. */
	public Context activityContext() {
		if (activity != null)
			return activity;
		BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return current == null ? context : current.activity;
	}

	public boolean subExists(String sub) {
		HashMap<String, Method> s = subs();
		return s != null && s.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	private boolean isActivityPaused() {
		return processBA == null ? activityPaused : processBA.activityPaused;
	}

	/** Hooks are for libraries that attach to the activity's life cycle; this app loads none. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Resumes a sub that waits for this event from this sender, else calls the sub _event. A
	 * missing sub is skipped, as are events that may not run while the activity is paused.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		ResumableSub rs = waiting.remove(event + " " + System.identityHashCode(sender));
		try {
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			HashMap<String, Method> s = subs();
			Method m = s == null ? null : s.get(event);
			// throwErrorIfMissing is ignored here, so a missing sub always gives null; the B4A
			// runtime throws for a missing sub when that argument is true.
			if (m == null || (!allowDuringPause && isActivityPaused()))
				return null;
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean allowDuringPause, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, allowDuringPause, event, false, params);
			}
		});
	}

	/** Registers a resumable sub that continues when sender raises the event on this BA. */
	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiting.put(event.toLowerCase(cul) + " " + System.identityHashCode(sender), rs);
	}

	/** Results of activities started for a result go to their callers; this app starts none. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return processBA == null ? lastException : processBA.lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** The position of the first value that equals o, or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}

	/** A record as [field=value, ...]. */
	public static String TypeToString(Object o, boolean notUsed) {
		ArrayList<String> parts = new ArrayList<String>();
		try {
			for (Field f : o.getClass().getFields())
				parts.add(f.getName() + "=" + f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return parts.toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub compiled as a state machine: resume runs states until one waits or the sub ends. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
