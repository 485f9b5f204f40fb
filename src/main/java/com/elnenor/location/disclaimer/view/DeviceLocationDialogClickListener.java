/*
 * One click listener plays two roles, chosen by which constructor built it. In the dialog role
 * (action 0) it may open the location search screen from the dialog's host activity, then
 * dismisses the dialog. In the activity role (action 1) it asks for location permissions, picking
 * the request code by API level and flag. It then tells any pending permission listener that a
 * request was made.
 */
package com.elnenor.location.disclaimer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionHelper;

import com.elnenor.location.search.view.LocationSearchActivity;

public final class DeviceLocationDialogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the dialog role, 1 for the activity role. onClick treats
     * every non-zero value as the activity role.
     */
    public final int action;
    /**
     * Holds either the DeviceLocationDialog or the Activity, and its type must match action
     * because onClick casts it without checking.
     */
    public final Object target;
    public final boolean flag;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DeviceLocationDialog dialog = (DeviceLocationDialog) this.target;
                // With flag false the search screen starts from the dialog's host activity under
                // request code 5001, so that activity gets the result.
                if (!this.flag) {
                    Activity host = dialog.getActivity();
                    host.startActivityForResult(new Intent(host, LocationSearchActivity.class), 5001);
                }
                // getDialog can return null, so the dialog is dismissed only when one is shown.
                Dialog shownDialog = dialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                // Below API 31 only the first permission is requested
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(activity, new String[]{PermissionHelper.INSTANCE.getLocationPermissions()[0]}, 3);
                } else if (this.flag) {
                    ActivityCompat.requestPermissions(activity, PermissionHelper.INSTANCE.getLocationPermissions(), 3);
                } else {
                    ActivityCompat.requestPermissions(activity, PermissionHelper.INSTANCE.getLocationPermissions(), 10);
                }
                // The pending listener is notified right after the request is sent, whichever
                // branch ran. A null listener means nobody is waiting.
                PermissionHelper.PermissionRequestListener callback = PermissionHelper.INSTANCE.getPendingPermissionListener();
                if (callback != null) {
                    callback.onPermissionRequest();
                }
                return;
            }
        }
    }

    public DeviceLocationDialogClickListener(Activity activity, boolean flag) {
        this.action = 1;
        this.target = activity;
        this.flag = flag;
    }

    public DeviceLocationDialogClickListener(boolean flag, DeviceLocationDialog dialog) {
        this.action = 0;
        this.flag = flag;
        this.target = dialog;
    }
}
