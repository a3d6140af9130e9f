/*
 * Clickable span drawn without an underline, in the color_FF3327 resource color. ContextCompat
 * resolves the resource through the application context each time the span is drawn. The
 * constructor keeps nothing and onClick does nothing.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.dialog.share.ShareForMeDialog;
import com.lb.recordIdentify.web.R;

public class ResourceColorSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(androidx.core.content.ContextCompat.getColor(IApplication.instance, R.color.color_FF3327));
        ds.setUnderlineText(false);
    }

    public ResourceColorSpan(ShareForMeDialog dialog) {
    }

    @Override
    public void onClick(View widget) {

    }
}
