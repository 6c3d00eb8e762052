/*
 * Sends form-style POST requests, or multipart uploads carrying one file, on a new worker thread
 * for each call, and reports the JSON-wrapped result through tasks passed to post. execute shows
 * an optional cancellable progress dialog, and the worker then calls postParams or postMultipart
 * depending on whether setUpload gave a file. Both methods share the JVM-wide default
 * CookieManager, so cookies from one response are sent on later requests to the same host.
 * Results, timeouts and connection errors are delivered through CancelTask instances, which close
 * the dialog and interrupt the worker. Parameters collected by putParam stay in params2 and are
 * sent with every later call until they are removed or replaced.
 */
package com.zalvotia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvotia.conf.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest extends NetworkRequest {
    /**
     * Either an absolute URL starting with "http" or a path that postParams and postMultipart
     * append to the value of AppConfig.getInstance().getCachePath().
     */
    public String url2;

    public Activity activity;
    /**
     * putParam stores trimmed strings here; setParams may store any values, and each value is sent
     * through its toString.
     */
    public JSONObject params2 = new JSONObject();
    /**
     * When this is non-null, execute sends a multipart upload instead of a plain form post.
     */
    protected File uploadFile2;
    protected String uploadFieldName;
    /**
     * Dialog of the current request; showProgress replaces it, while CancelTask cancels it but
     * keeps the reference.
     */
    public ProgressDialog progressDialog2;
    /**
     * Thread of the most recent execute call; interrupting it is how a request is cancelled.
     */
    public Thread workerThread;

    @Override
    public void setParams(JSONObject params) {
        this.params2 = params;
    }

    @Override
    public void putParam(String key, Object value) {

        String valueStr = null;
        if (value instanceof TextView) {
            valueStr = ((TextView) value).getText().toString();
        } else if (value != null) {
            valueStr = value.toString();
        }

        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(valueStr)) {
            return;
        }

        try {
            params2.put(key.trim(), valueStr.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Object value) {
        putParam(key, value);
    }

    public void addParam(String key, Object value) {
        putParam(key, value);
    }

    /**
     * putParam stores keys trimmed, so the key passed here must be trimmed to match.
     */
    public void remove(String key) {
        params2.remove(key);
    }

    public HttpRequest(Activity activity, String url) {
        super(activity, url);
        this.activity = activity;
        this.url2 = url;
    }

    @Override
    public void showProgress(String msg) {
        if (activity == null || msg == null || msg.length() == 0) {
            return;
        }
        // The old dialog is cancelled without its listener, which would only run after
        // workerThread refers to the new request; the previous request is interrupted here
        // instead, and its callback dropped.
        if (progressDialog2 != null) {
            progressDialog2.setOnCancelListener(null);
            progressDialog2.cancel();
            progressDialog2 = null;
            if (workerThread != null) {
                workerThread.interrupt();
            }
        }

        progressDialog2 = new ProgressDialog(activity);
        progressDialog2.setMessage(msg);
        progressDialog2.setCanceledOnTouchOutside(false);
        progressDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (workerThread != null) {
                    workerThread.interrupt();
                }
            }
        });
        progressDialog2.setCancelable(true);
        progressDialog2.show();
    }

    /**
     * Runs on the worker thread from execute's catch block. Looper.prepare may be called only once
     * per thread, and each worker reaches either this method or onConnectError at most once. The
     * posted task closes the dialog, notifies statusListener, then offers a retry that calls
     * execute again with the same message and callback, which starts a new worker.
     */
    protected void onTimeout(final String message, final Callback callback) {
        if (activity == null) {
            return;
        }

        Looper.prepare();
        post(new CancelTask() {
            @Override
            public void run() {
                super.run();

                if (statusListener != null) {
                    statusListener.onTimeout();
                }

                // The negative button only dismisses the dialog, so the callback of this request
                // never runs.
                new AlertDialog.Builder(activity).setTitle("网络连接超时")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("重连", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                LogUtil.infoExample("重连");
                                execute(message, callback);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onConnectError() {
        Looper.prepare();
        post(new CancelTask() {
            @Override
            public void run() {
                super.run();

                if (statusListener != null) {
                    statusListener.onConnectFail();
                }

                if (!isNetworkAvailable()) {
                    promptNetworkSettings();
                } else if (activity != null) {
                    Toast.makeText(activity, "网络连接失败,请稍后重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public String postParams() throws JSONException, IOException {
        String url;//最终请求的url
        if (this.url2.startsWith("http")) {
            url = this.url2;
        } else {
            url = AppConfig.getInstance().getCachePath() + this.url2;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            // Connecting and reading each time out after 60 seconds; the SocketTimeoutException
            // reaches execute, which calls onTimeout.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            CookieManager manager;
            // An existing default handler is reused, otherwise a new CookieManager is created;
            // either way it accepts all cookies and is installed as the default, so cookies last
            // across requests for the rest of the process.
            if (CookieHandler.getDefault() == null) {
                manager = new CookieManager();
            } else {
                manager = (CookieManager) CookieHandler.getDefault();
            }
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(manager);
            List<HttpCookie> sentCookies = manager.getCookieStore().get(cookieUri(conn.getURL()));
            if (sentCookies.size() > 0) {//设置访问该网站获得的cookie
                LogUtil.infoExample("add cookie " + sentCookies.size());
                // The stored cookies for this host are joined with ";", for example two cookies
                // become "a=1;b=2".
                conn.setRequestProperty("Cookie", TextUtils.join(";", sentCookies));
            } else {
                LogUtil.infoMessage("no cookie");
            }
            conn.connect();
            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());

            // Each parameter is written URL-encoded as "&key=value" in the order keys() yields, so
            // the body begins with "&": {"a":"1","b":"x y"} goes out as "&a=1&b=x+y". The same
            // pairs build queryStringBud, "?a=1&b=x+y", which is used only for logging.
            Iterator iterator = params2.keys();
            StringBuilder queryStringBud = new StringBuilder();
            while (iterator.hasNext()) {
                String k = iterator.next().toString();
                try {
                    outputStream.writeBytes("&" + URLEncoder.encode(k, "utf-8") + "=" + URLEncoder.encode(params2.get(k).toString(), "utf-8"));

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (queryStringBud.length() == 0) {
                    queryStringBud.append("?");
                } else {
                    queryStringBud.append("&");
                }
                queryStringBud.append(URLEncoder.encode(k, "utf-8")).append("=").append(URLEncoder.encode(params2.get(k).toString(), "utf-8"));
            }

            //设置返回的Cookie到自定义的CookieHandler
            Map<String, List<String>> headerFields = conn.getHeaderFields();
            // Reading the headers is the first step that uses the response, so the written body is
            // complete by now. From each Set-Cookie header only the first cookie returned by
            // HttpCookie.parse is stored, under cookieUri of the connection's URL.
            List<String> cookies = headerFields.get("Set-Cookie");
            if (cookies != null) {
                Iterator cookieIterator = cookies.iterator();
                while (cookieIterator.hasNext()) {
                    manager.getCookieStore().add(cookieUri(conn.getURL()), HttpCookie.parse((String) cookieIterator.next()).get(0));
                }
            }

            // The parameters already went out in the body; appending them to url only serves the
            // log line and the failure message.
            url = url + queryStringBud.toString();
            LogUtil.infoMessage("request url is " + url + " by post");
            // Only status 200 returns a body. Any other status, or a ProtocolException or malformed
            // URL caught below, returns null; any other IOException goes to execute.
            if (conn.getResponseCode() == 200) {
                return readStream(conn.getInputStream());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (ProtocolException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        LogUtil.infoExample("connect failed: " + url);
        return null;
    }

    @Override
    public String readStream(InputStream in) throws IOException {
        // Copies the stream in reads of up to 1024 bytes until end of stream, then decodes the
        // whole result as UTF-8. The stream is not closed here.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, len);
        }
        return new String(bos.toByteArray(), "UTF-8");
    }

    protected String lineEnd2 = "\r\n";
    protected String twoHyphens = "--";
    /**
     * Fixed multipart boundary, used in the Content-Type header and after "--" before each part;
     * no field value or file content may contain it.
     */
    protected String boundary2 = "ahhjifeohiawf";
    /**
     * Size of each read from the upload file, and so the step between progress reports.
     */
    int bufferSize2 = 8192;

    @Override
    public void setUpload(String uploadFieldName, File file) {
        this.uploadFieldName = uploadFieldName;
        this.uploadFile2 = file;
    }

    @Override
    protected String postMultipart() throws JSONException, IOException {
        String url;//最终请求的url
        if (this.url2.startsWith("http")) {
            url = this.url2;
        } else {
            url = AppConfig.getInstance().getCachePath() + this.url2;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary2);
            CookieManager manager;
            if (CookieHandler.getDefault() == null) {
                manager = new CookieManager();
            } else {
                manager = (CookieManager) CookieHandler.getDefault();
            }
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(manager);
            List<HttpCookie> sentCookies = manager.getCookieStore().get(cookieUri(conn.getURL()));
            if (sentCookies.size() > 0) {//设置访问该网站获得的cookie
                LogUtil.infoExample("add cookie " + sentCookies.size());
                conn.setRequestProperty("Cookie", TextUtils.join(";", sentCookies));
            } else {
                LogUtil.infoMessage("no cookie");
            }

            conn.connect();

            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());

            Iterator iterator = params2.keys();
            StringBuilder queryStringBud = new StringBuilder();
            while (iterator.hasNext()) {
                String k = iterator.next().toString();
                try {
                    outputStream.writeBytes(twoHyphens + boundary2 + lineEnd2);
                    // The header and the value are written as UTF-8 bytes, because writeBytes
                    // keeps only the low byte of each char and would corrupt non-ASCII names and
                    // values.
                    outputStream.write(("Content-Disposition: form-data; name=\"" + k + "\"" + lineEnd2).getBytes("UTF-8"));
                    outputStream.writeBytes(lineEnd2);
                    outputStream.write(params2.get(k).toString().getBytes("UTF-8"));
                    outputStream.writeBytes(lineEnd2);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (queryStringBud.length() == 0) {
                    queryStringBud.append("?");
                } else {
                    queryStringBud.append("&");
                }
                queryStringBud.append(URLEncoder.encode(k, "utf-8")).append("=").append(URLEncoder.encode(params2.get(k).toString(), "utf-8"));
            }

            // The file part follows all parameters; uploadFile2 is non-null here because execute
            // calls this method only in that case.
            outputStream.writeBytes(twoHyphens + boundary2 + lineEnd2);
            outputStream.write(("Content-Disposition: form-data; name=\"" + uploadFieldName + "\"; filename=\"" + uploadFile2.getName() + "\"" + lineEnd2).getBytes("UTF-8"));
            outputStream.writeBytes(lineEnd2);

            FileInputStream fis = new FileInputStream(uploadFile2);
            try {
                byte[] buffer = new byte[bufferSize2];
                int count = 0;
                int complete = 0;
                // Progress is the running byte total, not a percentage: a 20000-byte file read in
                // full 8192-byte chunks reports 8192, 16384 and then 20000.
                while ((count = fis.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                    complete += count;

                    if (progressListener2 != null) {
                        // The listener and the total are copied into finals because the posted
                        // task runs later, after complete has grown and possibly after
                        // progressListener2 has changed.
                        final ProgressListener listener = progressListener2;
                        final int progress = complete;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                fis.close();
            }

            // CRLF ends the file content and "--boundary--" closes the body; flush pushes the
            // buffered bytes out before the response headers are read.
            outputStream.writeBytes(lineEnd2);
            outputStream.writeBytes(twoHyphens + boundary2 + twoHyphens + lineEnd2);
            outputStream.flush();

            //设置返回的Cookie到自定义的CookieHandler
            Map<String, List<String>> headerFields = conn.getHeaderFields();
            List<String> cookies = headerFields.get("Set-Cookie");
            if (cookies != null) {
                Iterator cookieIterator = cookies.iterator();
                while (cookieIterator.hasNext()) {
                    manager.getCookieStore().add(cookieUri(conn.getURL()), HttpCookie.parse((String) cookieIterator.next()).get(0));
                }
            }

            url = url + queryStringBud.toString();
            LogUtil.infoMessage("request url is " + url);
            if (conn.getResponseCode() == 200) {
                return readStream(conn.getInputStream());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        LogUtil.infoExample("connect failed: " + url);
        return null;
    }

    /**
     * Optional; notified of a timeout or connection failure before the dialog or toast appears.
     */
    StatusListener statusListener;

    public interface StatusListener {
        public void onTimeout();
        public void onConnectFail();
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * With an activity and no network, the user is sent to network settings and neither the
     * request nor the callback runs; without an activity that check is skipped. Otherwise a dialog
     * is shown for a non-empty message, and a new worker thread runs the request.
     */
    public void execute(final String message, final Callback callback) {
        if (activity != null && !isNetworkAvailable()) {
            promptNetworkSettings();
            return;
        }

        showProgress(message);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String data;
                    if (uploadFile2 == null) {
                        data = postParams();
                    } else {
                        data = postMultipart();
                    }

                    // The interrupt flag is checked only after the request returns, so a cancelled
                    // request still runs to its end, and its result is then logged and dropped
                    // without any callback.
                    if (Thread.currentThread().isInterrupted()) {
                        LogUtil.infoExample("is interrupted");
                    } else {
                        final String responseCopy = data;
                        // The callback runs before super.run, so the dialog is still open during
                        // onSuccess or onFail. A non-200 response arrives here as null and goes
                        // through isSuccess like any other data.
                        post(new CancelTask() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    if (isSuccess(responseCopy)) {
                                        callback.onSuccess(parseData(responseCopy));
                                    } else {
                                        callback.onFail(HttpRequest.this.parseCode(responseCopy),
                                                parseData(responseCopy));
                                    }
                                }

                                super.run();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A SocketTimeoutException leads to the retry prompt; any other exception from
                    // the request methods, including IOException and JSONException, goes to
                    // onConnectError.
                    if (e instanceof SocketTimeoutException) {
                        onTimeout(message, callback);
                    } else {
                        onConnectError();
                    }
                    e.printStackTrace();
                }
            }
        };

        // The field is set before start, so the dialog's cancel listener and CancelTask interrupt
        // the newest request.
        workerThread = new Thread(runnable);
        workerThread.start();
    }

    /**
     * execute chooses between onSuccess and onFail with this; a subclass can override this method,
     * parseData and parseCode to read another response format.
     */
    public boolean isSuccess(String data) {
        return JsonUtils.isSuccess(data);
    }

    public String parseData(String data) {
        return JsonUtils.getData(data);
    }

    @Override
    public int parseCode(String data) {
        return JsonUtils.getCode(data);
    }

    /**
     * Passes no message, so no progress dialog appears and the user cannot cancel the request.
     */
    public void request(Callback callback) {
        execute(null, callback);
    }
    /**
     * Called from a posted task only when the request finished without an exception and was not
     * interrupted; onFail receives parseCode's value and parseData's result.
     */
    public interface Callback {
        public void onSuccess(String data);
        public void onFail(int code, String data);
    }

    /**
     * Receives the cumulative number of file bytes written during a multipart upload.
     */
    public interface ProgressListener {
        public void onProgress(int complete);
    }

    /**
     * Read once per file chunk in postMultipart; when null, no progress is posted.
     */
    ProgressListener progressListener2;

    /**
     * Base for tasks posted back from the worker: run cancels the dialog, whose cancel listener
     * also interrupts workerThread, then interrupts workerThread directly. Error paths call
     * super.run first, and the result path calls it after the callback. workerThread is always set
     * by execute before any CancelTask is posted.
     */
    public class CancelTask implements Runnable {
        @Override
        public void run() {
            if (progressDialog2 != null) {
                progressDialog2.cancel();
            }
            workerThread.interrupt();
        }
    }
}
