/*
 * Saves a downloaded stream as one zip-named file in a myCache folder under the app's cache
 * directory. saveStream first removes any earlier file at that path, then copies the stream in 1
 * KB chunks, then runs chmod 644 on the result. Failures are printed and reported as false or
 * null, not thrown.
 */
package app.update.download;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheFiles {
	/**
	 * Copies until read returns -1, then flushes. On any exception the partial file is deleted so
	 * no truncated copy remains. Both streams are closed in finally, so the caller's input is used
	 * up either way.
	 */
	public static boolean writeStreamToFile(File cacheFile, InputStream input) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(cacheFile);
			byte[] buffer = new byte[1024];
			int num;
			while ((num = input.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, num);
			}
			fileOutputStream.flush();
			return true;
		} catch (Exception e) {
			if (cacheFile != null && cacheFile.exists()) {
				cacheFile.delete();
			}
			e.printStackTrace();
		} finally {
			closeQuietly(fileOutputStream);
			closeQuietly(input);
		}
		return false;
	}

	public static File saveStream(InputStream input) {
		final File cacheAppZipFile = createCacheZipFile();
		deleteRecursively(cacheAppZipFile);
		if (writeStreamToFile(cacheAppZipFile, input)) {
			try {
				// 644 gives the owner read and write and everyone else read. A failure here is
				// only printed, and the file is still returned.
				Runtime.getRuntime().exec(new String[]{"chmod", "644", cacheAppZipFile.toString()});
			} catch (IOException e) {
				e.printStackTrace();
			}
			return cacheAppZipFile;
		}
		return null;
	}

	// The file is named after the application's label; an empty name is used if the label cannot be read.
	public static File createCacheZipFile() {
		String appname = "";
		try {
			appname = AppHolder.application.getPackageManager().getPackageInfo(AppHolder.application.getPackageName(),0).applicationInfo.loadLabel(AppHolder.application.getPackageManager()).toString();
		}catch (Exception e){
		}
		return new File(getCacheDirectory(), appname + ".zip");
	}

	public static File getCacheDirectory() {
		// File treats the leading slash as part of a child name, so the result is the cache
		// directory plus myCache. The result of mkdir is not checked.
		File cacheDir = new File(AppHolder.application.getCacheDir(), "/myCache");
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
		return cacheDir.getAbsoluteFile();
	}

	// Deletes a plain file, or the files inside a directory tree; the directories themselves are kept.
	public static void deleteRecursively(File dir) {
		try {
			if (dir != null && dir.exists()) {
				if (dir.isDirectory()) {
					File[] arrayOfFiles = dir.listFiles();
					if (arrayOfFiles != null && arrayOfFiles.length > 0) {
						for (File localFile : arrayOfFiles) {
							if (localFile.exists()) {
								if (localFile.isDirectory()) {
									deleteRecursively(localFile);
								} else {
									localFile.delete();
								}
							}
						}
					}
				}else{
					dir.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes both the output and input streams. A close failure is printed rather than rethrown.
	 */
	public static void closeQuietly(final Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
