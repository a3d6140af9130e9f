/*
 * Abstract binding base that holds a back button view and an ActOutListener variable, which a
 * subclass stores through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.base.action.ActOutListener;

/**
 * The layout views a subclass receives through the constructor are kept as public final fields.
 */
public abstract class HelperCentreBinding extends ViewDataBinding {

    public final ImageView backButton;

    public ActOutListener item;

    public HelperCentreBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setItem(ActOutListener item);

}
