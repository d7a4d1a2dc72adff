/*
 * Snapshot of bytes read so far against the expected total, posted on RxBus while downloading.
 */
package app.update.download;

public class DownloadProgress {
	public long total;
	public long done;

	public DownloadProgress(long total, long done) {
		this.total = total;
		this.done = done;
	}

	public boolean isInProgress() {
		return total != done;
	}

	public long getTotal() {
		return total;
	}

	public long getDone() {
		return done;
	}
}
