/*
 * Stand-in for Grant's PermissionsResultAction (com.anthonycr.grant), which is not served here:
 * what a permission request answers.
 */
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
