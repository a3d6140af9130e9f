/*
 * Exposes a public static Gson field that nothing here assigns, so it holds null until other code
 * sets it.
 */
package app.json;

import com.google.gson.Gson;

/**
 * Gson 单例容器
 *
 */
public class GsonHolder {

    public static Gson gson;
}
