/*
 * Downloads an APK and hands it to the system installer. When subscribed, downloadApk runs the
 * HTTP call and the file save on an io thread and emits the saved file on the main thread.
 * installApk then opens that file with an ACTION_VIEW intent. observeProgress exposes the bus's
 * progress events.
 */
package app.update.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.up.update.Net;

import java.io.File;
import java.io.InputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateInstaller {
	public static Observable<File> downloadApk(final String url) {
		// defer holds the blocking request back until subscription. Any exception from it becomes
		// an error emission rather than a throw.
		return Observable.defer(new Func0<Observable<InputStream>>() {
				@Override
				public Observable<InputStream> call() {
					try {
						return Observable.just(Net.getInstance().getApi().downloadFile(url).execute().body().byteStream());
					} catch (Exception e) {
						return Observable.error(e);
					}
				}
			})
			.map(new Func1<InputStream, File>() {
				@Override
				public File call(InputStream inputStream) {
					return CacheFiles.saveStream(inputStream);
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public static void installApk(File file) {
		Intent localIntent = new Intent();
		localIntent.setAction(Intent.ACTION_VIEW);
		localIntent.addCategory(Intent.CATEGORY_DEFAULT);
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Above API 23 the file is shared through a FileProvider content URI, with read permission
		// granted. The authority must match a provider declared under that name. Older versions
		// use a plain file URI.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
			localIntent.setDataAndType(FileProvider.getUriForFile(AppHolder.application,AppHolder.application.getPackageName() + ".up.file_provider", file), "application/vnd.android.package-archive");
			localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}else{
			localIntent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
		}
		// Starting only when some activity resolves the intent avoids ActivityNotFoundException.
		if (AppHolder.application.getPackageManager().queryIntentActivities(localIntent, 0).size() > 0) {
			AppHolder.application.startActivity(localIntent);
		}
	}

	public static Observable<DownloadProgress> observeProgress() {
		return RxBus.observeProgress();
	}
}
