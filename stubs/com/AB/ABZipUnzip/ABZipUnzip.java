// Stand-in for the ABZipUnzip add-on library (not the real library): unzip with java.util.zip.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
	public boolean ABUnzip(String zipFile, String targetDir) {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			byte[] buf = new byte[8192];
			for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
				File f = new File(targetDir, e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					for (int n; (n = zin.read(buf)) > 0;)
						out.write(buf, 0, n);
				}
			}
			return true;
		} catch (IOException ex) {
			return false;
		}
	}
}
