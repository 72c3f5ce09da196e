// Stand-in for the B4A runtime (not the real library): File keyword and stream wrappers over java.io; DirAssets reads the APK assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getPath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * Checks the disk even for DirAssets, so assets are never found, unlike B4A's File.Exists,
	 * which looks in the APK assets.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		// Closes the output stream too, whereas B4A's Copy2 closes only the input stream.
		in.close();
		out.close();
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public boolean Ready() throws IOException {
			return getObject().ready();
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
