/*
 * Declares the views and variables shared by ConfirmBinding: a confirm button, two text views, a
 * nested toolbar binding named bar, and the pageData and tabData variables. Subclasses supply the
 * setters. The setters also mark the binding dirty, so writing the public fields directly does not
 * trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.audio.cut.callbacks.CutListState;

public abstract class ConfirmBaseBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final IncludedLayoutBinding bar;
    public final TextView tvContent;
    public final TextView tvTags;

    public ToolbarViewModel pageData;
    public ToolbarListener tabData;


    public ConfirmBaseBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, IncludedLayoutBinding bar, TextView tvContent, TextView tvTags) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.bar = bar;
        // When bar exists it is registered as a contained binding, so its own rebind requests go
        // through this binding. Layouts without a bar skip this step.
        ViewDataBinding dataBinding = this.bar;
        if(dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        this.tvContent = tvContent;
        this.tvTags = tvTags;
    }

    public abstract void setPageData(ToolbarViewModel pageData);

    public abstract void setCallbackData(CutListState callbackData);

    public abstract void setTabData(ToolbarListener tabData);

}
