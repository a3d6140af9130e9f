/*
 * Abstract binding base for a confirm dialog layout that runs the data-binding base setup and
 * keeps only the confirm TextView as a public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public final android.widget.TextView confirm;

    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                android.widget.TextView confirm, android.widget.TextView cancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
    }

}
