package app.ui.viewmodel;

import android.view.View;

/**
 * 左右点击监听接口
 */
public interface ViewClickListener {

    /**
     * Left and right handlers each receive the view that was clicked; the bindings call these.
     * Left is cancel and right is confirm, which some dialogs implement as onCancel/onConfirm.
     */
    default void onLeftClick(View view) {
        onCancel(view);
    }

    default void onRightClick(View view) {
        onConfirm(view);
    }

    default void onCancel(View view) {
    }

    default void onConfirm(View view) {
    }
}
