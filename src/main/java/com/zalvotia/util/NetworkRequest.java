/*
 * Runs one HTTP POST of the params JSON on a background thread and delivers the outcome on this
 * Handler's thread through a ResponseCallback. execute checks connectivity and shows a cancellable
 * progress dialog. It then starts a worker that calls postParams, or postMultipart once setUpload
 * has set a file. The result comes back as a posted CancelTask that runs the callback, closes the
 * dialog and interrupts the worker. Both request paths share the process-wide default
 * CookieManager, so cookies stored from one response go out with later requests to the same scheme
 * and host. Timeouts and other failures go to onTimeout or onConnectError, which report to the
 * optional StateListener and then show a retry dialog, a toast or the network-settings prompt.
 */
package com.zalvotia.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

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
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Handler so that post() runs dialogs and callbacks on the Looper of the thread that
 * created this object, not on the worker thread.
 */
public class NetworkRequest extends Handler {
    /**
     * Every value is sent as text, because both request paths call toString on params.get(key).
     */
    public JSONObject params = new JSONObject();
    /**
     * At most one progress dialog is held here; showProgress replaces it and CancelTask cancels
     * it.
     */
    public ProgressDialog progressDialog;
    public String url;
    /**
     * Holds the worker from the latest execute; cancelling the dialog or finishing the request
     * interrupts it.
     */
    public Thread thread;
    public Context context;
    /**
     * Holds the settings prompt now shown, if any, so that a new prompt can cancel it first.
     */
    public AlertDialog networkDialog;

