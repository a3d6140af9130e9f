/*
 * Input filter for the text-to-speech editor: if any character of the inserted text matches the
 * pattern, it rejects that whole insertion and shows a warning toast.
 */
package app.dalnonex;

import android.text.InputFilter;
import android.text.Spanned;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TxInputFilter implements InputFilter {
    // matches any character outside the allowed set
    public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \\s\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

    public TxInputFilter(TxToSpeechActivity txToSpeechActivity) {

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The matcher runs over the whole source sequence, so a single matching character anywhere
        // in it is enough to trigger the rejection.
        Matcher matcher = this.pattern.matcher(source);
        if (!matcher.find()) {
            // Returning null tells Android to keep the input unchanged, while returning an empty
            // string drops all of it, so one disallowed character discards an entire paste.
            return null;
        }
        AppUtils.showReplacingToast("禁止输入非法字符！");
        return "";
    }

}
