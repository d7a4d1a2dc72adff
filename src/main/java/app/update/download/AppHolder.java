package app.update.download;

import android.app.Application;

/**
 * The running application, for the update download's cache folder and the install intent; set
 * when the app starts.
 */
public class AppHolder {
	/**
	 * Nothing here assigns it, so it is null until start-up sets it.
	 */
	public static Application application;
}
