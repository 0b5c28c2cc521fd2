/*
 * Downloads a URL into a file on the device through one shared OkHttp client and reports the
 * outcome to an OnDownloadListener on the Android main thread. download builds a GET request and
 * enqueues it. OkHttp then runs the callback on its own thread, which streams the body into
 * destFileDir/destFileName. Success or failure is posted back through a handler bound to the main
 * looper. The target directory is created when absent, and an existing file with the same name is
 * overwritten.
 */
package com.lorvitia.classrank.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread rather than on OkHttp's
     * worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the instance on the first call; later calls return the same object, so every
     * download shares one client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url             下载连接
     * @param destFileDir     下载的文件储存目录
     * @param destFileName    下载文件名称
     * @param listener        下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 下载失败
                mHandler.post(() -> listener.onDownloadFailed(e));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                // The destination file is opened only after the status check below, so an error
                // response writes nothing to it.
                try {
                    is = response.body().byteStream();
                    // An error status's body is no download: it is reported as a failure below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    response.body().contentLength();
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks until read returns -1 at end of stream; each
                    // write uses only len bytes, so a short last chunk is written at its real
                    // size.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    mHandler.post(() -> listener.onDownloadSuccess(file));

                } catch (Exception e) {
                    // An error status, or any exception during the copy, including an I/O error, is
                    // reported as a failure on the main thread.
                    mHandler.post(() -> listener.onDownloadFailed(e));

                } finally {
                    // Both streams are closed whether the copy succeeded or failed, and close
                    // errors are swallowed so they cannot replace the outcome already posted.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }

    /**
     * Callbacks supplied by the caller; download reports through onDownloadSuccess or
     * onDownloadFailed, each posted to the main thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

}
