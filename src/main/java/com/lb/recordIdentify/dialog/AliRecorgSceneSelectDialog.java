/*
 * Bottom-anchored, full-width picker with two linked lists. Tapping a scene refills the language
 * list with that scene's languages; tapping a language records its key, reports it to the listener
 * and closes the dialog. The scenes and languages lists are created once and handed to their
 * adapters, so each update clears and refills them in place and then calls notifyDataSetChanged.
 * setScenes must run before selectScene, which searches the scenes setScenes loaded to restore an
 * earlier choice.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog.listener.AliSceneDismissListener;
import app.dialog.listener.adapter.AliLanguageAdapter;
import app.dialog.listener.adapter.AliSceneAdapter;
import app.asr.listener.SceneSelectListener;

import com.lb.recordIdentify.aliRecord.AliRecogScenes;
import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class AliRecorgSceneSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public final AliSceneAdapter sceneAdapter;
    public final AliLanguageAdapter languageAdapter;
    public final ListView sceneListView, languageListView;

    public List<AliRecogScenes> scenes;
    public List<AliRecognizerLanguage> languages;

    /**
     * Stored as the empty SelectionListener type but cast to SceneSelectListener when a language
     * is tapped, so the object passed to setScenes must implement both.
     */
    public SelectionListener listener;
    /**
     * Key of the language to highlight; a later language tap writes its key to the adapter only,
     * not back to this field.
     */
    public String selectedLanguageKey;

    public AliRecorgSceneSelectDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_normal_two_listview_select);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        scenes = new ArrayList<>();
        sceneAdapter = new AliSceneAdapter(scenes);
        languages = new ArrayList<>();
        languageAdapter = new AliLanguageAdapter(languages);
        sceneListView = findViewById(R.id.lv_scenes);
        languageListView = findViewById(R.id.lv_language);
        sceneListView.setAdapter(sceneAdapter);
        sceneListView.setOnItemClickListener(this);
        languageListView.setAdapter(languageAdapter);
        languageListView.setOnItemClickListener(this);
        // The cancel text view closes the dialog through AliSceneDismissListener.
        findViewById(R.id.tv_canel).setOnClickListener(new AliSceneDismissListener(this));
    }

    /**
     * Copies the entries into the existing list rather than replacing the reference, because
     * sceneAdapter holds that same list object.
     */
    public void setScenes(List<AliRecogScenes> scenesList, SelectionListener listener) {
        this.scenes.clear();
        this.scenes.addAll(scenesList);
        this.listener = listener;
        sceneAdapter.notifyDataSetChanged();
    }

    /**
     * Restores a saved choice: it highlights the first scene whose getScenes() equals scene, loads
     * that scene's languages and marks language as the adapter's selected key.
     */
    public void selectScene(String scene, String language) {
        int scenesIndex = -1;
        for (AliRecogScenes aliRecogScenes : scenes) {
            if (aliRecogScenes.getScenes().equals(scene)) {
                scenesIndex = scenes.indexOf(aliRecogScenes);
                break;
            }
        }
        if (scenesIndex != -1) {
            sceneAdapter.selectedPosition = scenesIndex;
        }
        // This local shadows the field; this.languages below is the list backing languageAdapter.
        List<AliRecognizerLanguage> languages = scenes.get(scenesIndex).getLanguages();
        this.languages.clear();
        this.languages.addAll(languages);
        languageAdapter.notifyDataSetChanged();
        selectedLanguageKey = language;
        languageAdapter.selectedKey = selectedLanguageKey;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves both lists; any parent other than lv_scenes is treated as the
        // language list.
        if (parent.getId() == R.id.lv_scenes) {
            if (position < scenes.size()) {
                List<AliRecognizerLanguage> languages = scenes.get(position).getLanguages();
                this.languages.clear();
                this.languages.addAll(languages);
                languageAdapter.notifyDataSetChanged();
                // Only the scene highlight moves on a scene tap; the rebuilt language list keeps
                // the adapter's current selectedKey.
                sceneAdapter.selectedPosition = position;
                sceneAdapter.notifyDataSetChanged();
            }
        } else {
            if (position < languages.size()) {
                AliRecognizerLanguage clickedLanguage = languages.get(position);
                String newSelectedKey = clickedLanguage.getKey();
                languageAdapter.selectedKey = newSelectedKey;
                if (listener != null) {
                    ((SceneSelectListener) listener).onLanguageSelected(clickedLanguage);
                }
                dismiss();
            }
        }
    }

    public interface SelectionListener {
    }
}
