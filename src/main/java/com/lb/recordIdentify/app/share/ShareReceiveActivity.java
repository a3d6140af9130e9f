/*
 * Imports audio that other apps share into this app's audio directory. onCreate reads the
 * launching intent as a single send, a multiple send or a view request, resolves each content Uri
 * to a path and calls receiveFile for each item. receiveFile copies the Uri's stream under a new
 * name and stores an entity with the file's size and duration. It then emits a success flag on the
 * main thread to a ShareReceiveConsumer that holds the callback. For multiple shares, the callback
 * first gets a message whose what field is the item count.
 */
package com.lb.recordIdentify.app.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.share.handler.ShareReceiveConsumer;
import app.share.handler.ShareReceiveHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * activity来接收分享的音频文件
 */
public class ShareReceiveActivity extends AppCompatActivity {

    /**
     * Each receiveFile call overwrites this, so with several shared files it holds only the latest
     * subscription, and that is the one onDestroy disposes.
     */
    public Disposable disposable;
    public SimpleConfirmDialog confirmDialog;

    //收到文件的分享的
    public final void receiveFile(String sourcePath, Uri uri, Handler.Callback callback) {
        // A null uri throws here, before the try block, so no result is emitted for it.
        AppUtils.logError("接受文件路径及uri" + uri.toString() + "<>" + sourcePath);
        boolean isOk = false;

        // The source path is used only for naming. Unless splitFileName yields exactly two parts,
        // nothing is copied and false is still emitted below.
        String[] names = AudioFileUtils.splitFileName(sourcePath);
        if (names != null && names.length == 2) {
            String srcName = names[0];
            String ext = names[1];

            String destName = AppUtils.getNewFileName(srcName, "." + ext, 0);
            String pathName = AudioFileUtils.getAudioDir() + "/" + destName;
            InputStream in = null;
            FileOutputStream out = null;

            //将分享的文件复制到音频目录，并创建对应的记录
            try {
                in = IApplication.instance.getContentResolver().openInputStream(uri);

                // Comparing canonical paths rejects names that escape the audio directory. For
                // example, a destName containing "../" resolves to a parent outside it and throws
                // before any file is opened.
                File destFile = new File(AudioFileUtils.getAudioDir(), destName);
                File audioDir = new File(AudioFileUtils.getAudioDir(), ".").getCanonicalFile();
                File destParent = destFile.getCanonicalFile().getParentFile();
                if (destParent == null || !destParent.equals(audioDir)) {
                    throw new IOException("Invalid file name: " + destName);
                }

                out = new FileOutputStream(destFile);
                AppUtils.copyStreamBuffered(in, out);
                // pathName and destFile name the same file, so size and duration are read from the
                // freshly copied data.
                long length = AppUtils.getFileSize(pathName);
                long duration = AudioFileUtils.getAudioDurationMs(pathName);
                AudioFileUtils.createEntity(destName, true, length, duration);
                isOk = true;
            } catch (Exception e) {
                // Any failure, including a rejected name or an unreadable Uri, is only logged and
                // leaves isOk false.
                log(e.toString());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs on every path, so the consumer also receives false for failed or unnameable items.
        // observeOn delivers the result on the UI thread.
        disposable = Observable.just(isOk)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareReceiveConsumer(this, callback));
    }

    public final void log(String s) {
        Log.d(ShareReceiveActivity.class.getSimpleName(), s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receive);

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        ArrayList<Uri> list = new ArrayList<>();

        Handler.Callback callback = new ShareReceiveHandler(this, list);

        // A null MIME type skips every branch, and a single send is handled only when the type
        // begins with "audio".
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (type.startsWith("audio")) {
                String path = AppUtils.getPathFromUri(this, uri);

                receiveFile(path, uri, callback);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            // The count goes to the callback synchronously, before any per-file result is emitted.
            Message msg = new Message();
            msg.what = uris.size();
            callback.handleMessage(msg);

            // Unlike the single send, this loop does not check whether the type is audio.
            for (Uri uri : uris) {
                String path = AppUtils.getPathFromUri(this, uri);
                receiveFile(path, uri, callback);
            }
        } else if (Intent.ACTION_VIEW.equals(action) && type != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();

                String path;

                // Host, port and query are only logged. The host alone picks the branch below.
                String host = uri.getHost();
                String port = "" + uri.getPort();

                path = uri.getPath();

                String lastPath = uri.getQuery();
                String message = "scheme=" + scheme + " host=" + host + " port=" + port + " path=" + path + " query=" + lastPath;
                Log.d("ShareReceiveActivity", message);
                // Either way the data is read from the Uri, so the path chosen here only affects
                // the derived file name.
                if (host != null && host.endsWith("fileprovider")) {
                    //来自 fileprovider 的 uri 直接使用其路径
                    receiveFile(path, uri, null);
                } else {
                    String realPath = AppUtils.getPathFromUri(this, uri);
                    receiveFile(realPath, uri, null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops a pending result from reaching the consumer after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        if (confirmDialog != null) {
            confirmDialog = null;
        }
    }
}
