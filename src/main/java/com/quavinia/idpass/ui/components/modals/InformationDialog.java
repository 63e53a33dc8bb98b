/*
 * Shows a title and a block of text in the shared modal frame: newInstance fills the base class's
 * title and description, and onCreateDialog writes both into the information layout inside
 * modalContainer.
 */
package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavinia.idpass.R;

public class InformationDialog extends MainDialogFragment {

    public static InformationDialog newInstance(String title, String url){
        // The url parameter becomes the description text. Nothing is put in the arguments, so a
        // system-recreated dialog shows empty text.
        InformationDialog dialog = new InformationDialog();
        dialog.title = title;
        dialog.description = url;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View contentView = inflater.inflate(R.layout.modal_information, null);

        TextView textView = (TextView) contentView.findViewById(R.id.title);
        TextView textViewDescription = (TextView) contentView.findViewById(R.id.description);

        textView.setText(title);
        textViewDescription.setText(description);

        modalContainer.addView(contentView);

        return dialog;
    }
}
