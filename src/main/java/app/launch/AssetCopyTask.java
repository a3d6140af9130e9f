/*
 * Runnable that copies two bundled assets, a share image and a sample audio file, from the APK
 * assets into the app's image and audio directories. Each copy is wrapped in its own try, so a
 * failure with the first still lets the second run. Target files that already exist are left
 * untouched.
 */
package app.launch;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.launch.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopyTask implements Runnable {    //这个类用来拷贝文件
    public final LaunchActivity activity;
    public AssetCopyTask(LaunchActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        try {
            InputStream ins = activity.getAssets().open("share_zs.png");//得到Assets中文件的输入流,拷贝的时候需要异常处理Assets管理器只能读，不能写
            File outFile = new File(AppUtils.getImageDirectory(), "share_zs.png");    //指定目标路径和文件名称。
            if (!outFile.exists()) {     //如果主存储器下没有此文件，再拷贝
                AppUtils.copyStreamBuffered(ins, new FileOutputStream(outFile));    //写入文件
            } else {
                // Nothing was copied, so the asset stream opened above is closed here.
                ins.close();
            }
        }
        catch (Exception e) {
            // Errors are only printed; the task does not report a failed copy to the activity.
            e.printStackTrace();
        }
        try {
            InputStream ins = activity.getAssets().open("示例文件.mp3");//得到Assets中文件的输入流,拷贝的时候需要异常处理Assets管理器只能读，不能写
            File outFile = new File(AudioFileUtils.getAudioDir()   , "示例文件.mp3");    //指定目标路径和文件名称。
            if (!outFile.exists()) {     //如果主存储器下没有此文件，再拷贝
                AppUtils.copyStreamBuffered(ins, new FileOutputStream(outFile));    //写入文件
            } else {
                ins.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
