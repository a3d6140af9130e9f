/*
 * Click listener whose handler does nothing; its constructor accepts a HomeFragment and ignores
 * it.
 */
package app.ad.dialog.state;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
        public NoOpClickListener(HomeFragment homeFragment) {
        }

        @Override
        public void onClick(View v) {

        }
    }
