/*
 * Stand-in for Grant's PermissionsManager (com.anthonycr.grant), which is not served here. It
 * grants at once when every permission is held; else it asks the system for the missing ones and
 * answers when the activity passes the result on through notifyPermissionsChange.
 */
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;

    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            pendingActions.add(action);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Answers every waiting action: denied with the first permission refused, else granted.
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        // Every waiting action gets one shared answer, the first refusal among all results; Grant
        // instead passes each action only the results for the permissions it asked for.
        String denied = null;
        for (int i = 0; i < permissions.length && denied == null; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
            }
        }
        List<PermissionsResultAction> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (PermissionsResultAction action : actions) {
            if (denied == null) {
                action.onGranted();
            } else {
                action.onDenied(denied);
            }
        }
    }
}
