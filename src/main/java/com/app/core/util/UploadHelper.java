/*
 * Streams a local file to the server as an octet-stream body and reports progress and outcome to
 * an UploadListener. While OkHttp writes the body, the RequestBody reads the file in 8192-byte
 * chunks and posts each running total through NetWorkCallBack.mainHandler. NetWorkRequest.upload
 * carries the body, the file name and the type. Its callback maps begin, end, failure and success
 * onto the listener.
 */
package com.app.core.util;

import android.content.Context;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Uploads a file to the server; the answer's data is the uploaded file's address.
 */
public class UploadHelper {

    public interface UploadListener {
        void onBeforeUpload();

        void onProgress(long progress, long total, boolean done);

        void onAfterUpload();

        void onUploadFail(String msg);

        void onAvatarUpdated(NetWordResult result);
    }

    public final UploadListener listener;

    public UploadHelper(UploadListener listener) {
        this.listener = listener;
    }

    /** Uploads the file at the path; the type tells the server what it is for (1: the avatar). */
    public void upload(Context context, String path, int type) {
        // The path is not checked here. A missing file reports length 0 and makes writeTo throw
        // when it opens the stream.
        final File file = new File(path);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The declared length must match the bytes that writeTo produces, so the file must
                // not change while it uploads.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        sink.write(buffer, 0, read);
                        written += read;
                        // A final copy is needed because the Runnable captures only effectively
                        // final values, and each post must keep its own running total. Example: a
                        // 20000-byte file reports 8192, 16384, then 20000, and only the last has
                        // done true.
                        final long progress = written;
                        NetWorkCallBack.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress, file.length(), progress == file.length());
                            }
                        });
                    }
                }
            }
        };
        NetWorkRequest.upload(body, file.getName(), type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                listener.onBeforeUpload();
            }

            @Override
            public void onEnd() {
                listener.onAfterUpload();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                listener.onUploadFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Every successful upload, whatever its type, is passed to onAvatarUpdated with
                // the unparsed result.
                listener.onAvatarUpdated(netWordResult);
            }
        }));
    }
}
