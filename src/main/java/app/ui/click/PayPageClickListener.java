/*
 * Declares the pay page's click callbacks, each receiving the clicked View; implementers supply
 * every action, since the interface holds no behaviour.
 */
package app.ui.click;

import android.view.View;

public interface PayPageClickListener {
    public void onBuyClick(View view);

    public void onHelpClick(View view);

    public void onInfoClick(View view);

    public void onJumpClick(View view);

    public void onUpClick(View view);

    public void onOpenClick(View view);

    public void onCloseBanner(View view);

    public void onMoreClick(View view);

    public void onRetryClick(View view);

    public void onNextClick(View view);

    void toOpenVip(View view);

    void onFloatClick(View view);
}
