/*
 * Asks for Android runtime permissions behind a rationale dialog and routes the system's answer
 * back to the caller. Each request that reaches the system gets its own request code. Its callback
 * waits in the pending map under that code until onRequestPermissionsResult removes it and reports
 * granted or denied. Codes count up from FIRST_REQUEST_CODE and wrap back to it. The map's own
 * lock makes handing out a code and storing its callback a single step.
 */
package com.chat.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permissions: explains why, asks, and answers through the callback. The system's answer
 * reaches the activity's onRequestPermissionsResult, which WKBaseActivity hands to
 * onRequestPermissionsResult here.
 */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();
    private static final int FIRST_REQUEST_CODE = 0x5000;

    private final Map<Integer, PermissionCallback> pending = new HashMap<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * When every permission is already granted, onGranted(true) is called at once. Otherwise a
     * dialog shows the rationale; "OK" asks the system (Activity.requestPermissions; the answer
     * calls onGranted(true) when all were granted, else onDenied(false)); "Cancel" calls
     * onDenied(false).
     */
    public void requestPermissions(PermissionCallback callback, Activity activity, String rationale, String... permissions) {
        // With an empty permissions array, allGranted returns true, so the callback is granted at
        // once.
        if (allGranted(activity, permissions)) {
            callback.onGranted(true);
            return;
        }
        // setCancelable(false) means the user can leave only through OK or Cancel, so exactly one
        // of the two paths runs.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int requestCode;
                    synchronized (pending) {
                        requestCode = nextRequestCode++;
                        // After 0xFFFF is handed out, the next request starts again at
                        // FIRST_REQUEST_CODE.
                        if (nextRequestCode > 0xFFFF) nextRequestCode = FIRST_REQUEST_CODE;
                        pending.put(requestCode, callback);
                    }
                    activity.requestPermissions(permissions, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied(false))
                .show();
    }

    /**
     * The system's answer to a request made here; other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (pending) {
            // remove, not get, so a repeated result for the same code is ignored after the first
            // one.
            callback = pending.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (all) {
            callback.onGranted(true);
        } else {
            callback.onDenied(false);
        }
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionCallback {
        void onGranted(boolean allGranted);

        void onDenied(boolean allGranted);
    }
}