    public NetworkRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Replaces the whole parameter object, and later putParam calls write into the passed object
     * itself.
     */
    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * A TextView contributes its current text and any other value its toString. Key and text are
     * trimmed, and an existing key is overwritten, so putParam(" age ", 30) stores "age" -> "30".
     * The pair is added only when StringUtils.isEmpty rejects neither the key nor the text.
     */
    public void putParam(String key, Object value) {
        String valueText = null;
        if (value instanceof TextView) {
            valueText = ((TextView) value).getText().toString();
        } else if (value != null) {
            valueText = value.toString();
        }
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(valueText)) {
            try {
                this.params.put(key.trim(), valueText.trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing for a null context or a null or empty message, so execute can run with no
     * dialog at all.
     */
    public void showProgress(String msg) {
        if (context != null && msg != null && msg.length() != 0) {
            // Removing the cancel listener first keeps cancel() from firing it; the old worker is
            // then interrupted directly, so its late result is dropped.
            if (progressDialog != null) {
                progressDialog.setOnCancelListener(null);
                progressDialog.cancel();
                progressDialog = null;
                if (thread != null) {
                    thread.interrupt();
                }
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCanceledOnTouchOutside(false);
            // Cancelling by back press interrupts the worker, so execute drops its response once
            // the HTTP call returns.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (thread != null) {
                        thread.interrupt();
                    }
                }
            });
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }


    /**
     * Called from the worker thread after a SocketTimeoutException. The dialog work is posted to
     * this Handler's thread, where CancelTask first closes the progress dialog and interrupts the
     * worker, and then the StateListener hears onTimeout.
     */
    protected void onTimeout(final String msg, final ResponseCallback callback) {
        if (context != null) {
            Looper.prepare();
            post(new CancelTask() {
                @Override
                public void run() {
                    super.run();
                    if (stateListener != null) {
                        stateListener.onTimeout();
                    }
                    new AlertDialog.Builder(context).setTitle("网络连接超时").setNegativeButton("取消", null)
                            .setPositiveButton("重连", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LogUtil.infoExample("重连");
                                    // A retry goes through execute again, so connectivity is
                                    // checked anew and a fresh worker replaces this one.
                                    execute(msg, callback);
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Reached from the worker for any exception other than a timeout. On the Handler's thread it
     * reports onConnectFailed, then shows the settings prompt when no network is active, and
     * otherwise a long toast.
     */
    protected void onConnectError() {
        Looper.prepare();
        post(new CancelTask() {
            @Override
            public void run() {
                super.run();
                if (stateListener != null) {
                    stateListener.onConnectFailed();
                }
                if (!isNetworkAvailable()) {
                    promptNetworkSettings();
                } else {
                    if (context != null) {
                        Toast.makeText(context, "网络连接失败,请稍后重试", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Sends params as a form-encoded body and returns the response text on HTTP 200. Any other
     * status, or a caught ProtocolException or malformed URL, returns null; a failed parameter write
     * is skipped, and any other IOException goes to execute.
     */
    public String postParams() throws JSONException, IOException {
        String urls = this.url;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            CookieManager manager; //获取cookie管理器
            // Reusing the installed default handler keeps cookies across requests in the process.
            // Any installed default must be a CookieManager, or the cast throws
            // ClassCastException, which execute routes to onConnectError.
            if (CookieHandler.getDefault() == null) {
                manager = new CookieManager();
            } else {
                manager = (CookieManager) CookieHandler.getDefault();
            }
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL); //设置cookie策略为通用
            CookieHandler.setDefault(manager); //设置当前类的cookie为默认
            // Cookies are looked up by scheme and host only (see cookieUri), so every path on one
            // host sends the same cookies.
            List<HttpCookie> sentCookies = manager.getCookieStore().get(cookieUri(connection.getURL()));
            if (sentCookies.size() > 0) { //判断缓存中的cookies是否大于0
                LogUtil.infoExample("add cookie " + sentCookies);
                // The stored cookies for this host are joined with ";" into one header.
                connection.setRequestProperty("Cookie", TextUtils.join(";", sentCookies));
            } else {
                LogUtil.infoMessage("no cookie");
            }
            connection.connect();
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            Iterator<?> it = params.keys(); //解析json
            StringBuilder sb = new StringBuilder(); //请求类中的参数添加到sb
            while (it.hasNext()) {
                String key = it.next().toString();
                try {
                    // Each pair is written as "&key=value" with UTF-8 URL encoding, so {a:1, b:"x
                    // y"} gives the body "&a=1&b=x+y".
                    out.writeBytes("&" + URLEncoder.encode(key, "utf-8") + "="
                            + URLEncoder.encode(params.get(key).toString(), "utf-8"));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // sb rebuilds the same pairs as a query string only for the log lines; it is never
                // sent.
                if (sb.length() == 0) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(key, "utf-8")).append("=")
                        .append(URLEncoder.encode(params.get(key).toString(), "utf-8"));
            }
            // Reading the header fields completes the request, so the body must be fully written
            // before this line. Only the first cookie parsed from each Set-Cookie value is stored,
            // under the scheme-and-host URI.
            List<String> cookies = connection.getHeaderFields().get("Set-Cookie"); //获取cookie
            if (cookies != null) {
                for (String cookie : cookies) {
                    manager.getCookieStore().add(cookieUri(connection.getURL()), HttpCookie.parse(cookie).get(0));
                }
            }
            urls += sb.toString();
            LogUtil.infoMessage("request url is " + urls);
            if (connection.getResponseCode() == 200) { //判断成功
                return readStream(connection.getInputStream()); //读文本流
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } finally {
            // The return value has already been read in full by readStream before finally
            // disconnects.
            if (connection != null) {
                connection.disconnect();
            }
        }
        LogUtil.infoExample("connect failed: " + urls);
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks and decodes the whole byte array at once as UTF-8, so
     * a multi-byte character split across two chunks still decodes intact. The stream is not
     * closed here.
     */
    public String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer, 0, buffer.length)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }
        return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
    }

    static URI cookieUri(URL url) throws IOException {
        try {
            return new URI(url.getProtocol(), url.getHost(), null, null);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /**
     * Chunk size of 8192 bytes for copying the upload file; each chunk also posts one progress
     * report.
     */
    int bufferSize = 1024 * 8;
    /**
     * Set together by setUpload; a non-null uploadFile makes execute call postMultipart instead of
     * postParams.
     */
    protected String uploadField;
    protected File uploadFile;
    protected String lineEnd = "\r\n";
    protected String boundaryPrefix = "--";
    /**
     * Every part begins with "--" + boundary + CRLF, and the body ends with "--" + boundary + "--"
     * + CRLF.
     */
    protected String boundary = "ahhjifeohiawf";

    public void setUpload(String field, File file) {
        this.uploadField = field;
        this.uploadFile = file;
    }

    /**
     * Uses the same cookie handling and the same 200-or-null result as postParams, but with a
     * multipart/form-data body. It writes one text part per parameter, then one file part streamed
     * from uploadFile. It is only called from execute once uploadFile is set.
     */
    protected String postMultipart() throws JSONException, IOException {
        String urls = this.url;
        HttpURLConnection httpUrlConnection = null;
        try {
            URL url = new URL(urls);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setRequestProperty("Cache-Control", "no-cache");
            httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
            CookieManager manager; //获取cookie管理器
            if (CookieHandler.getDefault() == null) {
                manager = new CookieManager();
            } else {
                manager = (CookieManager) CookieHandler.getDefault();
            }
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL); //设置cookie策略为通用
            CookieHandler.setDefault(manager); //设置当前类的cookie为默认
            List<HttpCookie> sentCookies = manager.getCookieStore().get(cookieUri(url));
            if (sentCookies.size() > 0) { //判断缓存中的cookies是否大于0
                LogUtil.infoExample("add cookie " + sentCookies);
                httpUrlConnection.setRequestProperty("Cookie", TextUtils.join(";", sentCookies));
            } else {
                LogUtil.infoMessage("no cookie");
            }
            httpUrlConnection.connect();
            DataOutputStream out = new DataOutputStream(httpUrlConnection.getOutputStream());
            Iterator<?> it = params.keys(); //对键值对进行提取
            StringBuilder sb = new StringBuilder(); //请求类中的参数添加到sb
            while (it.hasNext()) {
                String key = it.next().toString();
                try {
                    out.writeBytes(boundaryPrefix + boundary + lineEnd);
                    // Part headers and values go out as UTF-8 bytes, so non-ASCII names and values
                    // survive. writeBytes keeps only the low byte of each char, so it is used just
                    // for the ASCII delimiters.
                    out.write(("Content-Disposition: form-data;" + " name=\"" + key + "\"" + lineEnd).getBytes("UTF-8"));
                    out.writeBytes(lineEnd);
                    out.write(params.get(key).toString().getBytes("UTF-8"));
                    out.writeBytes(lineEnd);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (sb.length() == 0) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(key, "utf-8")).append("=")
                        .append(URLEncoder.encode(params.get(key).toString(), "utf-8"));
            }
            // The file part comes after all text parts; its filename is the file's own name, and
            // it carries no Content-Type header.
            out.writeBytes(boundaryPrefix + boundary + lineEnd);
            out.write(("Content-Disposition: form-data;" + " name=\"" + uploadField + "\";"
                    + " filename=\"" + uploadFile.getName() + "\"" + lineEnd).getBytes("UTF-8"));
            out.writeBytes(lineEnd);
            FileInputStream fileInputStream = new FileInputStream(uploadFile);
            try {
                byte[] buffer = new byte[bufferSize];
                int length;
                int all = 0;
                while ((length = fileInputStream.read(buffer)) != -1) { //先读进来再写进去,同时报告已写入的字节数
                    out.write(buffer, 0, length);
                    all += length;
                    // Posts the running total after each chunk; with full reads, a 20000-byte file
                    // reports 8192, 16384, then 20000.
                    if (progressListener != null) {
                        // The values are copied into finals because the posted Runnable runs
                        // later, while all keeps growing.
                        final ProgressListener listener = progressListener;
                        final int progress = all;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                fileInputStream.close();
            }
            out.writeBytes(lineEnd);
            out.writeBytes(boundaryPrefix + boundary + boundaryPrefix + lineEnd);
            out.flush();
            // Reading the headers here completes the request, which is why the closing boundary
            // and flush come first.
            List<String> cookies = httpUrlConnection.getHeaderFields().get("Set-Cookie");
            if (cookies != null) {
                for (String cookie : cookies) {
                    manager.getCookieStore().add(cookieUri(url), HttpCookie.parse(cookie).get(0));
                }
            }
            urls += sb.toString();
            LogUtil.infoMessage("request url is " + urls);
            if (httpUrlConnection.getResponseCode() == 200) { //判断成功
                return readStream(httpUrlConnection.getInputStream());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
        LogUtil.infoExample("connect failed: " + urls);
        return null;
    }

    /**
     * Returns false with no context or no active network; otherwise it returns the active
     * network's isAvailable flag.
     */
    public boolean isNetworkAvailable() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manage = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        manage.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (manage.getActiveNetworkInfo() != null) {
            isAvailable = manage.getActiveNetworkInfo().isAvailable();
        }
        return isAvailable;
    }

    /**
     * Any open prompt is cancelled first so prompts never stack. If the user chose "不再提醒", the
     * dialog is skipped and onCancel is called as if cancelled.
     */
    public void promptNetworkSettings() {
        if (context != null) {
            if (networkDialog != null) {
                networkDialog.cancel();
                networkDialog = null;
            }
            // isRemindEnabled reads "not_remind" with a default of true, and disableRemind stores
            // false. Once the neutral button is pressed, later calls only report onCancel.
            if (!isRemindEnabled()) {
                if (stateListener != null) {
                    stateListener.onCancel();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("网络木有连接");
                builder.setMessage("是否打开网络连接");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the system Wi-Fi settings screen; the StateListener is not told on
                        // this path.
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (stateListener != null) {
                            stateListener.onCancel();
                        }
                    }
                });
                builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        disableRemind();
                    }
                });
                networkDialog = builder.create();
                networkDialog.show();
            }
        }
    }

    /**
     * apply writes to disk in the background, but SharedPreferences updates its in-memory copy
     * first, so the next isRemindEnabled already sees false.
     */
    private void disableRemind() {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("not_remind", false);
        editor.apply();
    }

    private boolean isRemindEnabled() {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        return pre.getBoolean("not_remind", true);
    }

    /**
     * With a context and no network, it only shows the settings prompt and never calls the
     * callback. Otherwise each call starts a new worker thread, and a null context skips both the
     * network check and the dialog.
     */
    public void execute(final String msg, final ResponseCallback callback) {
        if (context != null && !isNetworkAvailable()) {
            promptNetworkSettings();
        } else {
            showProgress(msg);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        String response;
                        if (uploadFile == null) {
                            response = postParams();
                        } else {
                            response = postMultipart();
                        }
                        // A worker interrupted by dialog cancel, or by a newer showProgress, still
                        // finishes its HTTP call, but its response is dropped here and no callback
                        // runs.
                        if (Thread.currentThread().isInterrupted()) {
                            LogUtil.infoExample("is interrupted");
                        } else {
                            final String responseCopy = response;
                            // The callback runs on the Handler's thread. When the status was not
                            // 200, the response is null, and isSuccess and the parse methods
                            // receive that null.
                            post(new CancelTask() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        if (callback.isSuccess(responseCopy)) {
                                            callback.onSuccess(JsonUtils.getData(responseCopy));
                                        } else {
                                            callback.onFailure(parseCode(responseCopy), parseMessage(responseCopy));
                                        }
                                    }
                                    // super.run closes the progress dialog and interrupts the
                                    // worker only after the callback has run.
                                    super.run();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Connect and read timeouts both arrive as SocketTimeoutException and get
                        // the retry dialog. Every other exception, including the IOExceptions the
                        // request methods rethrow, goes to onConnectError.
                        if (e instanceof SocketTimeoutException) {
                            onTimeout(msg, callback);
                        } else {
                            onConnectError();
                        }
                        e.printStackTrace();
                    }
                }
            };
            // Only the latest worker is kept; an earlier one is reached only through the interrupt
            // in showProgress.
            thread = new Thread(r);
            thread.start();
        }
    }

    /**
     * Optional listeners with no setter here; every use checks them for null first.
     */
    StateListener stateListener;
    ProgressListener progressListener;

    /**
     * Returns the "message" field read by JsonUtils, or null when StringUtils.isEmpty accepts the
     * response.
     */
    public String parseMessage(String response) {
        String message = null;
        if (!StringUtils.isEmpty(response)) {
            message = JsonUtils.getField(response, "message");
        }
        return message;
    }

    public int parseCode(String response) {
        return JsonUtils.getCode(response);
    }

    /**
     * Base for tasks posted to this Handler: run closes the progress dialog if present and
     * interrupts the current worker. Subclasses call super.run before or after their own work.
     */
    public class CancelTask implements Runnable {
        @Override
        public void run() {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            thread.interrupt();
        }
    }

    /**
     * onCancel comes from the prompt's cancel button, or when reminders are off. onConnectFailed
     * and onTimeout come from the failure handlers, before their dialog or toast.
     */
    public interface StateListener {
        void onCancel();

        void onConnectFailed();

        void onTimeout();
    }

    /**
     * isSuccess judges the raw response text. onSuccess receives JsonUtils.getData of it, and
     * onFailure gets the parsed code and message.
     */
    public interface ResponseCallback {
        boolean isSuccess(String response);

        void onSuccess(String response);

        void onFailure(int code, String message);
    }

    /**
     * onProgress receives the cumulative count of file bytes written so far, on the Handler's
     * thread.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }
}
