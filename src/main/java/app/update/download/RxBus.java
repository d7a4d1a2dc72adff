/*
 * Holds one process-wide subject, created lazily with double-checked locking, that any code can
 * post events to and observe. The subject is serialized, so posts from several threads reach
 * subscribers one at a time.
 */
package app.update.download;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

// Event bus that carries download progress events to subscribers.
public class RxBus {

    /**
     * volatile ensures the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile RxBus instance;

    public RxBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public final Subject<Object, Object> getSubject() {
        return subject;
    }

    public Subject<Object, Object> subject;


    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static Observable<Object> asObservable() {
        return getInstance().getSubject();
    }

    public static Observable<DownloadProgress> observeProgress() {
        // Keeps only progress events and delivers them on the Android main thread.
        return getInstance().asObservable().ofType(DownloadProgress.class).observeOn(AndroidSchedulers.mainThread());
    }

    // Events are only emitted while someone is subscribed.
    public static void post(Object object) {
        if (getInstance().getSubject().hasObservers()) {
            getInstance().getSubject().onNext(object);
        }
    }

}
