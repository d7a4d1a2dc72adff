package app.update.download;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheFiles {
	public static boolean writeStreamToFile(File cachFile, InputStream io) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(cachFile);
			byte[] buffer = new byte[1024];
			int num;
			while ((num = io.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, num);
			}
			fileOutputStream.flush();
			return true;
		} catch (Exception e) {
			if (cachFile != null && cachFile.exists()) {
				cachFile.delete();
			}
			e.printStackTrace();
		} finally {
			closeQuietly(fileOutputStream);
			closeQuietly(io);
		}
		return false;
	}

	public static File saveStream(InputStream io) {
		final File cacheAppZipFile = createCacheZipFile();
		deleteRecursively(cacheAppZipFile);
		boolean isSuccess = writeStreamToFile(cacheAppZipFile, io);
		if (isSuccess) {
			try {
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
		File rootCurrDir = new File(AppHolder.application.getCacheDir(), "/myCache");
		if (!rootCurrDir.exists()) {
			rootCurrDir.mkdir();
		}
		rootCurrDir = rootCurrDir.getAbsoluteFile();
		return rootCurrDir;
	}

	// Deletes a plain file, or the files inside a directory tree; the directories themselves are kept.
	public static void deleteRecursively(File dir) {
		try {
			if (dir != null && dir.exists()) {
				if (dir.isDirectory()) {
					File[] arrayOfFiles = null;
						arrayOfFiles = dir.listFiles();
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

	public static void closeQuietly(final Closeable objects) {
		try {
			if (objects != null) {
				objects.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
