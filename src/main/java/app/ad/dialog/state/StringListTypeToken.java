/*
 * Captures the List<String> generic type for Gson; the fragment argument is not stored.
 */
package app.ad.dialog.state;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(HomeFragment fragment) {}
}
