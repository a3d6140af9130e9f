/*
 * Sets both focusable flags before requestFocus, since requestFocus fails on a view that is not
 * focusable, then places the cursor after the last character of the current text.
 */
package app.util;

import android.widget.EditText;

/**
 * 让输入框获取焦点并将光标移到文字末尾
 */
public final class EditTextFocuser implements Runnable {
    public final EditText editText;

    public EditTextFocuser(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
    }
}
