/*
 * Declares the views and variables for an edit screen with a nested toolbar binding named bar and
 * an EditText. It also holds four variables: pageData, filterData, formData and tabData. The
 * abstract setters leave it to a subclass to store each variable and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.speech.tts.SpeechClickListener;
import app.speech.tts.SpeechSettingViewModel;

public abstract class EditBaseBinding2 extends ViewDataBinding {
    public final IncludedLayoutBinding bar;
    public final EditText editText;

    public ToolbarViewModel pageData;
    public SpeechClickListener filterData;
    public SpeechSettingViewModel formData;
    public ToolbarListener tabData;


    public EditBaseBinding2(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding bar, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        // A non-null bar becomes a contained binding, so its rebind requests go through this
        // binding. A null bar is left unregistered.
        ViewDataBinding dataBinding = this.bar;
        if(dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        this.editText = editText;
    }

    public abstract void setPageData(ToolbarViewModel pageData);

    public abstract void setFilterData(SpeechClickListener filterData);

    public abstract void setFormData(SpeechSettingViewModel formData);

    public abstract void setTabData(ToolbarListener tabData);

}
