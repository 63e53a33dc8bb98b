/*
 * Shows one settings row with a title, an explanation and a switch for a ParameterEnum value, and
 * saves the switch state whenever it changes. Every constructor runs initView, which inflates the
 * layout, binds the child views and injects the dependencies from the application component.
 * setInfoFromParameterEnum must be called before toggles have any effect; after that, each checked
 * change reaches onSwitchParameterClick, which updates the enum's active flag, saves it through
 * NotificationRepository and recolors the switch. Rows whose id is the geolocation or calendar row
 * also request the matching permission, and for those rows the hosting context must be a
 * BaseActivity.
 */
package com.quavinia.idpass.ui.components.parameter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.notification.NotificationRepository;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.ParameterEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ParameterItemView extends LinearLayout {

    private static final String TAG = ParameterItemView.class.getSimpleName();

    @BindView(R.id.title_parameter) protected TextView titleParameterText;
    @BindView(R.id.info_parameter) protected TextView infoParameterText;
    @BindView(R.id.switch_parameter) protected SwitchButton switchParameterButton;

    /**
     * Saves the parameter each time the switch changes; set by injection in initView.
     */
    @Inject protected NotificationRepository parameterService;

    @Inject protected PermissionRequester permissionService;

    /**
     * Null until setInfoFromParameterEnum runs; while it is null, switch changes are ignored.
     */
    private ParameterEnum parameter;

    public ParameterItemView(Context context) {
        super(context);
        initView();
    }

    public ParameterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ParameterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.parameter_item_view, this);

        // Binding must come after inflate because the bound views exist only once the layout is
        // inflated; the cast assumes the application object is an IdPassApplication.
        ButterKnife.bind(this);
        ((IdPassApplication) getContext().getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Picks the track color from the current checked state; this view calls it after each change
     * it makes to that state.
     */
    private void updateSwitchColor() {
        if (switchParameterButton.isChecked()) {
             switchParameterButton.setBackColor(
                    ContextCompat.getColorStateList(getContext(), R.color.colorBondiBlue));
        } else {
            switchParameterButton.setBackColor(
                    ContextCompat.getColorStateList(getContext(), R.color.colorGlitter));
        }

    }

    public void setInfoFromParameterEnum(ParameterEnum parameter) {
        // Clearing the field first turns the setChecked call below into a no-op for
        // onSwitchParameterClick, so loading a value never saves it back or asks for a permission;
        // the field is set only once the switch shows the stored state.
        this.parameter = null;

        titleParameterText.setText(parameter.getTitleId());
        infoParameterText.setText(parameter.getInfoId());
        switchParameterButton.setChecked(parameter.isActive());
        this.parameter = parameter;
        updateSwitchColor();
    }

    @OnCheckedChanged(R.id.switch_parameter)
    public void onSwitchParameterClick() {
        if(this.parameter != null) {
            // The permission branch is chosen by this view's layout id, not by the enum value it
            // holds.
            if(this.getId() == R.id.parameter_geolocation) {
                checkGeolocationPermission();
            } else if(this.getId() == R.id.parameter_calendar) {
                checkCalendarPermission();
            }

            // Runs at once with the switch's current state; the permission requests above answer
            // asynchronously and may change the switch afterwards.
            this.parameter.setActive(switchParameterButton.isChecked());

            // The save result is ignored and failures are only logged, so the switch is not rolled
            // back.
            parameterService.saveNotifications(getContext(), this.parameter)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        (parameterResponse) -> {
                        },
                        (e) -> {
                            Log.e(TAG, "onSwitchParameterClick :", e);
                        }
                    );

            updateSwitchColor();
        }
    }

    /**
     * Reconciles the switch with the location permission answer: granted while on marks
     * GEOLOCATION active; granted while off keeps it off and opens the app settings screen;
     * refused marks it inactive and turns the switch off. The flag is set on the shared
     * GEOLOCATION constant directly, not through this row's field.
     */
    private void checkGeolocationPermission() {
        permissionService
                .requestLocationPermission((BaseActivity) getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    (isGranted) -> {
                        if(isGranted && switchParameterButton.isChecked()) {
                            ParameterEnum.GEOLOCATION.setActive(true);
                            switchParameterButton.setChecked(true);
                            updateSwitchColor();
                        }
                        else if(isGranted && !switchParameterButton.isChecked()) {
                            switchParameterButton.setChecked(false);
                            updateSwitchColor();
                            ((BaseActivity) getContext()).openAppSettings();
                        }
                        else {
                            ParameterEnum.GEOLOCATION.setActive(false);
                            switchParameterButton.setChecked(false);
                            updateSwitchColor();
                        }
                    },
                    (e) -> Log.e(TAG, "setGeolocation", e)
                );

    }

    /**
     * Same reconciliation for the calendar permission, except that granted while off just leaves
     * the switch off without opening settings.
     */
    private void checkCalendarPermission() {

        permissionService
                .requestCalendarPermission((BaseActivity) getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    (isGranted) -> {
                        if(isGranted && switchParameterButton.isChecked()) {
                            ParameterEnum.CALENDAR.setActive(true);
                            switchParameterButton.setChecked(true);
                            updateSwitchColor();
                        }
                        else if(isGranted && !switchParameterButton.isChecked()) {
                            switchParameterButton.setChecked(false);
                            updateSwitchColor();
                        }
                        else {
                            ParameterEnum.CALENDAR.setActive(false);
                            switchParameterButton.setChecked(false);
                            updateSwitchColor();
                        }
                    },
                    (e) -> Log.e(TAG, "setCalendar", e)
                );
    }
}
