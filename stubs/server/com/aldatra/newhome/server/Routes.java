// Backend stand-in for the app's HTTP POST API: base of the route classes and the reply shapes.
package com.aldatra.newhome.server;

import com.google.gson.JsonObject;

/**
 * A route is a public method of a subclass listed in BackendServer.ROUTE_SETS, named as the method the
 * app posts (case ignored), taking a Request and returning the whole JSON reply.
 */
public abstract class Routes {
    protected BackendServer server;
    protected Store store;

    /** {"code":0,"message":"","data":data}; callers may add more top-level keys. */
    protected static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "");
        reply.add("data", BackendServer.GSON.toJsonTree(data));
        return reply;
    }

    protected static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
