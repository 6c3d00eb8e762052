// Stands in for iFlytek MSC's SpeechError: an error with its numeric code.
package com.iflytek.cloud.speech;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
