/*
 * Parses the params JSON of a recognition event into public fields, and the getters return those
 * fields unchanged. The raw string is stored in origalJson before parsing, so it is kept even when
 * parsing fails.
 */
package app.asr.result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of a Baidu "asr.partial" or "asr.finish" event.
 */
public class RecogResult {
    public String origalJson;
    public String[] resultsRecognition;
    public String resultType = "";
    /**
     * These defaults survive only when the string is not valid JSON. Once it parses, optInt and
     * optString put 0 and "" in place of absent keys, so a missing "error" reads as 0, not -1.
     */
    public int error = -1;
    public int subError = -1;
    public String desc;

    public static RecogResult parse(String jsonStr) {
        RecogResult result = new RecogResult();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error");
            result.subError = json.optInt("sub_error");
            result.desc = json.optString("desc");
            result.resultType = json.optString("result_type");
            JSONArray arr = json.optJSONArray("results_recognition");
            // Without a "results_recognition" array the field stays null rather than becoming an
            // empty array.
            if (arr != null) {
                result.resultsRecognition = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    result.resultsRecognition[i] = arr.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public String getResultType() {
        return resultType;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }
}
