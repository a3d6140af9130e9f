/*
 * Orders VoiceTranBean items by getTime ascending, oldest first. The constructor argument is
 * ignored, and any other element type fails the casts.
 */
package app.recognize.translator;

import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.Comparator;

public class TranslateTimeComparator implements Comparator {
    public TranslateTimeComparator(TranslationLoadTask loadTask) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        VoiceTranBean f1 = (VoiceTranBean) o1;
        VoiceTranBean f2 = (VoiceTranBean) o2;
        return Long.compare(f1.getTime(), f2.getTime());
    }
}
