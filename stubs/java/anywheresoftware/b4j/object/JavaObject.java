// Stand-in for a Java reflection library (not the original): creates objects, reads fields and
// calls methods by name. A class written with dots finds nested classes too
// (android.graphics.Paint.Style), and a String argument becomes the enum constant a method takes.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The object of InitializeStatic: its static fields and methods are meant. */
	private Class<?> staticClass;

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : findClass(className).getConstructors()) {
			if (fits(c, a)) {
				setObject(c.newInstance(convert(c, a)));
				return;
			}
		}
		throw new NoSuchMethodException(className + " constructor");
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = findClass(className);
		setObject(staticClass);
	}

	public Object GetField(String field) throws Exception {
		Class<?> c = staticClass != null ? staticClass : getObject().getClass();
		return c.getField(field).get(staticClass != null ? null : getObject());
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Class<?> c = staticClass != null ? staticClass : getObject().getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(method) && fits(m, a))
				return m.invoke(staticClass != null ? null : getObject(), convert(m, a));
		}
		throw new NoSuchMethodException(c.getName() + "." + method);
	}

	private static Class<?> findClass(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return findClass(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return false;
		for (int i = 0; i < p.length; i++) {
			Object a = args[i];
			boolean ok = a == null ? !p[i].isPrimitive()
					: MethodType.methodType(p[i]).wrap().returnType().isInstance(a) || (p[i].isEnum() && a instanceof String);
			if (!ok)
				return false;
		}
		return true;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convert(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		Object[] r = args.clone();
		for (int i = 0; i < p.length; i++) {
			if (p[i].isEnum() && r[i] instanceof String)
				r[i] = Enum.valueOf((Class) p[i], (String) r[i]);
		}
		return r;
	}
}
