// Stand-in for the B4A runtime (not the real library): the common type of wrappers around a native object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
}
