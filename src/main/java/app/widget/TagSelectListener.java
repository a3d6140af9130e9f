/*
 * Toggles one option of a multi-select tag list on click and pushes the new selection to the tag
 * view and the form owner. The adapter's checkedOptions is changed first; then the tag view's
 * selected list is refilled from it, and the owner's selectOptions is set to that same list
 * object.
 */
package app.widget;

import android.view.View;

import app.chat.ui.form.TagSelectCallback;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.Iterator;
import java.util.List;

public class TagSelectListener implements View.OnClickListener {

    public final int position;
    public final TagView.TagViewAdapter adapter;
    public final Option option;

    public TagSelectListener(TagView.TagViewAdapter adapter, Option option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The selection state is read before it is flipped below, so an unselected option is added
        // and a selected one removed.
        if (!option.isSelected()) {
            adapter.checkedOptions.add(option);
        } else {
//            取消选中
            Iterator<Option> iterator = adapter.checkedOptions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().name.equals(option.name)) {
                    iterator.remove();
                }
            }

            adapter.checkedOptions.remove(option);
        }
//        将当前item的选中状态取反
        option.setSelected(!option.isSelected());
//        刷新该view
        adapter.notifyItemChanged(position);

        // The tag view's list and selectOptions are synced with checkedOptions, also when the
        // last option is deselected and it becomes empty.
        if (adapter.checkedOptions != null) {

            TagView.getSelectedOptions(adapter.tagView).clear();
            TagView.getSelectedOptions(adapter.tagView).addAll(adapter.checkedOptions);
            // The tag view's listener must be a TagSelectCallback, or the cast below throws.
            TagView.OnSelectListener listener = TagView.getOnSelectListener(adapter.tagView);
            // The owner receives the tag view's own list rather than a copy, so later edits to it
            // show up in selectOptions.
            List<Option> list = TagView.getSelectedOptions(adapter.tagView);
            ((TagSelectCallback) listener).owner.selectOptions = list;

        }

    }
}
