/*
 * Abstract binding base holding four option layouts, two order options and two payment options. It
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OpenVipBinding extends ViewDataBinding {

    public final LinearLayout yearOrderOption;
    public final LinearLayout zsOrderOption;
    public final LinearLayout wxPayOption;
    public final LinearLayout aliPayOption;


    /**
     * Stores the four views as given after the ViewDataBinding constructor has run.
     */
    public OpenVipBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout yearOrderOption, LinearLayout zsOrderOption, LinearLayout wxPayOption, LinearLayout aliPayOption) {
        super(bindingComponent, root, localFieldCount);
        this.yearOrderOption = yearOrderOption;
        this.zsOrderOption = zsOrderOption;
        this.wxPayOption = wxPayOption;
        this.aliPayOption = aliPayOption;
    }

}
