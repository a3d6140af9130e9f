/*
 * Drives the screen for one saved audio file: it plays the file, shows and edits its recognized
 * text, and exports or shares the audio or the text. The constructor loads the entity from the
 * intent extras and refreshes it from the database. It then calls loadAudio, which starts remote
 * transcription (on the file itself or on a cached PCM copy) or first converts the audio with
 * ffmpeg; onMessage then calls loadAudio again with the PCM path. Player, recognizer and
 * transcriber callbacks all write into observable fields of binding.recordModel, and text goes to
 * AudioFileDao once canSave is set. The constructor registers with EventBus, so onDestroy must run
 * to unregister and to release the player, recognizer, converter and transcriber.
 */
package app.asr.file;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.AliFileHttpTranscriber;
import com.lb.recordIdentify.aliRecord.AliFileTranscriber;
import com.lb.recordIdentify.aliRecord.entity.RecogEntity;
import com.lb.recordIdentify.aliRecord.entity.TranscriberFile;
import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.bean.request.TransformFileRequest;
import com.lb.recordIdentify.bean.tag.TransformFileTag;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;
import com.umeng.analytics.MobclickAgent;

import common.text.StringUtils;
import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.audio.ffmpeg.ConvertListener;
import app.audio.ffmpeg.FfmpegConverter;
import app.analytics.EventTracker;
import app.base.model.BaseViewModel;
import app.databinding.WaveEditBinding;
import app.event.DownloadMessage;
import app.event.TypedMessage;
import app.network.HttpRequestManager;
import app.recognize.RecogController;
import app.thread.ThreadPools;
import app.translate2.TranslateManager;
import app.util.FileNavigator;
import app.util.TimeUtils;
import app.util.UiHandler;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频转全文、文件转写的p层
 */
