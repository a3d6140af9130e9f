/*
 * RecyclerView adapter that shows audio file entities as rows with a name, an info line, a
 * selection icon, a right-side control and a source label. The int type fixed at construction
 * picks the row mode: 1 shows a more icon, 2 shows each selected file's join index, 3 shows a
 * fixed action text styled as a button, and any other value shows neither. Each holder's more view
 * reports clicks through FileItemClickListener to the listener. setData refills the held list in
 * place, so the list given to the constructor is shared and changed.
 */
package main.filelibrary;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.ui.progress.ProgressListener;
import app.util.DimenUtils;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import java.io.File;
import java.util.List;

public class FileLibraryAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference, then cleared and refilled by setData, so it must be mutable and non-null.
     */
    public List<AudioFileEntity> list;
    public int type;
    /**
     * Read only in onCreateViewHolder, so it must be assigned before rows are created; holders
     * made earlier keep the old value.
     */
    public ProgressListener listener;


    /**
     * Consulted only in type 1 mode, where it shows or hides the more icon.
     */
    public boolean showMoreRight = true;
    /** Set when the list was changed by a bulk selection action. */
    public boolean dataChanged;

    public FileLibraryAdapter(List<AudioFileEntity> list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<AudioFileEntity> data) {
        // data must be a different list from the held one, because clear runs before addAll would
        // copy it.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        FileViewHolder fileViewHolder = (FileViewHolder) holder;

        int size = list.size();

        // background level of the label drawable, -1 leaves it unchanged
        int levl = 4;
        String label = "";
        // Positions at or beyond the list size render an invisible placeholder instead of reading
        // the list.
        if (pos < size) {
            fileViewHolder.itemView.setVisibility(View.VISIBLE);
            AudioFileEntity fileEntity = list.get(pos);
            int t = type;

            fileViewHolder.fileName.setText(fileEntity.getFilePath());

            StringBuffer infoStr = new StringBuffer();
            infoStr.append(TimeUtils.formatDate(fileEntity.getCreateTime()));

            // A stored size of zero or less falls back to measuring the file named by filePath
            // inside the audio directory.
            if (fileEntity.getFileSize() > 0) {
                infoStr.append("  ");
                infoStr.append(AppUtils.formatSize(fileEntity.getFileSize()));
            } else {
                infoStr.append("  ");
                infoStr.append(AppUtils.getSize(new File(AudioFileUtils.getAudioDir(), fileEntity.getFilePath()).getAbsolutePath()));
            }

            // Duration is appended only when positive, so rows without one show just the date and
            // size.
            if (fileEntity.getDuration() > 0) {
                infoStr.append("  ");
                infoStr.append(TimeUtils.formatDuration(fileEntity.getDuration()));
            }

            fileViewHolder.timeText.setText(infoStr.toString());

            // The selection icon appears only in selecting mode, and then shows the selected or
            // unselected drawable according to isSelected.
            if (fileEntity.isSelecting()) {
                fileViewHolder.selected.setVisibility(View.VISIBLE);
                if (fileEntity.isSelected()) {
                    fileViewHolder.selected.setImageDrawable(UiHandler.getDrawable(R.drawable.selected));
                } else {
                    fileViewHolder.selected.setImageDrawable(UiHandler.getDrawable(R.drawable.unselected));
                }
            } else {
                fileViewHolder.selected.setVisibility(View.GONE);
            }

            if (t == 1) {
                if (showMoreRight) {
                    fileViewHolder.moreRightIcon.setVisibility(View.VISIBLE);
                } else {
                    fileViewHolder.moreRightIcon.setVisibility(View.GONE);
                }
                fileViewHolder.moreRightText.setVisibility(View.GONE);
            } else if (t == 2) {
                fileViewHolder.moreRightIcon.setVisibility(View.GONE);
                if (fileEntity.isSelected()) {
                    fileViewHolder.moreRightText.setVisibility(View.VISIBLE);
                    // Prefixing an empty string turns the int join index into text; setText(int)
                    // would treat the number as a resource id.
                    fileViewHolder.moreRightText.setText("" + fileEntity.getJoinIndex());
                } else {
                    fileViewHolder.moreRightText.setVisibility(View.GONE);
                    // Cleared as well as hidden, so a recycled row never shows another file's
                    // index.
                    fileViewHolder.moreRightText.setText("");
                }


            } else if (t == 3) {
                fileViewHolder.moreRightIcon.setVisibility(View.GONE);
                fileViewHolder.moreRightText.setVisibility(View.VISIBLE);

                // Type 3 restyles the right text into a centered button with its own size, text
                // size, background and colour, and sets all of them again on every bind.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fileViewHolder.moreRightText.getLayoutParams();
                lp.width = UiHandler.dp2px(DimenUtils.getDimenDp(R.dimen.dp_70));
                lp.height = UiHandler.dp2px(DimenUtils.getDimenDp(R.dimen.dp_20));
                fileViewHolder.moreRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.getDimenSp(R.dimen.sp_12));
                fileViewHolder.moreRightText.setBackground(UiHandler.getDrawable(R.drawable.shape_racrage_blue_2_radiu));
                fileViewHolder.moreRightText.setTextColor(IApplication.instance.getResources().getColor(R.color.color_3A4AFB));
                fileViewHolder.moreRightText.setGravity(Gravity.CENTER);
                fileViewHolder.moreRightText.setText("开始分割");

            } else {
                fileViewHolder.moreRightIcon.setVisibility(View.GONE);
                fileViewHolder.moreRightText.setVisibility(View.GONE);
            }

            //type标注
            if (fileEntity.getIsImport()) {
                // Imported files always get this label and level 3, whatever their audio file
                // type.
                label = "导入";
                levl = 3;
            } else {
                // Example: audio file type 1 gives its label and level 2, type 2 keeps the
                // starting level 4, type 3 sets a label but level -1, and unknown types get no
                // label and -1, which leaves the background level as it was last set on this
                // recycled view.
                switch (fileEntity.getAudioFileType()) {
                    case 1:
                        label = "转文字";
                        levl = 2;
                        break;
                    case 2:
                        label = "录音机";
                        break;
                    case 3:
                        label = "格式转换";
                        levl = -1;
                        break;
                    case 4:
                        label = "转语音";
                        levl = 5;
                        break;
                    case 5:
                        label = "转音频";
                        levl = 6;
                        break;
                    case 6:
                        label = "裁剪";
                        levl = 7;
                        break;
                    case 7:
                        label = "合并";
                        levl = 1;
                        break;
                    case 8:
                        label = "分割";
                        levl = 8;
                        break;
                    default:
                        levl = -1;
                        break;
                }
            }

            // Modes 2 and 3 always hide the label; other modes hide it only when no label text was
            // chosen.
            if (t != 2 && t != 3) {
                if (TextUtils.isEmpty(label)) {
                    fileViewHolder.labelText.setVisibility(View.GONE);
                } else {
                    fileViewHolder.labelText.setVisibility(View.VISIBLE);
                    fileViewHolder.labelText.setText(label);
                }
            } else {
                fileViewHolder.labelText.setVisibility(View.GONE);
            }

            if (levl != -1) {
                // The level is applied even when the label is hidden, and getBackground must
                // return non-null, so the label view needs a background in the layout.
                fileViewHolder.labelText.getBackground().setLevel(levl);
            }

        } else {
            // INVISIBLE rather than GONE keeps the row's space in the list.
            fileViewHolder.itemView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_library, parent, false);
        return new FileViewHolder(v, listener);
    }


    /**
     * An inner class so it can hand the enclosing adapter to its click listener; it looks up each
     * row view once, when created.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileName;
        public final TextView timeText;
        public final ImageView selected;
        public final ImageView moreRightIcon;
        public final TextView moreRightText;
        public final TextView labelText;
        public final View more;

        public FileViewHolder(View itemView, ProgressListener listener) {
            super(itemView);

            fileName = (TextView) itemView.findViewById(R.id.tv_item_file_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_item_file_time);
            selected = (ImageView) itemView.findViewById(R.id.iv_item_selected);
            moreRightIcon = (ImageView) itemView.findViewById(R.id.iv_more_right);
            moreRightText = (TextView) itemView.findViewById(R.id.tv_more_right);
            labelText = (TextView) itemView.findViewById(R.id.tv_audio_label);
            more = itemView.findViewById(R.id.rl_item_more);
            // Only the more view gets a click listener here; taps elsewhere on the row are not
            // handled by this holder.
            more.setOnClickListener(new FileItemClickListener(this, FileLibraryAdapter.this, listener));
        }
    }

}
