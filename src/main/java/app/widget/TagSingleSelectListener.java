/*
 * Handles clicks on a single-select tag list, where tagView.selectedPosition holds the chosen
 * index or -1. Clicking the selected tag clears the selection; clicking another one deselects the
 * old tag, selects the new one and leaves checkedItems holding just it. Each path then updates the
 * tag view's selected list and assigns that list to the owner's selectOptions through the
 * TagSelectCallback listener.
 */
package app.widget;

import android.view.View;

import app.chat.ui.form.TagSelectCallback;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.List;

/**
 * 单选标签的点击监听
 */
public class TagSingleSelectListener implements View.OnClickListener {

    public final TagView.RadioTagAdapter.TagHolder holder;
    public final TagView.RadioTagAdapter adapter;

    public TagSingleSelectListener(TagView.RadioTagAdapter adapter, TagView.RadioTagAdapter.TagHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row position is read from the title view's tag, which must be an Integer; a null tag
        // throws on unboxing.
        int clickPos = (Integer) holder.tv_title.getTag();
        final Option option = adapter.list.get(clickPos);
        if (option.isSelected) {
            option.isSelected = false;
            // Passing the option as payload lets the adapter redraw just this row with a partial
            // bind.
            adapter.notifyItemChanged(clickPos, option);
//                重置选中位置为-1
            adapter.tagView.selectedPosition = -1;

            // The tag view's selected list is cleared, then reassigned to selectOptions.
            TagView.getSelectedOptions(adapter.tagView).clear();
            TagView.OnSelectListener listener = TagView.getOnSelectListener(adapter.tagView);
            List<Option> list = TagView.getSelectedOptions(adapter.tagView);
            ((TagSelectCallback) listener).owner.selectOptions = list;
        } else {
            // Example: selectedPosition 2 and a click on 4 clears option 2 and redraws it, then
            // selects 4.
            if (adapter.tagView.selectedPosition!=-1) {
                Option oldo1 = adapter.list.get(adapter.tagView.selectedPosition);
                oldo1.isSelected = false;
//                把原有的要清空
                adapter.notifyItemChanged(adapter.tagView.selectedPosition, oldo1);
                TagView.OnSelectListener listener = TagView.getOnSelectListener(adapter.tagView);
                List<Option> list = TagView.getSelectedOptions(adapter.tagView);
                ((TagSelectCallback) listener).owner.selectOptions = list;
            }
            adapter.tagView.selectedPosition=clickPos;

            option.isSelected = true;

            // Clearing first keeps checkedItems at one option at most.
            adapter.checkedItems.clear();
            adapter.checkedItems.add(option);
            adapter.notifyItemChanged(clickPos, option);

            // The tag view's selected list is rebuilt from checkedItems, so it ends up holding
            // only the newly selected option.
            TagView.getSelectedOptions(adapter.tagView).clear();
            TagView.getSelectedOptions(adapter.tagView).addAll(adapter.checkedItems);
            TagView.OnSelectListener listener = TagView.getOnSelectListener(adapter.tagView);
            List<Option> list = TagView.getSelectedOptions(adapter.tagView);
            ((TagSelectCallback) listener).owner.selectOptions = list;

        }

    }
}
