/*
 * Shows the terms screen as a modal dialog: the parent dialog is built first, then the
 * fragment_cgu layout is added into modalContainer and the screen view is reported to analytics.
 */
package com.quavinia.idpass.ui._3_home.cgu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

public class CguDialogFragment extends MainDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_cgu, null);
        modalContainer.addView(root);
        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_CGU);
        return dialog;
    }


    /**
     * Sets fullScreen before the dialog exists, so onCreateDialog runs with it.
     */
    public static CguDialogFragment applyFullScreen(){
        CguDialogFragment f = new CguDialogFragment();
        f.fullScreen = true;
        return f;
    }
}
