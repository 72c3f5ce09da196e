// Stand-in for the B4A runtime (not the real library): the LastException wrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		String m = getObject().getMessage();
		return m != null ? m : getObject().toString();
	}
}
