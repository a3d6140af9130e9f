/*
 * Abstract data-binding class for the included tool bar layout. The constructor receives the title
 * layout, title text, divider and status-bar views that were already found and keeps them in final
 * fields. Next to the public mEditor and mPlayer fields, it declares setEditor and setPlayer for
 * concrete subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

public abstract class IncludedLayoutBinding extends ViewDataBinding {

    /**
     * RecordEditFragmentBinding calls setEditor with its view model when its view-model or
     * full-refresh bit is dirty. It calls setPlayer with its RecordV2ViewModel when the
     * record-data or full-refresh bit is dirty.
     */
    public abstract void setEditor(ToolbarListener editor);
    public abstract void setPlayer(ToolbarViewModel Player);

    public final View divider;
    public final View statusBarView;
    public final RelativeLayout titleLayout;
    public final TextView titleText;

    public ToolbarViewModel mPlayer;
    public ToolbarListener mEditor;

    public IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout titleLayout, android.widget.TextView titleText, View divider, View statusBarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
            this.titleText = titleText;
            this.divider = divider;
            this.statusBarView = statusBarView;
    }

}
