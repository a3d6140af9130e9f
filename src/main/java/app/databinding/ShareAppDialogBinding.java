/*
 * Abstract binding base for a dialog with three buttons (WeChat, bind and cancel) and a
 * HolderClickListener variable that a subclass stores through setClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.holder.HolderClickListener;

public abstract class ShareAppDialogBinding extends ViewDataBinding {

    public final TextView wechatButton;
    public final TextView bindButton;
    public final TextView cancelButton;

    /**
     * The variable setClick is expected to store; no click is attached in this class.
     */
    public HolderClickListener click;

    public ShareAppDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView wechatButton, TextView bindButton, TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.wechatButton = wechatButton;
        this.bindButton = bindButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setClick(HolderClickListener click);

}
