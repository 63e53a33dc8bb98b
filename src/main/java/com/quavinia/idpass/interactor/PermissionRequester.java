/*
 * Asks for location or calendar access through RxPermissions, showing an explanatory dialog first
 * when the permission is neither granted nor revoked. In that case DialogUtils shows the dialog
 * with a ConfirmDialog bound to the Observable emitter. The system request then runs only when
 * that emitter emits; otherwise the request is made straight away.
 */
package com.quavinia.idpass.interactor;

import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.dialog.ConfirmDialog;
import com.quavinia.idpass.utils.DialogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class PermissionRequester {

    /**
     * Replaced on every request call. The deferred request inside flatMap reads this field when it
     * runs, so it uses the most recently created instance.
     */
    private RxPermissions permissions;

    public Observable<Boolean> requestLocationPermission(BaseActivity activity) {
        permissions = new RxPermissions(activity);
        return permissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                || permissions.isRevoked(android.Manifest.permission.ACCESS_FINE_LOCATION) ?
                permissions.request(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}) :
                Observable.create((ObservableOnSubscribe<Object>) e -> DialogUtils.show(activity, DialogType.PERMISSION_LOCATION.getDialogInformations(activity),
                        new ConfirmDialog(activity, e))).
                        flatMap(o -> permissions.request(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}));
    }

    public Observable<Boolean> requestCalendarPermission(BaseActivity activity) {
        permissions = new RxPermissions(activity);
        // The direct path is taken if any one of the four checks holds. Both calendar permissions
        // are then requested together, and RxPermissions emits a single Boolean that is true only
        // when every requested permission is granted.
        return permissions.isGranted(android.Manifest.permission.READ_CALENDAR)
                || permissions.isGranted(android.Manifest.permission.WRITE_CALENDAR)
                || permissions.isRevoked(android.Manifest.permission.READ_CALENDAR)
                || permissions.isRevoked(android.Manifest.permission.WRITE_CALENDAR) ?
                permissions.request(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR) :
                Observable.create((ObservableOnSubscribe<Object>) e -> DialogUtils.show(activity, DialogType.PERMISSION_CALENDAR.getDialogInformations(activity),
                        new ConfirmDialog(activity, e))).
                        flatMap(o -> permissions.request(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR));
    }
}
