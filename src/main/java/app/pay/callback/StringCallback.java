/*
 * Single-method callback that receives a string result.
 */
package app.pay.callback;

public interface StringCallback {
  void onCallback(String result);
}
