/*
 * On a positive dialog answer, shows loading and runs the injected LogoutService's logout for the
 * context, handling the result on the main thread. On success, loading is hidden and the user is
 * sent to the tutorial. On failure, loading is hidden and the error is logged. The context must be
 * a BaseActivity, because every branch casts it.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;
import android.util.Log;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.logout.LogoutService;
import com.quavinia.idpass.ui.components.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeleteProfileDialog extends DialogActionListener {
    private static final String TAG = DeleteProfileDialog.class.getName();
    /**
     * Both fields are protected so DeleteProfileDialogMembersInjector, in the same package, can
     * assign them.
     */
    protected ProfileModelHandler profileModelHandler;

    protected LogoutService profileRepository;

    private Context context;

    public DeleteProfileDialog(Context context) {
        this.context = context;
        ((IdPassApplication)context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void onPositive() {
        ((BaseActivity) context).showLoading();

        profileRepository.logout(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disconnectOutput -> {
                    ((BaseActivity) context).hideLoading();
                    ((BaseActivity) context).navigateToTutorial();
                }, throwable -> {
                    ((BaseActivity) context).hideLoading();
                    Log.e(TAG, "dialogPositiveButtonBehavior: ", throwable);
                });
    }
}
