/*
 * Groups the recognizer languages by their kind into one scene each, keeping both the scenes and
 * their languages in the order the enum declares them.
 */
package com.lb.recordIdentify.aliRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A recognition scene (the kind of AliRecognizerLanguage) with its languages, in enum order.
 */
public class AliRecogScenes {
    public String scenes;
    public List<AliRecognizerLanguage> languages = new ArrayList<>();

    public AliRecogScenes(String scenes) {
        this.scenes = scenes;
    }

    /**
     * For each language it searches the list for a scene of the same kind and creates one on the
     * first miss: languages A and C of kind X and B of kind Y give X with A and C, then Y with B.
     */
    public static List<AliRecogScenes> getRecogEntitys() {
        List<AliRecogScenes> list = new ArrayList<>();
        for (AliRecognizerLanguage language : AliRecognizerLanguage.values()) {
            AliRecogScenes scene = null;
            for (AliRecogScenes s : list) {
                if (s.scenes.equals(language.getKind())) {
                    scene = s;
                    break;
                }
            }
            if (scene == null) {
                scene = new AliRecogScenes(language.getKind());
                list.add(scene);
            }
            scene.languages.add(language);
        }
        return list;
    }

    public String getScenes() {
        return scenes;
    }

    public List<AliRecognizerLanguage> getLanguages() {
        return languages;
    }
}
