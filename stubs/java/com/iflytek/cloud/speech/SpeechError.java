// Stands in for iFlytek MSC's SpeechError: an error with its numeric code.
package com.iflytek.cloud.speech;

public class SpeechError extends Exception {

    public SpeechError(int errorCode) {
        super(String.valueOf(errorCode));
    }
}
