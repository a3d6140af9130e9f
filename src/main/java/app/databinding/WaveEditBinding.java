/*
 * Holds typed references to the views of a waveform editing screen and two bindable models, an
 * AsrFileViewListener and an AsrFileLayoutHelper. The views are a seek bar, a title EditText,
 * play, pause, back and more images, duration, position, name, time, size and status texts, a
 * SlideEditText and a divider. The class is abstract: a concrete subclass implements setAudioItem
 * and setRecordItem, which take those two model types and feed the stored views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.asr.file.AsrFileLayoutHelper;
import app.asr.file.AsrFileViewListener;

import com.lb.recordIdentify.ui.SlideEditText;
import com.lb.recordIdentify.ui.v2.WaveFormView;

public abstract class WaveEditBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setAudioItem; the subclass assigns it and reads it when
   * rebinding.
   */
  @Bindable
  public AsrFileViewListener audioModel;

  /**
   * Bindable field typed AsrFileLayoutHelper, the same type that setRecordItem accepts.
   */
  @Bindable
  public AsrFileLayoutHelper recordModel;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView waveContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivsf;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final SlideEditText slideEdit;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  public WaveEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBar, EditText titleEdit, ImageView playButton, ImageView pauseButton,
      ImageView waveContainer, ImageView backButton, ImageView ivsf,
      LinearLayout controlLayout, ImageView moreButton, RelativeLayout relativeLayout,
      LinearLayout linearLayout, TextView durationText, TextView positionText, TextView nameText,
      TextView timeText, TextView sizeText, TextView tvMove, SlideEditText slideEdit,
      TextView statusText, View divider, WaveFormView waveForm) {
    // The local field count tells ViewDataBinding how many observable slots the subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.titleEdit = titleEdit;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.waveContainer = waveContainer;
    this.backButton = backButton;
    this.ivsf = ivsf;
    this.controlLayout = controlLayout;
    this.moreButton = moreButton;
    this.durationText = durationText;
    this.positionText = positionText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.sizeText = sizeText;
    this.tvMove = tvMove;
    this.slideEdit = slideEdit;
    this.statusText = statusText;
    this.divider = divider;
  }

  /**
   * Implementations store the model in audioModel and schedule a rebind; the view state is not
   * updated synchronously.
   */
  public abstract void setAudioItem(AsrFileViewListener audioModel);

  /**
   * Takes the AsrFileLayoutHelper paired with the recordModel field; it has no body here, so the
   * implementing subclass decides how the views react.
   */
  public abstract void setRecordItem(AsrFileLayoutHelper recordModel);
}
