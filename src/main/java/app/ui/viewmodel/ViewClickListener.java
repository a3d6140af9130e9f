package app.ui.viewmodel;

import android.view.View;

/**
 * 左右点击监听接口
 */
public interface ViewClickListener {

    /**
     * Left and right handlers each receive the view that was clicked.
     */
    void onLeftClick(View view);

    void onRightClick(View view);
}
