package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.alipay.AlipayQueryTask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bindings' shared helpers: click listeners set from executeBindings, and the include table a
 * binding registers before its views are mapped.
 */
public class BindingAdapters {

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * Registers the layouts included under the bound view {@code index} and returns the id table
     * that the binding fills with its views found by id.
     */
    public static SparseIntArray setIncludes(ViewDataBinding.IncludedLayouts includes, int index,
                                             String[] layouts, int[] indexes, int[] layoutIds) {
        includes.setIncludes(index, layouts, indexes, layoutIds);
        return new SparseIntArray();
    }

    /**
     * Pays the Alipay order form off the main thread; the outcome is posted as a PayMessage.
     */
    public static void openPayForm(String payForm, Activity activity) {
        new Thread(new AlipayQueryTask(activity, payForm)).start();
    }

    /**
     * The JSON body of the general text translation request: plain text from the source language
     * into the target language.
     */
    public static Map<String, String> buildTranslateParams(String text, String sourceLanguage, String targetLanguage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("FormatType", "text");
        params.put("SourceLanguage", sourceLanguage);
        params.put("TargetLanguage", targetLanguage);
        params.put("SourceText", text);
        params.put("Scene", "general");
        return params;
    }
}
