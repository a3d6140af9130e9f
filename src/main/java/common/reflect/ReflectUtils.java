package common.reflect;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls hidden platform helpers by reflection.
 */
public final class ReflectUtils {
    /**
     * Calls the static setPermissions(path, mode, uid, gid) of className (android.os.FileUtils);
     * a platform without it leaves the file as it is.
     */
    public static Object invoke(String className, String path, Object[] args) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod("setPermissions", String.class, int.class, int.class, int.class);
            return method.invoke(null, path, args[0], args[1], args[2]);
        } catch (Exception e) {
            Log.w("ReflectUtils", "invoke " + className + " failed: " + e);
            return null;
        }
    }
}
