// Stand-in for the customer-service (7moor IM) SDK's entry screen. Plain: it shows that online
// chat is not available here; Back returns RESULT_CANCELED.
package com.service.moor.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Online customer service is not available");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
