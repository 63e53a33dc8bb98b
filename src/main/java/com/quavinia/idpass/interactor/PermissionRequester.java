package com.quavinia.idpass.interactor;

import com.b.a.a.b_2;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.dialog.ConfirmDialog;
import com.quavinia.idpass.utils.DialogUtils;

import io.reactivex.n;
import io.reactivex.p;

public class PermissionRequester {

    private b_2 permissions;

    public n<Boolean> requestLocationPermission(BaseActivity activity) {
        permissions = new b_2(activity.getSupportFragmentManager());
        return permissions.a(android.Manifest.permission.ACCESS_FINE_LOCATION)
                || permissions.b(android.Manifest.permission.ACCESS_FINE_LOCATION) ?
                permissions.b(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}) :
                n.a((p<Object>) e -> DialogUtils.show2(activity, DialogType.PERMISSION_LOCATION.getDialogInformations(activity),
                        new ConfirmDialog(activity, e))).
                        a(o -> permissions.b(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}));
    }

    public n<Boolean> requestCalendarPermission(BaseActivity activity) {
        permissions = new b_2(activity.getSupportFragmentManager());
        return permissions.a(android.Manifest.permission.READ_CALENDAR)
                || permissions.a(android.Manifest.permission.WRITE_CALENDAR)
                || permissions.b(android.Manifest.permission.READ_CALENDAR)
                || permissions.b(android.Manifest.permission.WRITE_CALENDAR) ?
                permissions.b(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR) :
                n.a((p<Object>) e -> DialogUtils.show2(activity, DialogType.PERMISSION_CALENDAR.getDialogInformations(activity),
                        new ConfirmDialog(activity, e))).
                        a(o -> permissions.b(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR));
    }
}
