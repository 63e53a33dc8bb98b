/*
 * A dialog fragment showing four settings rows: idpass, calendar, geolocation and idcab. Their
 * states live in the shared ParameterEnum constants. Each onResume first sets GEOLOCATION from the
 * fine-location permission, then fetches the notification preferences. On the main thread it sets
 * CALENDAR from both calendar permissions plus the server preference, and IDPASS and IDCAB from
 * the server values. Only then does it push all four constants into their rows. Because the
 * constants are global, any other code reading ParameterEnum sees the values from the last
 * refresh.
 */
package com.quavinia.idpass.ui._3_home._4_parameters;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView;
import com.quavinia.idpass.utils.ParameterEnum;
import com.quavinia.idpass.ws.model.inoutput.NotificationPreferencesOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModalParametersFragment extends MainDialogFragment {

    private static final String TAG = ModalParametersFragment.class.getSimpleName();

    protected NotificationRepository parametersService;

    protected PermissionRequester settingsService;


    @BindView(R.id.parameter_idpass)
    protected ParameterItemView parameterIdpassView;

    @BindView(R.id.parameter_calendar)
    protected ParameterItemView parameterCalendarView;

    @BindView(R.id.parameter_geolocation)
    protected ParameterItemView parameterGeolocationView;

    @BindView(R.id.parameter_idcab)
    protected ParameterItemView parameterIdcabView;

    public ModalParametersFragment() {
    }

    /**
     * Returns an instance with the inherited fullScreen flag set, for full-screen display.
     */
    public static ModalParametersFragment applyFullScreen() {
        ModalParametersFragment f = new ModalParametersFragment();
        f.fullScreen = true;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_parameters, null);

        ((IdPassApplication) getActivity().getApplication())
                .getComponent()
                .inject(this);


        modalContainer.addView(v);
        ButterKnife.bind(this, v);

        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_PARAMS);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadParameters();
    }

    private void loadParameters() {
        // GEOLOCATION is computed before the request, so its row shows the permission as it stood
        // when the fetch began.
        refreshGeolocation();

        // The subscription is not stored, so nothing here cancels it. The isUnavailable check
        // inside the callback is the only thing that stops view work after the fragment is gone.
        parametersService.fetchNotificationSettings(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (NotificationPreferencesOutput pref) -> {
                            if (!isUnavailable()) {
                                refreshCalendar(pref);

                                // IDPASS and IDCAB take the server preferences as they are, with
                                // no permission check, unlike CALENDAR above.
                                ParameterEnum.IDPASS.setActive(pref.getIdpassSetting());
                                ParameterEnum.IDCAB.setActive(pref.getIdcabSetting());

                                parameterIdpassView.setInfoFromParameterEnum(ParameterEnum.IDPASS);
                                parameterCalendarView.setInfoFromParameterEnum(ParameterEnum.CALENDAR);
                                parameterIdcabView.setInfoFromParameterEnum(ParameterEnum.IDCAB);
                                // The GEOLOCATION row is only refreshed here, so a change made by
                                // refreshGeolocation alone updates the constant and not the view.
                                parameterGeolocationView.setInfoFromParameterEnum(ParameterEnum.GEOLOCATION);
                            }
                        },
                        (Throwable e) -> Log.e(TAG, "init", e));
    }

    /**
     * Public, and it only updates the shared constant. Callers must refresh
     * parameterGeolocationView themselves to see the change.
     */
    public void refreshGeolocation() {
        if (!isUnavailable()) {
            // The cast needs the fragment to be attached to a BaseActivity; the isUnavailable
            // guard runs first.
            RxPermissions permissionChecker = new RxPermissions((BaseActivity) getContext());
            // GEOLOCATION follows the result of isGranted() for fine location.
            if (permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                ParameterEnum.GEOLOCATION.setActive(true);
            } else {
                ParameterEnum.GEOLOCATION.setActive(false);
            }
        }
    }

    private void refreshCalendar(NotificationPreferencesOutput pref) {
        if (!isUnavailable()) {
            // Built per call from the current host activity, so the permission state is read fresh
            // on every refresh.
            RxPermissions permissionChecker = new RxPermissions((BaseActivity) getContext());
            // CALENDAR is active only when isGranted() passes for both read and write calendar permissions
            // and the server preference is enabled. Any single false turns it off.
            if (permissionChecker.isGranted(Manifest.permission.READ_CALENDAR) && permissionChecker.isGranted(Manifest.permission.WRITE_CALENDAR) && pref.getCalendarSetting()) {
                ParameterEnum.CALENDAR.setActive(true);
            } else {
                ParameterEnum.CALENDAR.setActive(false);
            }
        }
    }
}
