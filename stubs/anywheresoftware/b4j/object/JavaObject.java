// Stand-in for the JavaObject library (not the real library): reflection on classes and objects by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

/**
 * Lacks SetField, InitializeContext and CreateEvent, which the JavaObject library provides.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : forName(className).getConstructors())
			if (fits(c, a)) {
				setObject(c.newInstance(a));
				return this;
			}
		throw new NoSuchMethodException(className + ".<init>");
	}

	public Object GetField(String field) throws Exception {
		Object o = getObject();
		return o instanceof Class ? ((Class<?>) o).getField(field).get(null) : o.getClass().getField(field).get(o);
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		Object[] a = args == null ? new Object[0] : args;
		boolean isStatic = o instanceof Class;
		for (Method m : (isStatic ? (Class<?>) o : o.getClass()).getMethods())
			if (m.getName().equals(method) && fits(m, a))
				return m.invoke(isStatic ? null : o, a);
		throw new NoSuchMethodException(method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	private static Class<?> forName(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0) throw e;
			return forName(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	private static boolean fits(Executable ex, Object[] a) {
		Class<?>[] p = ex.getParameterTypes();
		if (p.length != a.length) return false;
		for (int i = 0; i < p.length; i++)
			if (a[i] == null ? p[i].isPrimitive() : !MethodType.methodType(p[i]).wrap().returnType().isInstance(a[i]))
				return false;
		return true;
	}
}
