/*
 * Holds the observable state of the live recognition screen that data binding reads.
 * RecogPresenter writes most of these fields as service events arrive, and ResetSilenceTask sets
 * idle.
 */
package com.almefen.app.module.recog.live;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.recordIdentify.web.R;
import app.base.toolbar.ToolbarViewModel;

public class RecogViewModel extends ToolbarViewModel {
    /**
     * Read by the presenter to decide whether the one-minute limit applies.
     */
    public ObservableBoolean isVip = new ObservableBoolean(false);

    /**
     * Turned on by the presenter only after 3000 ms of recording, and only when its mode is not 3.
     */
    public ObservableBoolean fullScreenVisible = new ObservableBoolean(false);

    public ObservableField<String> hintText = new ObservableField<>();

    public ObservableField<String> statusDetail = new ObservableField<>();

    public ObservableField<String> timeText = new ObservableField<>();

    public ObservableField<String> statusText = new ObservableField<>();

    public ObservableField<String> wordCountText = new ObservableField<>();

    public ObservableField<String> languageName = new ObservableField<>();

    /**
     * Holds a drawable resource id. The presenter swaps it between the microphone, pause and start
     * icons.
     */
    public ObservableInt micIcon = new ObservableInt(R.drawable.record_microphone_cp);

    /**
     * Set to true on each recording-time event from the service.
     */
    public ObservableBoolean resultReceived = new ObservableBoolean(false);

    public ObservableBoolean startEnabled = new ObservableBoolean(true);

    /**
     * Set to false when recording starts, and set to true by ResetSilenceTask half a second after
     * a pause.
     */
    public ObservableBoolean idle = new ObservableBoolean(false);

    public ObservableField<String> recogText = new ObservableField<>();

    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * True when more than 10000 ms have passed since the last recognized text, checked on each
     * time event.
     */
    public ObservableBoolean silenceTimeout = new ObservableBoolean(false);

    public ObservableInt fullScreenIcon = new ObservableInt(R.drawable.icon_full_cp);

    public ObservableField<String> saveText = new ObservableField<>();

    public ObservableBoolean showVipHint = new ObservableBoolean(true);

    /**
     * True while there is a recording that can be saved, i.e. one not saved yet.
     */
    public ObservableBoolean saveEnabled = new ObservableBoolean(false);

    public ObservableBoolean getResultReceived() {
        return resultReceived;
    }
}
