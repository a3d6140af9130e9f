// Stand-in for the QQ open SDK (Tencent Connect) class of this name.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
