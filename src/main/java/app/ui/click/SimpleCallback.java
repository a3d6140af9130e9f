/*
 * The more-functions action classes implement this, and each does its work in onTriggered.
 */
package app.ui.click;

/** 无参数回调。 */
public interface SimpleCallback {
    void onTriggered();
}
