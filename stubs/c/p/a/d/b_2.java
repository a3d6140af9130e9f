// Stand-in for the customer-service (7moor IM) SDK's client, under the shrunk name the code
// imports. Plain: it keeps its settings and passes results to nobody; no chat service is reached.
package c.p.a.d;

import android.app.Activity;
import android.content.Intent;

public class b_2 {
    public static String APPLICATION_ID;

    public final a_2 options;
    public Activity activity;

    public b_2(a_2 options, Object listener) {
        this.options = options;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Settings of the client: account, user and chat configuration. */
    public static class a_2 {
        public String accessId;
        public String userName;
        public String userId;
        public c.p.a.b.a_2 config;
    }
}
