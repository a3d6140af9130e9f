/*
 * Replaces the home grid adapter's items with a received list, substituting a single sample entry
 * when the list is null or empty.
 */
package app.ad.dialog.state;

import app.audio.AudioFileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListDataConsumer implements io.reactivex.functions.Consumer {

    public final HomeFragment homeFragment;

    public ListDataConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(Object o) throws IOException {
        List data = (List) o;
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() == 0) {
            // A non-null empty list received here is modified in place by this add.
            data.add(AudioFileUtils.createSampleEntity());
        }
        // Without an adapter the data is dropped.
        if (homeFragment.gridAdapter != null) {
            homeFragment.gridAdapter.list.clear();
            homeFragment.gridAdapter.list.addAll(data);
            homeFragment.gridAdapter.notifyDataSetChanged();
        }
    }
}
