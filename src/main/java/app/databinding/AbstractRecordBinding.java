/*
 * Abstract data-binding base for a record layout. Its constructor accepts a linear layout, a
 * relative layout and seven text views, but hands only the binding component, root view and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecordBinding extends ViewDataBinding {
    public AbstractRecordBinding(Object obj, View view, int i,
                                 LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2,
                                 TextView textView3, TextView textView4,
                                 TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
    }
}
