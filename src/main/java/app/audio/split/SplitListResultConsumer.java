/*
 * Receives the loaded audio list for the split list screen and shows it. Whether or not an adapter
 * exists, it sets the state model's empty flag from the result.
 */
package app.audio.split;

import com.lb.recordIdentify.app.audio.split.AudioSplitListActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SplitListResultConsumer implements Consumer< List<AudioFileEntity> > {

    private final AudioSplitListActivity activity;

    public SplitListResultConsumer(AudioSplitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<AudioFileEntity> entities) {
        // With no adapter the data is not shown, but the empty flag below is still updated.
        if (AudioSplitListActivity.getAdapter(activity) != null) {
            AudioSplitListActivity.getAdapter(activity).setData(entities);
        }
        // A null list counts as empty, just like a list of size zero.
        if (entities != null && entities.size() > 0) {
            AudioSplitListActivity.getBinding(activity).stateModel.empty.set(false);
        } else {
            AudioSplitListActivity.getBinding(activity).stateModel.empty.set(true);
        }
    }
}
