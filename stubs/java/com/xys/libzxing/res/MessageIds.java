// Stands in for libzxing's message ids (the ids.xml values of the scanner's handlers).
package com.xys.libzxing.res;

public final class MessageIds {

    public static final int decode = 1;
    public static final int quit = 2;
    public static final int decode_succeeded = 3;
    public static final int decode_failed = 4;
    public static final int restart_preview = 5;
    public static final int return_scan_result = 6;

    private MessageIds() {
    }
}
