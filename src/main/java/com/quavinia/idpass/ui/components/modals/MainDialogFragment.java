/*
 * Base for the app's modal dialogs. It builds an AlertDialog around the shared fragment_main_modal
 * frame and binds modalContainer and the close button. Subclasses call super.onCreateDialog first,
 * then inflate their own content with the stored inflater and add it to modalContainer. onStart
 * stretches the window to full screen on white, and the close button dismisses the fragment.
 */
package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.quavinia.idpass.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

public abstract class MainDialogFragment extends DialogFragment {

    @BindView(R.id.modalContainer) protected LinearLayout modalContainer;
    @BindView(R.id.closeButton) protected Button closeButton;

    View dialogView;
    View contentView;
    protected LayoutInflater inflater;
    protected String title;
    protected String description;
    /**
     * When true, applyFullScreen makes modalContainer fill its parent. It is read only during
     * onCreateDialog, so it must be set before the dialog is created.
     */
    protected boolean fullScreen;
    /**
     * PdfDialog stores its downloader here.
     */
    RemotePDFViewPager pdfAdapter;

    public static enum DialogType{
        PDF, INFOS, WEB_VIEW, HOW_TO_WORK;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The inflater is kept in a field so subclasses can inflate their content after this
        // method returns.
        inflater = getActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.fragment_main_modal, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        // Binding must come before applyFullScreen, which reads modalContainer; it stays null
        // until bound. Only this class's views are bound here: a subclass binds its own once its
        // content is in modalContainer.
        new MainDialogFragment_ViewBinding<>(this, dialogView);

        applyFullScreen();

        Dialog dialog = builder.create();
        // Setting windowAnimations before the dialog is shown makes it open and close with the
        // DialogAnimation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog, and
        // then there is no window to resize.
        if (dialog == null) {
            return;
        }

        // Sizing is done here, after the dialog exists on screen, so the window fills the whole
        // display rather than wrapping its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    /**
     * The binding attaches this handler only when the frame contains a closeButton.
     */
    @OnClick(R.id.closeButton)
    @Optional
    public void closeDialog(){
        dismiss();
    }

    private void applyFullScreen() {
        if(fullScreen) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            modalContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * True once the fragment is detached or has lost its activity. Work that finishes later checks
     * this before touching views.
     */
    protected boolean isUnavailable(){
        return this.isDetached() || this.getActivity() == null;
    }
}
