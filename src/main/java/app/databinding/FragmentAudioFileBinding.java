/*
 * Holds the RecyclerView and the empty-state LinearLayout of an audio-file list layout, as passed
 * in by a concrete subclass's constructor; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAudioFileBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;


    public FragmentAudioFileBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
