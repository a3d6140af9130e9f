/*
 * Converts dimension resources from pixels back to dp or sp and rounds to the nearest integer.
 * Every alias calls one of these two conversions: yd and the Sp-named one use sp, and all the
 * others use dp.
 */
package app.util;

import com.lb.recordIdentify.IApplication;

public class DimenUtils {

    /**
     * getDimension yields pixels, and dividing by density undoes the dp scaling. Adding 0.5 before
     * truncation rounds: 40px at density 3 gives 13.33 + 0.5, which truncates to 13.
     */
    public static int toDp(int id) {
        return (int) (UiHandler.getResources().getDimension(id) / IApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toSp(int id) {
        return (int) (UiHandler.getResources().getDimension(id) / IApplication.instance.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int xd(int id) { return toDp(id); }

    public static int getDimen(int id) { return toDp(id); }

    public static int getDimension(int id) { return toDp(id); }

    public static int getDimenDp(int id) { return toDp(id); }

    public static int getDimenPx(int id) { return toDp(id); }

    public static int yd(int id) { return toSp(id); }

    public static int getDimenSp(int id) { return toSp(id); }

}
