/*
 * A bottom-sheet dialog fragment that only adds a public dialog field for other code to set and
 * read.
 */
package app.widget;

import android.annotation.SuppressLint;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("ValidFragment")
public class SheetDialogFragment extends BottomSheetDialogFragment {

    public BottomSheetDialog dialog;

}
