/*
 * Lists audio files from a source chosen by sourceType. Source 0 uses the app's database records,
 * 1 and 2 scan another app's folder by package name, 4 scans a fixed recorder folder, and any
 * other value queries device media. Each row button gets one of four listeners, picked by
 * listenerType. For sources 1 and 2, durations are probed one file at a time with MediaPlayer and
 * collected in durations. handleMessage then copies them into the rows and refreshes the list.
 */
package app.audio.list;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import app.audio.AudioFileUtils;
import app.base.fragment.BaseFragment;
import app.databinding.FragmentAudioFileBinding;
import app.util.FileScanUtil;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import main.filelibrary.DrawableDividerDecoration;
import com.lb.recordIdentify.web.R;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioSourceFragment extends BaseFragment implements Handler.Callback {

    /**
     * Read in loadAudios: 0, 1, 2 and 4 pick a source, and any other value falls through to the
     * media query.
     */
    public int sourceType;
    /**
     * Values 1 to 4 pick the row listener in initView; any other value leaves the adapter's
     * listener null.
     */
    public int listenerType;
    public ResultCallback resultCallback;
    public FragmentAudioFileBinding binding;
    public AudioCutAdapter adapter;
    public Handler handler;
    /**
     * Keyed by file path; only rows whose path has an entry get their duration replaced in
     * handleMessage.
     */
    public Map<String, Integer> durations = new HashMap<>();

    public AudioSourceFragment() {
    }

    /**
     * The callback passed here is replaced in initView by the host activity cast to
     * ResultCallback.
     */
    public AudioSourceFragment(int sourceType, int listenerType, ResultCallback resultCallback) {
        this.sourceType = sourceType;
        this.listenerType = listenerType;
        this.resultCallback = resultCallback;
        Bundle args = new Bundle();
        args.putInt("sourceType", sourceType);
        args.putInt("listenerType", listenerType);
        setArguments(args);
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    // Static accessors used by the fragment's listener classes.
    public static void callPlayPaths(AudioSourceFragment fragment, List list) {
        fragment.playPaths(list);
    }

    public static AudioCutAdapter getAdapter(AudioSourceFragment fragment) {
        return fragment.adapter;
    }

    public static FragmentAudioFileBinding getBinding(AudioSourceFragment fragment) {
        return fragment.binding;
    }

    public static Map getDurations(AudioSourceFragment fragment) {
        return fragment.durations;
    }

    public static ResultCallback getResultCallback(AudioSourceFragment fragment) {
        return fragment.resultCallback;
    }

    public static int getSourceType(AudioSourceFragment fragment) {
        return fragment.sourceType;
    }

    public static List callToLocalAudios(AudioSourceFragment fragment, List list) {
        return fragment.toLocalAudios(list);
    }

    // Loads the audio list for the selected source; for sources 1 and 2 the durations are probed as well.
    public static void loadAudios(AudioSourceFragment fragment) {
        int sourceType = fragment.sourceType;
        List list;
        // Database records become LocalAudio rows whose paths sit under the app's audio directory.
        if (sourceType == 0) {
            list = fragment.toLocalAudios(AudioFileDao.findUserAllAudioFile());
        } else if (sourceType != 1 && sourceType != 2) {
            if (sourceType == 4) {
                list = FileScanUtil.scanAudioFiles(Environment.getExternalStorageDirectory() + "/MIUI/sound_recorder");
            } else {
                list = FileScanUtil.queryLocalAudios(fragment.getContext());
            }
        } else {
            if (fragment.sourceType == 1) {
                list = FileScanUtil.scanAudioInFolder(fragment.getContext(), "com.tencent.mm", FileScanUtil.microMsgDownloadPath);
            } else {
                list = FileScanUtil.scanAudioInFolder(fragment.getContext(), "com.tencent.mobileqq", FileScanUtil.qqRecvPath);
            }
            // Probing starts before the list is passed on, so the first refresh can come before or
            // after AudioListCallback receives the rows.
            List<String> paths = new ArrayList<>();
            for (LocalAudio audio : (List<LocalAudio>) list) {
                paths.add(audio.path);
            }
            fragment.playPaths(paths);
        }
        // just wraps a list that is already built, so the scan runs on the calling thread and only
        // delivery to AudioListCallback moves to the main thread.
        Observable.just(list).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AudioListCallback(fragment));
    }

    @Override
    public void initView() {
        this.binding = (FragmentAudioFileBinding) super.binding;
        // A page that the system recreates gets its source and row mode back from the arguments,
        // and hands results to the screen that shows it.
        this.sourceType = getArguments().getInt("sourceType");
        this.listenerType = getArguments().getInt("listenerType");
        // A host activity that does not implement ResultCallback makes this cast throw.
        this.resultCallback = (ResultCallback) getActivity();
        // The handler uses the looper of the thread running initView and sends its messages to
        // handleMessage.
        handler = new Handler(this);
        adapter = new AudioCutAdapter(listenerType);
        if (listenerType == 1) {
            adapter.listener = playItemListener;
        } else if (listenerType == 2) {
            adapter.listener = shareItemListener;
        } else if (listenerType == 3) {
            adapter.listener = cutItemListener;
        } else if (listenerType == 4) {
            adapter.listener = moreItemListener;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // vertical
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        binding.recyclerView.setAdapter(adapter);

        // The permission outcome goes to PermissionCallback with this fragment.
        new XXPermissions(getActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new PermissionCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the handler cleared, playPaths sends no final message once the fragment is
        // destroyed.
        handler = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The adapter is null until initView runs, and a message arriving earlier is ignored.
        if (adapter != null) {
            for (LocalAudio item : adapter.list) {
                Integer duration = durations.get(item.path);
                if (duration != null) {
                    item.duration = duration;
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Returning false lets the plain Handler fall through to its own handleMessage, which does
        // nothing.
        return false;
    }

    /**
     * Probes one path per call and passes the rest on. When the list is empty, message 0 is sent
     * instead, which triggers the row refresh.
     */
    public final void playPaths(List<String> paths){
        if (paths.isEmpty()) {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            return;
        }
        // The prepared listener receives the full list, so continuing with the remaining paths is
        // up to it.
        String path = paths.get(0);
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new DurationPreparedListener(this, path, mediaPlayer, paths));

        // If setDataSource throws, this path is skipped and the rest are probed.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            // A copy of the tail is probed next: if "a" fails in [a, b, c], the next call probes
            // [b, c]. Each failure in a row adds a stack frame.
            playPaths(new ArrayList<>(paths.subList(1, paths.size())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_file;
    }

    /**
     * These initializers run at construction, before initView, so every listener exists when one
     * is chosen.
     */
    public View.OnClickListener playItemListener = new AudioPlayClickListener(this);

    public View.OnClickListener shareItemListener = new AudioSendClickListener(this);

    public View.OnClickListener cutItemListener = new AudioDeleteClickListener(this);

    public View.OnClickListener moreItemListener = new AudioShareClickListener(this);

    public Runnable loadRunnable = new LoadAudioFilesTask(this);

    /**
     * Stored sizes, durations and creation times are copied as they are, and each path joins the
     * audio directory and the stored name with "/".
     */
    public final List<LocalAudio> toLocalAudios(List<AudioFileEntity> entiries){
        List<LocalAudio> audios = new ArrayList<>();
        for (AudioFileEntity entry : entiries) {
            LocalAudio audio = new LocalAudio();
            audio.song = entry.getFilePath();
            audio.path = AudioFileUtils.getAudioDir() + "/" + entry.getFilePath();
            audio.size = entry.getFileSize();
            audio.duration = entry.getDuration();
            audio.modifiedTime = entry.getCreateTime();
            audios.add(audio);
        }
        return audios;
    }
}
