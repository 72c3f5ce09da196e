// Stand-in for the B4A Phone library (not the real library): the phone state queries the app makes.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

public class Phone {
	public String GetDataState() {
		switch (((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState()) {
		case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
		case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
		case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
		default: return "DISCONNECTED";
		}
	}

	public String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.System.getString(cr, name);
		// Falls back to the Secure and Global tables, where B4A's GetSettings reads only the
		// System table.
		if (v == null) v = Settings.Secure.getString(cr, name);
		if (v == null) v = Settings.Global.getString(cr, name);
		return v == null ? "" : v;
	}
}
