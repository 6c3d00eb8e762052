// Backend stand-in for the app's HTTP POST API: server root, device check-in (apkLogin), the SDK's userLogin, crash traces.
package com.aldatra.newhome.server;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AppRoutes extends Routes {

    public JsonObject GetAppUrl(Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("data", server.root());
        return reply;
    }

    /** Keeps the device record sent and answers with the app's release record (ApkInfo). */
    public JsonObject apkLogin(Request r) {
        JsonObject device = new JsonObject();
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            device.addProperty(field.getKey(), field.getValue());
        }
        store.add("devices", device);
        JsonObject app = store.find("apps", "packageName", r.get("pkName"));
        app = (app != null ? app : store.list("apps").get(0)).deepCopy();
        if (!Store.text(app, "downloadUrl").startsWith("http")) {
            app.addProperty("downloadUrl", server.root() + Store.text(app, "downloadUrl"));
        }
        return ok(app);
    }

    /** Checks login name (or phone) and password; the reply data is what LoginResponseModel reads. */
    public JsonObject userLogin(Request r) throws UnsupportedEncodingException {
        String name = r.get("LoginName", "UserName", "Phone");
        JsonObject user = store.find("users", "LoginName", name);
        if (user == null || name.isEmpty() || !Store.text(user, "LoginPass").equals(r.get("LoginPass", "Password"))) {
            return fail(2, "用户名或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("State", 1);
        data.addProperty("UID", Store.text(user, "ID"));
        data.addProperty("SpLoginID", user.get("ID").getAsInt());
        data.addProperty("SpLoginName", URLEncoder.encode(Store.text(user, "UserName"), "utf-8"));
        data.addProperty("LogState", 0);
        return ok(data);
    }

    /** Keeps an uploaded crash trace: the os field and the file part "file". */
    public JsonObject uploadCrash(Request r) throws UnsupportedEncodingException {
        Request.Upload file = r.files.get("file");
        if (file == null) {
            return fail(2, "no file");
        }
        JsonObject crash = new JsonObject();
        crash.addProperty("os", r.get("os"));
        crash.addProperty("fileName", file.fileName);
        crash.addProperty("trace", new String(file.bytes, "UTF-8"));
        return ok(store.add("crashes", crash));
    }
}
