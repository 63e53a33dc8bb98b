/*
 * Shows the FAQ as a modal dialog: the parent dialog is built, fragment_faq is inflated into
 * modalContainer, and the view is tracked as a screen.
 */
package com.quavinia.idpass.ui._3_home.faq;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

public class FaqDialogFragment extends MainDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_faq, null);
        modalContainer.addView(root);
        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_FAQ);
        return dialog;
    }

    /**
     * Returns a new instance marked fullScreen before any dialog is created.
     */
    public static FaqDialogFragment applyFullScreen(){
        FaqDialogFragment f = new FaqDialogFragment();
        f.fullScreen = true;
        return f;
    }

}
