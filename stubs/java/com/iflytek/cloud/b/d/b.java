// Stands in for iFlytek MSC's synthesis callback (obfuscated com.iflytek.cloud.b.d.b): audio arrives, or an error.
package com.iflytek.cloud.b.d;

import com.iflytek.cloud.speech.SpeechError;

import java.util.ArrayList;

public interface b {

    void a(ArrayList<byte[]> data, int progress, int beginPos, int endPos, String spellInfo);

    void a(SpeechError error);
}
