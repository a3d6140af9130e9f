/*
 * Abstract base binding that holds the views its subclasses share: an included toolbar binding, a
 * play button, a seek bar and two text views. It also holds four model references that subclasses
 * set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.speech.tts.AudioPresenter;
import app.speech.tts.AudioViewModel;

public abstract class RecogViewModelBinding extends ViewDataBinding {

    public ToolbarViewModel mToolbarViewModel;
    public ToolbarListener mToolbarListener;
    public AudioViewModel mAudioViewModel;
    public AudioPresenter mAudioPresenter;

    public RecogViewModelBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding toolbar, ImageView playButton, SeekBar seekBar, TextView elapsedText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbar;
        // A null toolbar is allowed. Only a present one is attached with setContainedBinding, so
        // its rebind requests are routed through this binding.
        if( this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
    }

    /**
     * These final fields are declared after the constructor but are still assigned exactly once
     * inside it.
     */
    public final IncludedLayoutBinding toolbarBinding;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView elapsedText;
    public final TextView durationText;
    public abstract void setToolbarState(AudioViewModel ModelObject);

    public abstract void setRecogState(AudioPresenter ModelObject);

    public abstract void setPlaybackInfo(ToolbarViewModel ModelObject);

    public abstract void setPlaybackState(ToolbarListener ModelObject);

}
