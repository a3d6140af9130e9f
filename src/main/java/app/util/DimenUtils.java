package app.util;

import com.lb.recordIdentify.IApplication;

public class DimenUtils {

    public static int toDp(int id) {
        return (int) (UiHandler.getResources().getDimension(id) / IApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toSp(int id) {
        return (int) (UiHandler.getResources().getDimension(id) / IApplication.instance.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
