package app.asr.file;

import android.view.View;

import app.base.toolbar.ToolbarListener;

/**
 * 识别文件
 */
public interface AsrFileViewListener extends ToolbarListener {

    /**
     * 更换转换语言
     *
     * @param view
     */
    void changeTranferTx(View view);

    /**
     * 播放/暂停
     *
     * @param view
     */
    void mediaAction(View view);


    /**
     * 回退
     *
     * @param view
     */
    void backUpAction(View view);

    /**
     * 裁剪音频
     *
     * @param view
     */
    void toCutAudio(View view);

    /**
     * 选择文案语言
     *
     * @param view
     */
    void showTranferLanguageDialog(View view);

    /**
     * 全屏
     *
     * @param view
     */
    void recogFullScreen(View view);


    /**
     * 开始识别
     *
     * @param view
     */
    void transcriberFile(View view);

    /**
     * 复制文本信息
     *
     * @param view
     */
    void copyRecogTx(View view);

    /**
     * 关闭翻译
     *
     * @param view
     */
    void closeTranfer(View view);

    /**
     * 快进，快退
     *
     * @param icon
     */
    void playerType(View icon);

    /**
     * 文件重命名
     *
     * @param view
     */
    void editFileTitleName(View view);


    /**
     * 开通/续费 VIP
     *
     * @param view
     */
    void toOpenVip(View view);

    /**
     * 关闭 VIP 提示
     *
     * @param view
     */
    void hideVipHint(View view);


    /**
     * 展示导出弹窗
     *
     * @param view
     */
    void showExportDialog(View view);


    /**
     * 分享
     *
     * @param view
     */
    void shareDialog(View view);

    /**
     * 快进播放
     *
     * @param view
     */
    void ffAction(View view);

    /**
     * 倍速播放
     *
     * @param view
     */
    void beisuAction(View view);

    /**
     * 文本全屏
     *
     * @param view
     */
    void tranferFullScreen(View view);
}