public class AsrFilePresenter extends BaseViewModel implements ConvertListener, MediaPlayerHelper.PlayerListener, RecogController.RecogListener,
        AliFileHttpTranscriber.IFileTranscriber {
    /**
     * Path last handed to loadAudio; after conversion it is the temp PCM path, which TypedMessage
     * type 21 transcribes again, while the player keeps the path it was created with.
     */
    public String audioPath;
    /**
     * Also cast to Activity for the intent extras and to ASRFileActivity for sharing, so it must
     * be that activity.
     */
    public AsrFileProgressListener listener;
    public WaveEditBinding binding;
    public MediaPlayerHelper player;
    public boolean paused;
    /**
     * Cleared whenever the displayed text is replaced by a recognition result or a user edit.
     */
    public StringBuffer recogTx;
    public RecogController recognizer;
    /**
     * Gates automatic transcription in loadAudio; the constructor forces it true for file types 1
     * and -1 or when a preference keyed by the file path is true.
     */
    public boolean autoRecog;
    /**
     * Keeps convertAudio to one ffmpeg conversion at a time; onError and onMessage clear it.
     */
    public boolean converting = false;
    /**
     * Set once token verification starts, so initTranscriber doesn't start a second one; while
     * set, onStatusChanged leaves statusText alone. onDestroy resets it.
     */
    public boolean initializing = false;
    public AudioFileEntity audioEntity;
    /**
     * Until true, onRecogResult shows results without writing them to the database; stored text,
     * TypedMessage type 2 or a successful recognition event type 5 sets it.
     */
    public boolean canSave;
    public AliFileHttpTranscriber fileTranscriber;
    /**
     * Read from the extras; when true, loadAudio transcribes again even if the entity already has
     * text, though autoRecog must still be true.
     */
    public boolean autoTranscriber;
    public String newFileName;//重命名之后的文件名
    /**
     * Together with editReported, makes each analytics event fire at most once per presenter.
     */
    public boolean renameReported;
    public boolean editReported;

    /**
     * Precondition: listener is an Activity whose intent carries the extras. With no extras or no
     * entity JSON, audioEntity stays null and all setup below is skipped.
     */
    public AsrFilePresenter(AsrFileProgressListener listener, WaveEditBinding binding, boolean autoRecog,FileCallback callback) {
        this.listener = listener;
        this.binding = binding;
        this.autoRecog = autoRecog;
        recogTx = new StringBuffer();
        // Paired with unregister in onDestroy; otherwise EventBus keeps delivering to, and
        // holding, this presenter.
        EventBus.getDefault().register(this);
        Bundle bundle = ((Activity) listener).getIntent().getExtras();
        if (bundle != null) {
            String jsonString = bundle.getString("audioEntity");
            autoTranscriber = bundle.getBoolean("autoTranscriber");
            if (!TextUtils.isEmpty(jsonString)) {
                AudioFileEntity audioFile = AppUtils.fromJson(jsonString, AudioFileEntity.class);
                // Only an entity with a database id is reloaded, so stale JSON fields are
                // replaced; if the lookup returns null, audioEntity becomes null and setup is
                // skipped.
                if (audioFile != null && audioFile.getId() != null) {//获取数据库更新数据
                    audioFile = AudioFileDao.findEntityById(audioFile.getId());
                }
                audioEntity = audioFile;
            }
        }

        if (audioEntity != null) {
            // App-wide preference keyed by the file path, default false.
            boolean vip = (boolean) AppUtils.getPreference(IApplication.instance, audioEntity.getFilePath(), false);
            // Example: flag false, file type 0, preference false leaves it false; type 1, type -1
            // or a true preference makes it true.
            this.autoRecog = this.autoRecog || 1 == audioEntity.getAudioFileType() || (-1 == audioEntity.getAudioFileType()) || vip;
            String audioPath = AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath();
            // Runs before the layout fields below, so recogText set by loadAudio is already there
            // when recogCount is computed from it.
            loadAudio(audioPath);//加载播放

            AsrFileLayoutHelper record = this.binding.recordModel;
            record.fileName.set(getFileName());
            record.fileNameVisible.set(true);
            record.autoRecogChecked.set(isAutoRecog());
            record.currentTimeText.set(TimeUtils.formatDuration(0));
            record.statusText.set("");
            String value = record.recogText.get();
            // A null text counts as 0 characters.
            record.recogCount.set(value != null ? value.length() : 0);
            int i = audioEntity.getAudioFileType();
            String type = i + "";
            // Reports the file type as a string parameter of an analytics event.
            MobclickAgent.onEventObject(IApplication.instance, "AsrFileType", EventTracker.getInstance().buildParams(type));

        }

    }

    /**
     * Switches the sound output; true means the speaker, which is also the answer with no player.
     */
    public boolean isPlaybackFinished() {
        return player == null || player.toggleMute();
    }

    /**
     * Sets BTN_STATE_TRANSFORMED, cancels every queued request tagged CANCEL_TRANSFER, re-enables
     * transcription and clears the translated text.
     */
    public void cancelTransfer() {
        setButtonState(BTN_STATE_TRANSFORMED);
        HttpRequestManager.getInstance().requestQueue.cancelAll(CANCEL_TRANSFER);
        binding.recordModel.transcribeEnabled.set(true);
        binding.recordModel.transText.set("");
    }


    /**
     * 初始化文件转写
     *
     * @param path
     */
    public final void initTranscriber(String path) {
        // Check-then-set, so repeat calls while verification is pending do nothing;
        // AuthTokenCallback receives the path to transcribe.
        if (!initializing) {
            listener.onTitleAction("初始化中");
            AliFileHttpTranscriber.verify(new AuthTokenCallback(this, path));
            initializing = true;
        }
    }

    /**
     * 音频转PCM再进行播放和文字识别
     */

    public void convertAudio() {
        // Needs a non-null audioEntity. Conversion starts only when the format can't be
        // transcribed directly and no cached PCM file exists; otherwise the call does nothing.
        if (!AliFileTranscriber.isSupportFile(AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath()) && !AppUtils.fileExistsAt(audioEntity.getTempPcmPath())) {
            // converting is set before the asynchronous conversion ends, so repeat calls are
            // ignored until onError or onMessage clears it.
            if (converting) {
                return;
            }
            converting = true;
            FfmpegConverter.getInstance().convertToPcm(audioEntity.getFilePath(), this);
        }
    }

    /**
     * 复制文件到语音文字当中
     */
    public void copyToExternal() {
        // Target in the Lywz directory keeps the same name unless a file there already has it.
        File file = new File(AudioFileUtils.getLywzDir(), audioEntity.getFilePath());
        if (file.exists()) {
            // Splits at the first dot, so "a.b.mp3" gives name "a" and extension ".b.mp3" for the
            // new-name lookup.
            int index = audioEntity.getFilePath().indexOf('.');
            String ext = audioEntity.getFilePath().substring(index);
            String name = audioEntity.getFilePath().substring(0, index);
            String file2Name = AppUtils.getNewFileName(name, ext, 0);
            file = new File(AudioFileUtils.getLywzDir(), file2Name);
        }
        File file1 = new File(AudioFileUtils.getAudioDir(), audioEntity.getFilePath());
        // Copies asynchronously from the audio directory; AudioExportListener receives the
        // outcome.
        AppUtils.copyFileAsync(file1, file, new AudioExportListener(this));
    }

    public AudioFileEntity getAudioEntity() {
        return audioEntity;
    }

    /**
     * Null and empty text both count as no text.
     */
    public boolean hasRecogText() {
        return !TextUtils.isEmpty(binding.recordModel.recogText.get());
    }


    /**
     * Sends command 5 before release, then nulls the field, so sendRecogCommand then does nothing
     * and isRecognizing returns false.
     */
    public void releaseRecognizer() {
        if (recognizer != null) {
            recognizer.dispatchCommand(5);
            recognizer.release();
            recognizer = null;
        }
    }

    public final void saveRecogText() {
        StringUtils.prefix("识别结束保存文字").append(binding.recordModel.recogText.get()).toString();
        // Copies the displayed text into the entity and writes it; does nothing without an entity.
        if (audioEntity != null) {
            audioEntity.setRecogTx(binding.recordModel.recogText.get());
            audioEntity.toString();
            AudioFileDao.updateEntity(audioEntity);
        }
    }

    /**
     * Action 1 copies to the Lywz directory and action 2 shares. When the format differs, ffmpeg
     * converts first and ExportCallback finishes the job with the same action and shareType.
     */
    public void openOrCopyFile(int shareType, int action, String suffix) {
        // Compared against the lowercased suffix: suffix "MP3" with "x.mp3" needs no conversion,
        // but with "x.wav" it does. Any action other than 1 or 2 leaves destDir null.
        if (!audioEntity.getFilePath().endsWith(suffix.toLowerCase())) {
            String destDir = null;
            if (action == 1) {
                destDir = AudioFileUtils.getLywzDir();
            }
            if (action == 2) {
                destDir = AudioFileUtils.getShareDir();
            }
            listener.showTranscodingDialog();
            //文件转码

            String filePath = AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath();
            FfmpegConverter.getInstance().convertAudioFormat(filePath, suffix, destDir, new ExportCallback(this,action,shareType));
            return;
        }

        // Same format: the original file in the audio directory is shared or copied as is.
        if (action == 2) {
            String audioFilePath = AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath();
            shareFile(shareType, audioFilePath);
        }
        if (action == 1) {
            copyToExternal();
        }
    }

    /**
     * Cuts at the last dot, so "rec.2.mp3" gives "rec.2"; the path is expected to contain a dot.
     */
    public String getFileName() {
        if (audioEntity != null) {
            String filePath = audioEntity.getFilePath();
            int index = filePath.lastIndexOf(".");
            return filePath.substring(0, index);
        }
        return null;
    }


    public final void shareFile(int shareType, String path) {
        // Requires listener to be an ASRFileActivity.
        FileNavigator.openFile((ASRFileActivity) listener, path, shareType);
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Type 1 rewinds and any other value fast-forwards; does nothing without a player.
     */
    public void controlPlayback(int type) {
        if (player == null) {
            return;
        }
        if (type == 1) {
            player.rewind();
        } else {
            player.fastForward();
        }
    }

    public void seekPlayer(int mesc) {
        if (player != null) {
            player.seekTo(mesc);
        }
    }

    @Override
    public void onPositionChanged(long pos) {
        // onTimeUpdate sets the seek bar maximum to the total duration, so the position shares its
        // unit.
        binding.recordModel.currentTimeText.set(TimeUtils.formatDuration(pos));
        binding.seekBar.setProgress((int) pos);
    }

    /**
     * Replaces the displayed text rather than appending to it; the text reaches the database only
     * once canSave is true.
     */
    public void onRecogResult(String recognizeResult) {
        if (recogTx != null) {
            recogTx.setLength(0);
        }
        binding.recordModel.recogText.set(recognizeResult);
        binding.recordModel.recogCount.set(recognizeResult.length());
        listener.refreshView();
        if (canSave) {
            saveRecogText();
        }
    }

    @Override
    public void onVisualizerData(byte[] waveform) {
    }

    @Override
    public void onStatusChanged(int status) {
        // Statuses 0, 1, 3 and 4 show the start icon and status 2 the pause icon, matching
        // togglePlay, which pauses on status 2.
        switch (status) {
            case 0:
            case 1:
                binding.recordModel.playerIcon.set(R.drawable.start_record_cp_2);
                // Status texts are not written while initializing is true.
                if (!initializing) {
                    binding.recordModel.statusText.set("开始播放");

                }
                // With text present, edit mode is switched on, the cursor moved to the end and the
                // editor focused.
                if (TextUtils.isEmpty(binding.recordModel.recogText.get())) {
                    binding.recordModel.editMode.set(false);
                } else {
                    binding.recordModel.editMode.set(true);
                    binding.slideEdit.setSelection(binding.recordModel.recogText.get().toString().length());
                    binding.slideEdit.setFocusable(true);
                    binding.slideEdit.setFocusableInTouchMode(true);
                    binding.slideEdit.requestFocus();
                    // Hides the soft keyboard right after requesting focus, so the editor is
                    // active without the keyboard showing.
                    InputMethodManager inputManager = (InputMethodManager) IApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(binding.slideEdit.getWindowToken(), 0);

                }
                break;
            case 2:
                binding.recordModel.playerIcon.set(R.drawable.pause_record_cp_2);
                if (!initializing) {
                    binding.recordModel.statusText.set("正在播放");
                }
                break;
            case 3:
                binding.recordModel.playerIcon.set(R.drawable.start_record_cp_2);
                if (!initializing) {
                    binding.recordModel.statusText.set("播放结束");
                }
                break;
            case 4:
                binding.recordModel.playerIcon.set(R.drawable.start_record_cp_2);
                if (!initializing) {
                    binding.recordModel.statusText.set("播放错误");
                }
                break;
        }
    }


    public void onPause() {
        // Pauses only in status 2 and sends command 4 only when recogStatus is 2; other states are
        // left alone.
        if (player != null && player.status == 2) {
            player.pause();
        }
        if (recognizer != null && recognizer.recogStatus == 2) {
            sendRecogCommand(4);
        }
    }

    public boolean isRecognizing() {
        return recognizer != null && recognizer.recogStatus == 2;
    }

    public void sendRecogCommand(int command) {
        if (recognizer != null) {
            recognizer.dispatchCommand(command);
        }
    }

    /**
     * Speed goes to the player only if one exists, but the label is always updated.
     */
    public void applyBean(CommonDataBean bean) {
        if (player != null) {
            player.setSpeed2(bean.getSpeed());
        }
        binding.recordModel.speedText.set(bean.getName());
    }


    public void onTextEdited(String text) {
        // Only in edit mode does the text reach the recognizer, the display and the database; the
        // save button follows non-empty text in every mode.
        if (binding.recordModel.editMode.get()) {
            if (recognizer != null) {
                recognizer.setRecogText(text);
            }
            if (recogTx != null) {
                recogTx.setLength(0);
            }
            binding.recordModel.recogText.set(text);
            binding.recordModel.recogCount.set(text.length());
            saveRecogText();
            // The first edit is reported once per presenter.
            if (!editReported) {
                EventTracker.getInstance().reportAsrFile("editcontent");
                editReported = true;
            }
        }
        if (!TextUtils.isEmpty(text)) {
            binding.recordModel.saveEnabled.set(true);
        } else {
            binding.recordModel.saveEnabled.set(false);
        }
    }

    /**
     * Type 2 exports recognized text, 3 the translation and 4 both under headings. Any other type
     * leaves the buffer empty and returns. A null field appends the literal "null", so it does not
     * count as empty.
     */
    public void exportText(int shareType, int action, int type, String suffix) {

        StringBuffer stringBuffer = new StringBuffer();
        if (type == 2) {
            stringBuffer.append(binding.recordModel.recogText.get());
        } else if (type == 3) {
            stringBuffer.append(binding.recordModel.transText.get());
        } else if (type == 4) {
            stringBuffer.append("识别文字：");
            stringBuffer.append("\n");
            stringBuffer.append(binding.recordModel.recogText.get());
            stringBuffer.append("\n");
            stringBuffer.append("翻译文字：");
            stringBuffer.append("\n");
            stringBuffer.append(binding.recordModel.transText.get());
        }

        if (stringBuffer.length() == 0) {
            return;
        }
        // Case-sensitive match: only exactly "TXT" writes a local text file; every other suffix
        // goes to the server.
        if (TextUtils.equals(suffix, "TXT")) {
            // Always written to a temp file first. Action 1 writes a second copy to the Lywz
            // directory with its own timestamped name, and action 2 opens the temp file for
            // sharing.
            String tempPath = AudioFileUtils.getTempDir() + "/录音文字提取导出文字" + TimeUtils.formatDateTime(System.currentTimeMillis()) + ".txt";
            boolean b = AppUtils.writeStringToFile(stringBuffer.toString(), tempPath);
            if (!b) {
                AppUtils.showReplacingToast("发生异常");

                return;
            } else {
                if (action == 1) {
                    String lywzDir = AudioFileUtils.getLywzDir() + "/录音文字提取导出文字" + TimeUtils.formatDateTime(System.currentTimeMillis()) + ".txt";
                    b = AppUtils.writeStringToFile(stringBuffer.toString(), lywzDir);
                    if (b) {
                        AppUtils.showReplacingToast("导出成功");
                    } else {
                        AppUtils.showReplacingToast("导出失败");
                    }
                    return;
                } else if (action == 2) {
                    FileNavigator.openFile((ASRFileActivity) listener, tempPath, shareType);
                }
                return;

            }

        } else {
            // Server conversion: typeString 1 asks for docx, and "PDF" switches it to 2. The
            // request is tagged CANCEL_FILE, and TransformFileCallback receives the file name and
            // a tag holding shareType and action.
            listener.setLoadingText("文件生成中");
            String fileName = "录音文字提取导出文字" + TimeUtils.formatDateTime(System.currentTimeMillis()) + ".docx";
            int typeString = 1;
            if (TextUtils.equals("PDF", suffix)) {
                fileName = "录音文字提取导出文字" + TimeUtils.formatDateTime(System.currentTimeMillis()) + ".pdf";
                typeString = 2;
            }
            TransformFileTag transformFileTag = new TransformFileTag(shareType, action);
            HttpRequestManager.getInstance().send(ApiUrl.transform_file, new TransformFileRequest(stringBuffer.toString(), typeString)
                    , new TransformFileCallback(this, fileName, transformFileTag), CANCEL_FILE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(DownloadMessage messageEvent) {
        if (messageEvent != null) {
            // Status 4 reports a failed download. In status 3, obj is a file name in the temp
            // directory and tag is TransformFileTag JSON.
            if (messageEvent.status == 4) {
                listener.onDismissLoading();
                AppUtils.showReplacingToast("文件下载出错");
            } else if (messageEvent.status == 3) {
                StringUtils.prefix("DownloadMessage{status=").append(messageEvent.status).append(", obj=").append(messageEvent.obj)
                        .append(", obj2=").append(messageEvent.extra).append(", tag=").append(messageEvent.tag).append('}').toString();
                String filePath = (String) messageEvent.obj;
                TransformFileTag transformFileTag = AppUtils.fromJson((String) messageEvent.tag, TransformFileTag.class);
                // From type 1 copies the file into the Lywz directory asynchronously; any other
                // value closes the loading view and shares the temp file.
                if (transformFileTag.getFromType() == 1) {
                    File sourceFile = new File(AudioFileUtils.getTempDir(), filePath);
                    File destFile = new File(AudioFileUtils.getLywzDir(), filePath);
                    AppUtils.copyFileAsync(sourceFile, destFile, new ExportResultListener(this));
                } else {
                    listener.onDismissLoading();
                    File file = new File(AudioFileUtils.getTempDir(), filePath);
                    shareFile(transformFileTag.getShareType(), file.getAbsolutePath());
                }
            }
        }
    }


    public static interface FileCallback {

    }

    /**
     * 加载音频：按需启动转写并初始化播放器
     *
     * @param audioPath
     */
    public void loadAudio(String audioPath) {
        this.audioPath = audioPath;
        // Transcription starts only if autoRecog is set and there is no stored text or
        // autoTranscriber is set. Example: for an unsupported mp3 with no PCM, convertAudio runs;
        // onMessage then stores the PCM path and calls back here, and the PCM branch transcribes
        // it.
        if ((TextUtils.isEmpty(audioEntity.getRecogTx()) || autoTranscriber) && autoRecog) {
            if (AliFileTranscriber.isSupportFile(AudioFileUtils.getAudioDir() + "/" + audioEntity.getFilePath())) {//支持直接转写的格式
                initTranscriber(audioPath);
            } else {
                if (AppUtils.fileExistsAt(audioEntity.getTempPcmPath())) {
                    initTranscriber(audioEntity.getTempPcmPath());//转写临时PCM文件
                } else {
                    convertAudio();//文件转码
                }

            }
        }
        if (!TextUtils.isEmpty(audioEntity.getRecogTx())) {
            // Stored text is shown only with autoRecog or with no user info, but saving and the
            // controls are enabled in either case.
            if (autoRecog || (IApplication.instance.getUserInfor() == null)) {
                binding.recordModel.recogText.set(audioEntity.getRecogTx());
                binding.recordModel.recogCount.set(binding.recordModel.recogText.get().length());
            }
            //延迟显示初始界面
            UiHandler.postDelayed(updateRunnable, 500);
            canSave = true;
            binding.seekBar.setEnabled(true);
            binding.recordModel.progressVisible.set(false);
            binding.recordModel.transcribeEnabled.set(true);
        }
        //初始化播放器
        if (player == null) {
            player = new MediaPlayerHelper();
            player.visualizerEnabled = true;
            player.setDataSource(this.audioPath);
            player.mListener = this;
            binding.recordModel.speedEnabled.set(player.supportsPlaybackSpeed());
        }
        // Runs after any stored text is set above, so a file with text shows the hint.
        if (!TextUtils.isEmpty(binding.recordModel.recogText.get())) {
            listener.showFirstUseHint();
        }

    }

    @Override
    public void onTimeUpdate(long currentDuration) {
        // Receives the total duration: resets the time display to zero, shows the duration and
        // makes it the seek bar maximum.
        binding.recordModel.currentTimeText.set(TimeUtils.formatDuration(0));
        binding.recordModel.playerIcon.set(R.drawable.start_record_cp_2);
        binding.recordModel.countText.set(TimeUtils.formatDuration(currentDuration));
        binding.seekBar.setMax((int) currentDuration);
    }

    @Override
    public void onCompleted() {
        // Shows the full duration, then rewinds the player to the start.
        binding.recordModel.currentTimeText.set(TimeUtils.formatDuration(player.duration));
        player.seekTo(0);
    }

    /**
     * Button states for setButtonState; the two strings are request-queue tags used for
     * cancelling.
     */
    private static final int BTN_STATE_INITIAL = 1;
    private static final int BTN_STATE_TRANSFORMING = 2;
    private static final int BTN_STATE_TRANSFORMED = 3;
    private static final String CANCEL_TRANSFER = "tranfer";
    private static final String CANCEL_FILE = "File";

    public void translateText(String translateTo) {
        String recogText = binding.recordModel.recogText.get();
        if (TextUtils.isEmpty(recogText)) {
            AppUtils.showMessage("识别文字为空，翻译失败");
            return;
        }
        // The source language is "auto"; empty recognized text stops before any request is made.
        TranslateManager.getInstance().translate(recogText, "auto", translateTo, false, new TranslateCallback(this));
    }

    /**
     * State 2 also sets paused, and state 1 clears the translated text; any other value changes
     * nothing.
     */
    public final void setButtonState(int state) {
        switch (state) {
            case BTN_STATE_INITIAL:
                binding.recordModel.buttonsEnabled.set(true);
                binding.recordModel.stopEnabled.set(true);
                binding.recordModel.controlsEnabled.set(true);
                binding.recordModel.resumeEnabled.set(false);
                binding.recordModel.transText.set("");
                break;
            case BTN_STATE_TRANSFORMING:
                paused = true;
                binding.recordModel.buttonsEnabled.set(true);
                binding.recordModel.stopEnabled.set(false);
                binding.recordModel.controlsEnabled.set(true);
                binding.recordModel.resumeEnabled.set(true);
                break;
            case BTN_STATE_TRANSFORMED:
                binding.recordModel.buttonsEnabled.set(false);
                binding.recordModel.stopEnabled.set(false);
                binding.recordModel.controlsEnabled.set(false);
                binding.recordModel.resumeEnabled.set(false);
                break;
        }
    }

    /**
     * Kept in a field so onDestroy can remove the same instance that loadAudio posted.
     */
    public Runnable updateRunnable = new ScrollTopTask(this);

    public void onDestroy() {
        // The pending runnable and EventBus delivery are cut off before binding and listener are
        // nulled below, so neither can reach them afterwards.
        UiHandler.removeCallbacks(updateRunnable);
        EventBus.getDefault().unregister(this);
        releaseRecognizer();
        if (player != null) {
            player.release();
        }
        FfmpegConverter.getInstance().stopFfmpeg();
        listener = null;
        binding = null;
        initializing = false;
        player = null;
        if (fileTranscriber != null) {
            fileTranscriber.release();
        }
        fileTranscriber = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage messageEvent) {
        if (messageEvent != null) {
            // Type 2 enables saving and saves the current text at once.
            if (messageEvent.type == 2) {
                canSave = true;
                binding.seekBar.setEnabled(true);
                saveRecogText();
            }
            // Type 21 rewinds and pauses, resets the seek bar and time, then transcribes audioPath
            // again, which happens only if initializing is false.
            if (messageEvent.type == 21) {
                player.seekTo(0);
                player.pause();
                binding.seekBar.setProgress(0);
                binding.recordModel.currentTimeText.set(TimeUtils.formatDuration(0));
                initTranscriber(audioPath);
            }
        }
    }

    /**
     * Transcriber callbacks only hand work to the main thread, so no UI work happens on the
     * transcriber's thread.
     */
    @Override
    public void fileTransFail(String fileName) {
        ThreadPools.getInstance().mainExecutor.execute(new ShowErrorTask(this,fileName));
    }

    @Override
    public void fileTransProcess(String fileName, int progress) {
        ThreadPools.getInstance().mainExecutor.execute(new ProgressTask(this,fileName,progress));
    }

    @Override
    public void fileTransSuccess(TranscriberFile result) {
        ThreadPools.getInstance().mainExecutor.execute(new TranscribeResultTask(this,result));
    }

    /**
     * Conversion failed: closes the loading view, finishes the page and clears converting so a
     * later convertAudio can retry.
     */
    @Override
    public void onError(String errMsg) {
        listener.onDismissLoading();
        listener.onFinishPage();
        AppUtils.showLoadingResult(false, "音频数据解压失败，请检查音频文件是否正确");
        converting = false;
    }

    /**
     * info is the converted PCM path. It is stored on the entity so later loads reuse it;
     * loadAudio then transcribes it, and converting is cleared last.
     */
    @Override
    public void onMessage(String info) {
        if (audioEntity != null) {
            audioEntity.setTempPcmPath(info);
            AudioFileDao.updateEntity(audioEntity);
        }
        listener.onDismissLoading();
        loadAudio(info);
        converting = false;

    }


    @Override
    public void onStart2() {
        // Set here too, since conversion can be started by openOrCopyFile as well.
        converting = true;
        listener.showTranscodingDialog();
    }

    @Override
    public void onProgressValue(int progress) {
        listener.setLoadingProgress(progress);
    }

    /**
     * Status 2 pauses and any other status starts playback; command 2 goes to the recognizer on
     * every toggle.
     */
    public void togglePlay() {
        if (player != null) {
            if (player.status == 2) {
                player.pause();
            } else {
                player.startAudio();
            }
        }
        if (recognizer != null) {
            recognizer.dispatchCommand(2);
        }
    }


    /**
     * Does nothing until fileTranscriber has been set.
     */
    public void startTranscriber() {
        if (fileTranscriber != null) {
            fileTranscriber.startTranscriber();
        }
    }

    @Override
    public void onRecogEvent(RecogEntity event) {
        boolean success = event.isResult();
        // Type 20 pauses playback, type 8 replaces the displayed text without saving it, and the
        // other types update the status text or report failure.
        switch (event.getType()) {
            case 1:
                if (success) {
                    binding.recordModel.statusText.set("");
                } else {
                    AppUtils.showLoadingResult(false, "语音识别初始化失败");
                }
                break;
            case 20:
                if (player != null) {
                    player.pause();
                }
                break;
            case 2:
                if (success) {
                    int recogStatus = event.getRecogStatus();
                    String msg = "操作时当前识别的状态" + recogStatus;
                    // Recognition states 1 and 4 to 7 send command 3, state 2 sends command 4, and
                    // other states send nothing.
                    switch (recogStatus) {
                        case 1:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            sendRecogCommand(3);
                            break;
                        case 2:
                            sendRecogCommand(4);
                            break;
                    }

                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 8:
                StringUtils.prefix("识别结果").append(event.getRecogTx()).toString();
                binding.recordModel.recogText.set(event.getRecogTx());
                binding.recordModel.recogCount.set(event.getRecogTx().length());
                listener.refreshView();
                break;
            case 3:
                if (success) {
                    binding.recordModel.statusText.set("正在播放");
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 4:
                if (success) {
                    binding.recordModel.statusText.set("开始播放");
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 5:
                if (success) {
                    // binding may be null after onDestroy. Re-enabling the buttons waits 500 ms;
                    // with autoRecog, SetPreparedTask then runs on the background executor.
                    if (binding != null) {
                        binding.recordModel.statusText.set("播放结束");
                        UiHandler.postDelayed(new EnableButtonTask(this), 500);
                    }
                    canSave = true;
                    if (autoRecog) {
                        ThreadPools.getInstance().executor.execute(new SetPreparedTask(this));
                    }
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
        }
    }


    public boolean isPaused() {
        return paused;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public boolean isAutoRecog() {
        return autoRecog;
    }

    public String getNewFileName() {
        return newFileName;
    }

    public void setAutoRecog(boolean autoRecog) {
        // File types 1 and -1 force true, so setAutoRecog(false) on a type -1 file leaves it true;
        // the constructor's preference check is not repeated here.
        if (audioEntity != null) {
            autoRecog = autoRecog || (1 == audioEntity.getAudioFileType()) || (-1 == audioEntity.getAudioFileType());
            this.autoRecog = autoRecog;
        } else {
            this.autoRecog = autoRecog;
        }
    }

    /**
     * Text after the last dot, so "a.b.mp3" gives "mp3".
     */
    public String getFileExtension() {
        if (audioEntity != null) {
            String filePath = audioEntity.getFilePath();
            int index = filePath.lastIndexOf(".");
            return filePath.substring(index + 1);
        }
        return null;
    }

    //录音文件重命名
    public void renameFile(String fileName) {
        try {
            // Stops when the title editor is disabled, the file is missing or renameTo fails; the
            // file keeps the old extension.
            if (!binding.titleEdit.isEnabled()) {
                return;
            }
            File file = new File(AudioFileUtils.getAudioDir(), audioEntity.getFilePath());
            if (file.exists()) {
                if (!file.renameTo(new File(AudioFileUtils.getAudioDir(), fileName + "." + this.getFileExtension()))) {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
        }
        // newFileName is updated only for a non-empty name.
        if (!TextUtils.isEmpty(fileName)) {
            newFileName = fileName;
        }
        // The extension is read before setFilePath changes the path, so the new path keeps the old
        // extension.
        fileName = StringUtils.getBaseName(fileName, ".").append(getFileExtension()).toString();
        audioEntity.setFilePath(fileName);
        AudioFileDao.updateEntity(audioEntity);
        // Tells other subscribers about the change; this class itself handles only types 2 and 21.
        EventBus.getDefault().post(new TypedMessage(8));
        // The rename is reported once per presenter.
        if (!renameReported) {
            EventTracker.getInstance().reportAsrFile("cmm");
            renameReported = true;
        }
    }
}
