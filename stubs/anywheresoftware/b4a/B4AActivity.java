// Stand-in for the B4A runtime (not the real library): what a generated activity adds to android.app.Activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
