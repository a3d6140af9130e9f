/*
 * Holds a mutable home fragment reference that callers assign directly, as there is no
 * constructor.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.app.ad.dialog.DislikeDialog.DislikeCallback;

public class DislikeDialogCallback implements DislikeCallback {

    public HomeFragment homeFragment;


}
