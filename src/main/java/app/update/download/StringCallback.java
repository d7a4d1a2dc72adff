/*
 * Callback that receives one string result.
 */
package app.update.download;

public interface StringCallback {
	public void onResult(String result);
}
