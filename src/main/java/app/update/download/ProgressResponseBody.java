/*
 * Wraps an OkHttp response body so that reading it reports progress. Each read through source()
 * adds to a running byte count. It posts a DownloadProgress on RxBus at most about every 500 ms,
 * and makes a delayed final post once the count reaches the content length. Content type and
 * length come straight from the wrapped body.
 */
package app.update.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated source() calls share one byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            long lastUpdate = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which must not be added to the count.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                long now = System.currentTimeMillis();
                // lastUpdate starts at 0, so the first read always posts. Later reads within 500
                // ms of the last post are skipped, unless they complete the body.
                if (now - lastUpdate > 500) {
                    RxBus.post(new DownloadProgress(contentLength(), totalBytesRead));
                    lastUpdate = System.currentTimeMillis();
                } else if (totalBytesRead == contentLength()) {
                    // The final event is posted after a short delay so it is not lost to throttling.
                    Observable.just(totalBytesRead)
                            .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    RxBus.post(new DownloadProgress(contentLength(), totalBytesRead));
                                }
                            });
                }
                return bytesRead;
            }
        };
    }
}
