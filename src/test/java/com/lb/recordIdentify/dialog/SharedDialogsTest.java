/*
 * Covers XXPermissions and the app's PermissionRequestCallback on a bare FragmentActivity. A
 * request is answered from Android's result, split into granted and denied lists, or answered at
 * once when everything is already granted. A denial reported to the callback shows
 * PermissionHintDialog, whose button opens the app's settings page. A later grant runs the
 * callback's action.
 */
package com.lb.recordIdentify.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.util.PermissionRequestCallback;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /**
     * Records each callback as a string, so the order and the arguments can be checked in one
     * assertion.
     */
    static class Recorder implements OnPermission {
        final List<String> calls = new ArrayList<>();

        @Override public void hasPermission(List<String> granted, boolean isAll) { calls.add("granted " + granted + " " + isAll); }
        @Override public void noPermission(List<String> denied, boolean quick) { calls.add("denied " + denied); }
    }

    @Test
    public void permissionRequestReportsWhatAndroidGrantedAndDenied() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder recorder = new Recorder();
        new XXPermissions(activity)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE)
                .request(recorder);
        // The request only reaches the activity once the main looper runs; after that Robolectric
        // has recorded it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);

        // Answers as Android would, with the first permission granted and the second denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Both callbacks fire, granted first, and isAll is false because only one of the two was
        // granted.
        assertEquals("[granted [android.permission.RECORD_AUDIO] false, denied [android.permission.CALL_PHONE]]",
                recorder.calls.toString());

        // Once granted, the request answers at once without asking Android again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recorder.calls.clear();
        new XXPermissions(activity).permission(Manifest.permission.RECORD_AUDIO).request(recorder);
        // isAll is true here because every requested permission is already granted.
        assertEquals("[granted [android.permission.RECORD_AUDIO] true]", recorder.calls.toString());
        assertTrue(XXPermissions.isHasPermission(activity, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void deniedPermissionHintsAndItsButtonOpensTheSettingsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // The runnable is the action that runs once permission is given, and the activity hosts
        // the hint dialog.
        PermissionRequestCallback callback = new PermissionRequestCallback(() -> ran.add("go on"), activity);

        // Reporting a denial shows the hint dialog instead of running the action.
        callback.noPermission(Collections.singletonList(Manifest.permission.RECORD_AUDIO), false);
        PermissionHintDialog dialog = (PermissionHintDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("去设置", dialog.operationButton.getText().toString());
        // The button dismisses the dialog and starts the application-details settings screen for
        // this package.
        dialog.findViewById(R.id.btn_operation).performClick();

        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // A denial never runs the action.
        assertTrue(ran.isEmpty());

        // A later grant of every requested permission runs the action once.
        callback.hasPermission(Collections.singletonList(Manifest.permission.RECORD_AUDIO), true);
        assertEquals("[go on]", ran.toString());
    }
}
