/*
 * Backs a RecyclerView of translation entries held in a list of VoiceTranBean, persisted through
 * VoiceTranDao. Each bean's type picks the layout: 1 gives the left bubble, anything else the
 * right. addItem stamps the current user's id, appends the bean, notifies and inserts it into the
 * database. removeItem drops it from the list and database, deletes its speech file and rebinds
 * everything. Each holder handles its own delete and speech clicks and reaches the activity by
 * casting the shared listener to TtsPlayCallback, so that listener must be one.
 */
package app.recognize.translator.player;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pay.callback2.AppUtils;
import app.recognize.translator.TtsPlayCallback;
import app.util.UiHandler;
import app.audio.AudioFileUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceTranAdapter extends RecyclerView.Adapter {

    /**
     * List order is display order; holders index into it with the position recorded at bind time.
     */
    public List<VoiceTranBean> items = new ArrayList<VoiceTranBean>();
    /**
     * Copied into each holder during binding; when null, delete, speech playback and the item menu
     * do nothing.
     */
    public ItemActionListener listener;


    /**
     * An out-of-range position throws from List.remove before the database is touched.
     */
    public VoiceTranBean removeItem(int pos) {
        VoiceTranBean item = this.items.remove(pos);
        VoiceTranDao.del(item);
        // Only entries with an utterance id have a synthesized audio file to delete.
        if (!TextUtils.isEmpty(item.getUtteranceId())) {
            AppUtils.deleteFile(AudioFileUtils.getTtsFilePath(item.getUtteranceId()));
        }
        // A full rebind refreshes the position tags of later rows, which all shift down by one
        // after the removal.
        notifyDataSetChanged();
        return item;
    }

    /**
     * Returns null at or past the end; a negative position still throws.
     */
    public VoiceTranBean getItem(int pos) {
        if (pos >= items.size()) return null;
        return items.get(pos);
    }

    /**
     * Example: with three items the new one lands at index 3 and notifyItemInserted(3) is sent
     * before the database insert.
     */
    public void addItem(VoiceTranBean item) {
        UserInfor user = IApplication.instance.getUserInfor();
        // The user id is set only when someone is logged in; otherwise the bean keeps whatever id
        // it had.
        if (user != null) item.setUserId(user.getId());
        this.items.add(item);
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(items.size() - 1, items.size());
        VoiceTranDao.insert(item);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This type is what onCreateViewHolder receives to choose the layout.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates VoiceTranHolder.
        VoiceTranAdapter.VoiceTranHolder viewHolder = (VoiceTranAdapter.VoiceTranHolder) holder;
        VoiceTranBean item = items.get(position);
        viewHolder.item = item;
        viewHolder.listener = listener;
        viewHolder.srcText.setText(item.getSrcTx());
        viewHolder.tranText.setText(item.getTranTx());
        // The tag records the bind-time position, which onClick reads to know which entry to
        // delete.
        viewHolder.deleteButton.setTag(position);
        viewHolder.deleteButton.setOnClickListener(viewHolder);
        viewHolder.speechButton.setTag(position);
        viewHolder.speechButton.setOnClickListener(viewHolder);

        // The speech button is hidden when there is no audio to play or while the entry is marked
        // as TTSing.
        if (TextUtils.isEmpty(item.getUtteranceId()) || item.isTTSing()) {
            viewHolder.speechButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.speechButton.setVisibility(View.VISIBLE);
        }
        viewHolder.contentLayout.setTag(position);
        // A new long-click listener is created on every bind.
        viewHolder.contentLayout.setOnLongClickListener(new ItemLongClickListener(viewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 uses the left layout; every other type uses the right one.
        if (viewType == 1) {
            return new VoiceTranAdapter.VoiceTranHolder(UiHandler.inflate(parent.getContext(), R.layout.item_voice_tran_left, parent));
        }

        return new VoiceTranAdapter.VoiceTranHolder(UiHandler.inflate(parent.getContext(), R.layout.item_voice_tran_right, parent));

    }

    /**
     * Binds one entry's views and acts as the click handler for its delete and speech buttons.
     */
    public class VoiceTranHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView srcText;
        public final TextView tranText;
        public final ImageView deleteButton;
        public final RelativeLayout contentLayout;
        public final ImageView speechButton;
        public VoiceTranBean item;
        /**
         * Created once per holder and reused whenever a delete click hides the button.
         */
        public Runnable hideDeleteRunnable;
        public ItemActionListener listener;

        public VoiceTranHolder(View itemView) {
            super(itemView);
            this.hideDeleteRunnable = new DeleteHideRunnable(this);
            this.srcText = itemView.findViewById(R.id.tv_tranfer_srctx);
            this.tranText = (TextView) itemView.findViewById(R.id.tv_tranfer_tx);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_del_item);
            this.contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            this.speechButton = (ImageView) itemView.findViewById(R.id.iv_speech_tranfer_tx);

        }

        public static ImageView getDeleteButton(VoiceTranAdapter.VoiceTranHolder holder) {
            return holder.deleteButton;
        }

        /**
         * Does nothing without a listener; a listener that is not a TtsPlayCallback throws
         * ClassCastException.
         */
        public static void onContentLongPress(VoiceTranAdapter.VoiceTranHolder holder, View view) {
            if (holder.listener != null) {
                VoiceTranslatorActivity.showItemMenuFor(((TtsPlayCallback) holder.listener).activity, view);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the delete and speech buttons are registered with this handler.
            switch (v.getId()) {
                case R.id.iv_del_item:
                    int position = (Integer) v.getTag();
                    // The hide is queued on the button, so it runs after this click and the
                    // removal below.
                    deleteButton.post(hideDeleteRunnable);
                    if (listener != null) {
                         // Removal goes through the activity's adapter, using the position tagged
                         // at bind time.
                         VoiceTranslatorActivity.getAdapter(((TtsPlayCallback) listener).activity).removeItem(position);
                    }
                    break;

                case R.id.iv_speech_tranfer_tx:
                    if (listener != null) {
                        // item is the entry bound last, so the request targets the row as
                        // currently shown.
                        String utteranceId = item.getUtteranceId();
                        ((TtsPlayCallback) listener).addPlayFile(utteranceId);
                    }
                    break;
            }
        }
    }
}
