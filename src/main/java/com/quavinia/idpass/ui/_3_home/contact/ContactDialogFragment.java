/*
 * Shows the contact screen as a modal dialog: after the parent builds the dialog, the
 * fragment_contact layout goes into modalContainer and the screen view is tracked.
 */
package com.quavinia.idpass.ui._3_home.contact;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

public class ContactDialogFragment extends MainDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_contact, null);
        modalContainer.addView(root);
        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_CONTACT);
        return dialog;
    }


    /**
     * Builds an instance whose fullScreen flag is set before it is shown.
     */
    public static ContactDialogFragment applyFullScreen(){
        ContactDialogFragment f = new ContactDialogFragment();
        f.fullScreen = true;
        return f;
    }

}
