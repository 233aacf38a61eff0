// Stand-in for a reflection library (not the original): calls a static method by its name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	/** types: the parameter classes' names. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] params = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			params[i] = Class.forName(types[i]);
		return Class.forName(className).getMethod(method, params).invoke(null, args);
	}
}
