// Stand-in for the Baidu TTS SDK's callback interface (com.baidu.tts.client.SpeechSynthesizerListener),
// not served by any registry.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /** Raw 16 kHz mono 16-bit little-endian PCM; progress is the number of characters done. */
    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError speechError);
}
