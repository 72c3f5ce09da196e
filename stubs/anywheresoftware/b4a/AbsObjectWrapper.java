// Stand-in for the B4A runtime (not the real library): a wrapper holding one native object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public static <T> ObjectWrapper<T> ConvertToWrapper(ObjectWrapper<T> ow, T o) {
		((AbsObjectWrapper<T>) ow).setObject(o);
		return ow;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
