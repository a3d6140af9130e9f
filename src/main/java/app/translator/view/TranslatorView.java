/*
 * Declares the click handlers the translator screen supplies, each taking the clicked View, along
 * with the callbacks inherited from ActOutListener.
 */
package app.translator.view;

import android.view.View;

import app.base.action.ActOutListener;

public interface TranslatorView extends ActOutListener {

    void toOpenVip(View view);

    void hideVipHint(View view);

    void showSelectLanguageDialog(View view);

    void jiaohuanLanguage(View view);

    void leftClick(View view);

    void rightClick(View view);


    void showSpeakLanguageDialog(View view);

    void showTranferLanguageDialog(View view);
}
