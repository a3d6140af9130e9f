/*
 * Turns a finished transcription into screen text. Each sentence is appended to the presenter's
 * recogTx, and the text and its length go into the bound model. The file is then marked recognized
 * and savable, and the text is saved. It changes views, so it must run on the main thread.
 */
package app.asr.file;

import android.text.TextUtils;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.entity.TranscriberFile;
import com.lb.recordIdentify.aliRecord.entity.TranscriberFileContent;

public class TranscribeResultTask implements Runnable {
    private final TranscriberFile transcriberFile;
    private final AsrFilePresenter presenter;


    public TranscribeResultTask(AsrFilePresenter asrFilePresenter, TranscriberFile transcriberFile) {
        this.presenter = asrFilePresenter;
        this.transcriberFile = transcriberFile;
    }

    @Override
    public void run() {
        presenter.listener.onDismissLoading();
        presenter.binding.recordModel.showEdit.set(false);
        int len = 0;
        for (TranscriberFileContent sentence : transcriberFile.getSentences()) {
            String str = sentence.getText();
            // recogTx is appended to, not cleared, so any earlier content stays in front.
            presenter.recogTx.append(str);
            len += str.length();
            //如果识别字数超过设置数，则设置为一段落
            if (len > 100 && str.endsWith("。")) {
                presenter.recogTx.append("\n");
                len = 0;
            }
        }
        AppUtils.log("识别出来的内容：" + presenter.recogTx.toString());
        presenter.binding.recordModel.recogText.set(presenter.recogTx.toString());
        // The count includes any newlines added above.
        presenter.binding.recordModel.recogCount.set(presenter.recogTx.toString().length());
        presenter.listener.refreshView();
        presenter.canSave = true;
        presenter.autoTranscriber = false;
        presenter.binding.seekBar.setEnabled(true);
        presenter.binding.recordModel.isRecognized.set(true);
        presenter.saveRecogText();
        if (!TextUtils.isEmpty(presenter.binding.recordModel.recogText.get())) {
            presenter.listener.showFirstUseHint();
        }
    }
}
