/*
 * Holds the speech settings screen's state: voice, speed, volume and pitch values plus observable
 * texts for the speaker, summary, background audio and output. setSpeechParams stores new values
 * and rebuilds the summary text that the binding shows.
 */
package app.speech.tts;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.config.DataSource;

import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

public class SpeechSettingViewModel {
    public ObservableField<String> speakerText =new ObservableField<>("点击设置");
    public ObservableField<String> settingSummary =new ObservableField<>("点击设置");
    public int voiceType=0;
    public String voiceName;
    /**
     * Speed, volume and pitch start at 5 until setSpeechParams is called.
     */
    public int speedValue=5;
    public int volume=5;
    public int pitchValue=5;

    public int speed;
    public int startTime;
    public int pitch;
    public SpeechBgAudioEntity bgAudio;
    public  ObservableField<String>  bgAudioText=new ObservableField<>("点击设置");
    public  ObservableField<String>  outputText=new ObservableField<>("点击设置");

    public void setSpeechParams(int voiceType,
                                         int speed,
                                         int pitch,
                                         int volume) {
        this.voiceType = voiceType;
        this.voiceName = DataSource.voiceTypeName(voiceType);
        this.volume = pitch;
        this.pitchValue =volume;
        this.speedValue =speed;
        StringBuffer info=new StringBuffer();
        // The summary is rebuilt only when the voice type maps to a non-empty name. Otherwise
        // settingSummary keeps its previous text.
        if (!TextUtils.isEmpty(voiceName)){
            info.append(voiceName).append(" ");
            info.append("语速：").append(speed).append(" ");
            info.append("音量：").append(pitch).append(" ");
            info.append("音调：").append(volume).append(" ");
            settingSummary.set(info.toString());
        }
    }
}
