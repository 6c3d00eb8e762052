// Backend stand-in for the app's HTTP POST API: login, password reset by SMS code, cities, customer service, agreement.
package com.aldatra.newhome.server;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Random;

public class LoginRoutes extends Routes {
    private static final String[] USER_INFO = {"ID", "UserName", "DianHua", "XingBie", "ChongYeNianXian", "FuWuXuanYan",
            "TouXiang", "ZhiWu", "JueShe", "state", "UserType", "LoginName", "SysDaiLiID", "SysDaiLiName"};
    private static final Random RANDOM = new Random();

    /** Checks login name and password; the reply is the user's whole session (UserBean) at the top level. */
    public JsonObject Login(Request r) {
        JsonObject user = store.find("users", "LoginName", r.get("LoginName"));
        if (user == null || !Store.text(user, "LoginPass").equals(r.get("LoginPass"))) {
            return fail(2, "用户名或密码错误");
        }
        JsonObject info = pick(user, USER_INFO);
        JsonObject app = store.list("apps").get(0);
        JsonObject person = new JsonObject();
        person.add("UserInfo", info);
        person.addProperty("MenDianName", Store.text(user, "MenDianName"));
        person.addProperty("DownLoadUrl", server.root() + Store.text(app, "downloadUrl"));
        JsonObject boss = store.find("users", "ID", Store.text(user, "ShangJiID"));
        person.add("ShangJiUserInfo", pick(boss, USER_INFO));
        person.addProperty("versionCode", app.get("versionCode").getAsInt());
        person.addProperty("versionName", Store.text(app, "versionName"));
        person.add("IsBaoBeiJinRong", user.get("IsBaoBeiJinRong"));
        String cityId = Store.text(user, "CityID");
        JsonObject city = store.find("cities", "ID", cityId);
        JsonObject reply = ok(info);
        reply.add("GeRenXinXi", person);
        reply.add("DiQu", pick(city, "ID", "Name"));
        reply.add("DiQuList", children(cityId, "ID", "Name"));
        reply.add("QuYuList", children(cityId, "ID", "Name"));
        reply.add("Tabs", city == null ? null : city.get("Tabs"));
        reply.add("HuXingTag", BackendServer.GSON.toJsonTree(store.list("houseTypeTags")));
        reply.add("MaiFangRunningState", BackendServer.GSON.toJsonTree(store.list("orderStates")));
        reply.add("JiaZhengType", BackendServer.GSON.toJsonTree(store.list("homeServiceTypes")));
        reply.add("ZhuZhaiLeiBie", BackendServer.GSON.toJsonTree(store.list("buildingTypes")));
        return reply;
    }

    /** Makes a six-digit code for a registered phone, keeps it (one per phone) and logs it. */
    public JsonObject GetRePassSMSCode(Request r) {
        String phone = r.get("LoginName");
        if (store.find("users", "LoginName", phone) == null) {
            return fail(2, "该手机号未注册");
        }
        issueCode(store, phone, "RePass");
        return ok("");
    }

    public JsonObject RePass(Request r) {
        String phone = r.get("LoginName");
        JsonObject user = store.find("users", "LoginName", phone);
        if (user == null) {
            return fail(2, "该手机号未注册");
        }
        if (!takeCode(store, phone, "RePass", r.get("SMSCode"))) {
            return fail(2, "验证码错误");
        }
        user.addProperty("LoginPass", r.get("LoginPass"));
        return ok("");
    }

    /** Areas under ParentID; without it, the provinces (under the country, 100000). */
    public JsonObject GetDiQuList(Request r) {
        String parent = r.get("ParentID");
        return ok(children(parent.isEmpty() ? "100000" : parent, "ID", "Name", "ParentID"));
    }

    public JsonObject GetKeFuDianHua(Request r) {
        return ok(pick(store.list("kefu").get(0), "UserName", "DianHua"));
    }

    public JsonObject getxieyi(Request r) {
        JsonObject reply = ok("");
        reply.addProperty("xieyi", Store.text(store.find("texts", "Name", "xieyi"), "Text"));
        return reply;
    }

    /** Keeps a new code for the phone and purpose in "smsCodes" (replacing an older one) and logs it. */
    static void issueCode(Store store, String phone, String purpose) {
        takeCode(store, phone, purpose, null);
        JsonObject row = new JsonObject();
        row.addProperty("LoginName", phone);
        row.addProperty("Type", purpose);
        row.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.add("smsCodes", row);
        System.out.println("[server] SMS " + purpose + " code for " + phone + ": " + Store.text(row, "Code"));
    }

    /** Removes the phone's code for the purpose; true if it matched the code given. */
    static boolean takeCode(Store store, String phone, String purpose, String code) {
        for (Iterator<JsonObject> it = store.list("smsCodes").iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (Store.text(row, "LoginName").equals(phone) && Store.text(row, "Type").equals(purpose)) {
                it.remove();
                return Store.text(row, "Code").equals(code);
            }
        }
        return false;
    }
}
