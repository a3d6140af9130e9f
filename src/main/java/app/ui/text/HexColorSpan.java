/*
 * Clickable span for ShareForMeDialog text, drawn in a fixed hex color with no underline. The
 * constructor keeps nothing and onClick does nothing, so the span changes only how the text is
 * drawn.
 */
package app.ui.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lb.recordIdentify.dialog.share.ShareForMeDialog;

public class HexColorSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF3327"));
        ds.setUnderlineText(false);
    }

    public HexColorSpan(ShareForMeDialog dialog) {
    }

    @Override
    public void onClick(View widget) {

    }
}
