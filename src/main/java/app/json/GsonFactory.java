/*
 * Holds one shared Gson instance in a public static field, created once when the class is first
 * initialized.
 */
package app.json;

import com.google.gson.Gson;

public class GsonFactory {

    public static Gson gson;

    static {
        gson = new Gson();
    }
}
