/*
 * Dialog shown when an e-mail address is already in use: it records a tracking screen, displays
 * the address and picks one of two description text pairs according to fidelityMode. The host
 * activity must be a BaseActivity for the tracking cast and a ConnectionActivity for the connect
 * button. View binding happens after the content is inflated and added, and the text choice runs
 * only after that binding.
 */
package com.quavinia.idpass.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

public class ModalMailAlreadyExistFragment extends MainDialogFragment {

    private boolean fidelityMode;

    private String mail = null;

    @BindView(R.id.description)
    protected TextView descriptionText;

    @BindView(R.id.description2)
    protected TextView descriptionDetailledText;

    public static ModalMailAlreadyExistFragment newInstance(String mail, boolean fidelityMode) {
        ModalMailAlreadyExistFragment modalMailAlreadyExistFragment =  new ModalMailAlreadyExistFragment();
        modalMailAlreadyExistFragment.mail = mail;
        modalMailAlreadyExistFragment.fidelityMode = fidelityMode;
        return modalMailAlreadyExistFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        reportMailUsed();

        View view = inflater.inflate(R.layout.fragment_mail_already_exist, null);

        TextView mailText = (TextView) view.findViewById(R.id.mail);
        // A null mail leaves the text view empty.
        mailText.setText(mail);

        TextView connect = (TextView) view.findViewById(R.id.connect);
        connect.setOnClickListener(v -> {
            // The click closes the dialog first and then calls getTracker on the host activity.
            dialog.dismiss();
            ((ConnectionActivity)getActivity()).getTracker();

        });

        modalContainer.addView(view);

        // The annotated description fields stay null until this call, so applyFullScreen must stay
        // after it.
        ButterKnife.bind(this, view);

        applyFullScreen();

        return dialog;
    }

    /**
     * Despite its name, this only fills the two description texts: the fidelity strings when
     * fidelityMode is true, otherwise the other pair.
     */
    private void applyFullScreen() {
        if (fidelityMode) {
            descriptionText.setText(getString(R.string.mail_already_exist_fid_1));
            descriptionDetailledText.setText(getString(R.string.mail_already_exist_fid_2));
        } else {
            descriptionText.setText(getString(R.string.mail_already_exist_ccl_1));
            descriptionDetailledText.setText(getString(R.string.mail_already_exist_ccl_2));
        }
    }

    private void reportMailUsed() {
        ((BaseActivity)getActivity()).trackScreen(ScreenPage.CONNEXION_CCL_REGISTER_MAIL_USED);
    }
}
