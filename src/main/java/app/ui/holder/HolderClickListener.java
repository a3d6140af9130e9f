/*
 * Click callbacks for a holder's views; canel is kept under that name.
 */
package app.ui.holder;

import android.view.View;

public interface HolderClickListener {
    void onHolderTap(View view);

    void canel(View view);

    void onBindClick(View view);
}
