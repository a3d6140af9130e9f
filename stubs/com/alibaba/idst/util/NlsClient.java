// Stand-in for the Alibaba Cloud NLS Android SDK's client (com.alibaba.idst.util.NlsClient), which
// no registry serves. It hands out transcriber requests that recognise locally with Debian's
// pocketsphinx (see SpeechTranscriber) and stops them on release.
package com.alibaba.idst.util;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {
    private final List<SpeechTranscriber> requests = new ArrayList<>();

    public SpeechTranscriber createTranscriberRequest(SpeechTranscriberCallback callback) {
        SpeechTranscriber transcriber = new SpeechTranscriber(callback);
        synchronized (requests) {
            requests.add(transcriber);
        }
        return transcriber;
    }

    public void release() {
        List<SpeechTranscriber> copy;
        synchronized (requests) {
            copy = new ArrayList<>(requests);
            requests.clear();
        }
        for (SpeechTranscriber t : copy) {
            t.stop();
        }
    }
}
