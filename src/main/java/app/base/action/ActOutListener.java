/*
 * Declares outAct, which takes a View, for an activity's exit action.
 */
package app.base.action;

import android.view.View;

/**
 * activity执行一个退出的行为
 */
public interface ActOutListener {

    void outAct(View view);
}
