// Replacement for thin-downloadmanager's ThinDownloadManager (com.thin.downloadmanager is not
// served): a small working download queue with the members this app calls. Each added request is
// fetched over OkHttp on a pool of background threads and written to its destination file;
// progress, completion and failure reach the request's status listener on the main thread. A
// failed or cancelled download leaves no destination file behind.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {

    // the library's error codes for the failures this replacement reports
    private static final int ERROR_FILE_ERROR = 1001;
    private static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    private static final int ERROR_HTTP_DATA_ERROR = 1004;
    private static final int ERROR_MALFORMED_URI = 1007;
    private static final int ERROR_DOWNLOAD_CANCELLED = 1008;

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ThinDownloadManager");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Queues the request and returns its id (ids count up from 1).
     */
    public int add(final DownloadRequest request) {
        int id = nextId.incrementAndGet();
        request.setDownloadId(id);
        requests.put(id, request);
        // Requests start in the order added, whatever their priority, unlike the real library,
        // whose queue hands higher-priority requests to its dispatchers first.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return id;
    }

    /**
     * Cancels the queued or running download with this id; returns 1 when one was found, else 0.
     */
    public int cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request == null) {
            return 0;
        }
        request.cancelled = true;
        Call call = calls.get(downloadId);
        if (call != null) {
            call.cancel();
        }
        return 1;
    }

    private void download(final DownloadRequest request) {
        int id = request.getDownloadId();
        File destination = request.getDestinationURI() == null ? null : new File(request.getDestinationURI().getPath());
        try {
            if (request.cancelled) {
                fail(request, destination, ERROR_DOWNLOAD_CANCELLED, "Download cancelled");
                return;
            }
            Request httpRequest;
            try {
                httpRequest = new Request.Builder().url(request.getUri().toString()).build();
            } catch (IllegalArgumentException e) {
                fail(request, destination, ERROR_MALFORMED_URI, "Malformed URI: " + request.getUri());
                return;
            }
            if (destination == null) {
                fail(request, null, ERROR_FILE_ERROR, "No destination file");
                return;
            }
            // Only the timeout is read, so each download is tried once, whereas the real library
            // retries a timed-out download as far as its retry policy allows, with a back-off.
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            Call call = client.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(httpRequest);
            calls.put(id, call);
            Response response;
            try {
                response = call.execute();
            } catch (Exception e) {
                fail(request, destination, request.cancelled ? ERROR_DOWNLOAD_CANCELLED : ERROR_HTTP_DATA_ERROR,
                        request.cancelled ? "Download cancelled" : String.valueOf(e.getMessage()));
                return;
            }
            try {
                if (!response.isSuccessful()) {
                    fail(request, destination, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + response.code() + " message:" + response.message());
                    return;
                }
                ResponseBody body = response.body();
                final long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                File parent = destination.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                InputStream in = body.byteStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(destination);
                } catch (Exception e) {
                    fail(request, destination, ERROR_FILE_ERROR, String.valueOf(e.getMessage()));
                    return;
                }
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (request.cancelled) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            final long downloaded = done;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    request.getStatusListener().onProgress(request, total, downloaded, progress);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    out.close();
                    fail(request, destination, request.cancelled ? ERROR_DOWNLOAD_CANCELLED : ERROR_HTTP_DATA_ERROR,
                            request.cancelled ? "Download cancelled" : String.valueOf(e.getMessage()));
                    return;
                }
                out.close();
                if (request.cancelled) {
                    fail(request, destination, ERROR_DOWNLOAD_CANCELLED, "Download cancelled");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.getStatusListener().onDownloadComplete(request);
                    }
                });
            } finally {
                response.close();
            }
        } catch (Exception e) {
            fail(request, destination, ERROR_FILE_ERROR, String.valueOf(e.getMessage()));
        } finally {
            requests.remove(id);
            calls.remove(id);
        }
    }

    private void fail(final DownloadRequest request, File destination, final int errorCode, final String errorMessage) {
        if (destination != null && destination.exists()) {
            destination.delete();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.getStatusListener().onDownloadFailed(request, errorCode, errorMessage);
            }
        });
    }
}
