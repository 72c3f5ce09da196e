// Stand-in for the B4A runtime (not the real library): device layout values returned by GetDeviceLayoutValues.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public float Scale;
}
