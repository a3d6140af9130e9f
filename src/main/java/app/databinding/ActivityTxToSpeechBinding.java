/*
 * Binds the text-to-speech screen. Four ObservableField strings of the form data feed four row
 * texts. The click listener is wired to five rows and the start button, and the two toolbar
 * variables go to the included toolbar binding. One dirty bit covers everything, so any setter or
 * any change in a registered field redoes every text, click and toolbar assignment. The toolbar
 * binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lb.recordIdentify.web.R;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.binding.BindingAdapters;
import app.speech.tts.SpeechClickListener;
import app.speech.tts.SpeechSettingViewModel;

/**
 * activity_tx_to_speech: the text box, rows for material, voice, settings, background music and
 * output format (texts from the form data, clicks to the speech listener), the start button, and
 * the toolbar with the page data.
 */
public class ActivityTxToSpeechBinding extends EditBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Registers the toolbar layout with view index 1 in the ten-slot include table. The returned
     * array serves as the id-to-index map, and the edit box is added to it next.
     */
    public static final SparseIntArray sViewsWithIds = BindingAdapters.setIncludes(sIncludes, 0,
            new String[]{"layout_activity_tool_bar"}, new int[]{1}, new int[]{R.layout.layout_activity_tool_bar});

    static {
        // The edit box takes slot 2, the one the constructor passes to the base class as an
        // EditText.
        sViewsWithIds.put(R.id.editText, 2);
    }

    public final LinearLayout mboundView0;
    public final TextView materialText;
    public final TextView speakerText;
    public final TextView settingText;
    public final TextView bgAudioText;
    public final TextView outputText;
    public final Button startButton;

    public long dirtyFlags = -1L;

    public ActivityTxToSpeechBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTxToSpeechBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four updateRegistration slots, 0 to 3, used in
        // executeBindings; registration slots must stay below this count.
        super(bindingComponent, root, 4
                , (IncludedLayoutBinding) bindings[1]
                , (EditText) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.materialText = (TextView) bindings[3];
        this.materialText.setTag(null);
        this.speakerText = (TextView) bindings[4];
        this.speakerText.setTag(null);
        this.settingText = (TextView) bindings[5];
        this.settingText.setTag(null);
        this.bgAudioText = (TextView) bindings[6];
        this.bgAudioText.setTag(null);
        this.outputText = (TextView) bindings[7];
        this.outputText.setTag(null);
        this.startButton = (Button) bindings[8];
        this.startButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well makes a full rebind also redo the toolbar's own
        // bindings.
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With this binding clean, pending work in the toolbar still counts, so callers checking
        // for pending bindings also wait for it.
        return bar.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with id 0, so a new speaker, summary, background-music or
        // output string from any of the four slots lands here and marks the one shared bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPageData(ToolbarViewModel pageData) {
        this.pageData = pageData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFilterData(SpeechClickListener filterData) {
        this.filterData = filterData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFormData(SpeechSettingViewModel formData) {
        this.formData = formData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTabData(ToolbarListener tabData) {
        this.tabData = tabData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying the variables into finals fixes what the click lambdas capture for this pass; a
        // later setter takes effect only after the next rebind.
        final SpeechClickListener listener = this.filterData;
        final SpeechSettingViewModel form = this.formData;
        // Example: with no form set, the four registrations are dropped and the four row texts
        // receive null, while the clicks still follow the listener.
        if (dirtyFlags != 0) {
            ObservableField<String> speaker = form == null ? null : form.speakerText;
            ObservableField<String> summary = form == null ? null : form.settingSummary;
            ObservableField<String> bgAudio = form == null ? null : form.bgAudioText;
            ObservableField<String> output = form == null ? null : form.outputText;
            // Each call replaces the observer in its slot, so switching to a different form stops
            // updates from the old form's fields.
            updateRegistration(0, speaker);
            updateRegistration(1, summary);
            updateRegistration(2, bgAudio);
            updateRegistration(3, output);
            TextViewBindingAdapter.setText(this.speakerText, speaker == null ? null : speaker.get());
            TextViewBindingAdapter.setText(this.settingText, summary == null ? null : summary.get());
            TextViewBindingAdapter.setText(this.bgAudioText, bgAudio == null ? null : bgAudio.get());
            TextViewBindingAdapter.setText(this.outputText, output == null ? null : output.get());
            // The material row gets a click but no text binding; with no listener each view is
            // passed null instead of a lambda.
            BindingAdapters.setOnClick(this.materialText, listener == null ? null : v -> listener.selectMaterial(v));
            BindingAdapters.setOnClick(this.speakerText, listener == null ? null : v -> listener.speechSetting(v));
            BindingAdapters.setOnClick(this.settingText, listener == null ? null : v -> listener.speechSetting(v));
            BindingAdapters.setOnClick(this.bgAudioText, listener == null ? null : v -> listener.speechBgAudio(v));
            BindingAdapters.setOnClick(this.outputText, listener == null ? null : v -> listener.exportType(v));
            BindingAdapters.setOnClick(this.startButton, listener == null ? null : v -> listener.startCompound(v));
            // The toolbar's two variables are assigned here, tabData through setEditor and
            // pageData through setPlayer.
            this.bar.setEditor(this.tabData);
            this.bar.setPlayer(this.pageData);
        }
        // Runs outside the dirty check, so pending toolbar bindings execute even when this binding
        // has nothing to redo.
        executeBindingsOn(this.bar);
    }
}
