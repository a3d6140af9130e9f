/*
 * Abstract binding base for the audio import screen. It holds the included toolbar binding, four
 * text views and four variables: VIP import actions, the SelectAudioViewModel, the toolbar
 * listener and the toolbar model. A subclass implements the four setters that store them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.audio.select.contract.VipImportActions;
import app.audio.select.viewmodel.SelectAudioViewModel;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class ImportExternalAudioBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar layout, typed as IncludedLayoutBinding.
     */
    public final IncludedLayoutBinding toolBar;
    public final TextView tipText;
    public final TextView fileNameText;
    public final TextView fileSizeText;
    public final TextView importButton;

    /**
     * The four variables below are public fields that the abstract setters are expected to fill.
     */
    public VipImportActions vipImportActions;
    public SelectAudioViewModel viewModel;
    public ToolbarListener toolbarListener;
    public ToolbarViewModel toolbarViewModel;

    public ImportExternalAudioBinding(Object bindingComponent, View root, int localFieldCount, IncludedLayoutBinding toolBar, TextView tipText, TextView fileNameText, TextView fileSizeText, TextView importButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = toolBar;
        // Registers the toolbar as a contained binding so that it runs its pending bindings
        // together with this one.
        setContainedBinding(this.toolBar);
        this.tipText = tipText;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.importButton = importButton;
    }

    public abstract void setVipImportActions(VipImportActions vipImportActions);

    public abstract void setViewModel(SelectAudioViewModel viewModel);

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
