/*
 * Action interface adding record and import-from-phone handlers, each given a View.
 */
package app.pay.ui;

import android.view.View;

import app.base.action.ActOutListener;

public interface RecordActionListener extends ActOutListener {
   void toRecord(View view);
   void exportFromPhone(View view);

}
