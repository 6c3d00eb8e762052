package com.aldatra.newhome.base;

import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.StringUtils;

/**
 * Reads the user-facing text out of a server reply.
 */
public class ResponseParser {

    /**
     * The reply's "message"; text that is no JSON reply (already a message) is returned as it is.
     */
    public static String getMessage(String reply) {
        if (StringUtils.isEmpty(reply) || !reply.trim().startsWith("{")) {
            return reply == null ? "" : reply;
        }
        return JsonUtils.getField(reply, "message");
    }
}
