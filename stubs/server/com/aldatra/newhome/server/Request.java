// Backend stand-in for the app's HTTP POST API: one received request (method name, fields, uploads, cookie).
package com.aldatra.newhome.server;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    static final String SESSION_COOKIE = "SID";

    public final String method;
    /** Form or multipart text fields; keys ignore case. */
    public final Map<String, String> fields = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    /** Uploaded files by part name. */
    public final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
    /** The Cookie header as received, or null. */
    public final String cookie;
    /** The session id from the cookie, or null. */
    public final String session;

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private Request(String method, String cookie) {
        this.method = method;
        this.cookie = cookie;
        String id = null;
        if (cookie != null) {
            for (String part : cookie.split("[;,]")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                    id = kv[1].replace("\"", "");
                }
            }
        }
        session = id;
    }

    /** The first non-empty field among the keys, or "". */
    public String get(String... keys) {
        for (String key : keys) {
            String value = fields.get(key);
            if (value != null && value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    static Request parse(URI uri, String contentType, String cookie, byte[] body) throws UnsupportedEncodingException {
        String path = uri.getPath();
        Request r = new Request(path.substring(path.lastIndexOf('/') + 1), cookie);
        r.putForm(uri.getRawQuery());
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/") && b >= 0) {
            r.putMultipart(new String(body, "ISO-8859-1"), contentType.substring(b + 9).split(";")[0].replace("\"", "").trim());
        } else {
            r.putForm(new String(body, "UTF-8"));
        }
        return r;
    }

    private void putForm(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.length() > 0) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }

    // The body is held as ISO-8859-1 text so that each char is one byte of the original.
    private void putMultipart(String body, String boundary) throws UnsupportedEncodingException {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, new Upload(fileName, content.getBytes("ISO-8859-1")));
            } else if (name != null) {
                fields.put(name, new String(content.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    @Override
    public String toString() {
        return method + " " + fields + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
