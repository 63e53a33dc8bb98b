package com.quavinia.idpass.ui.components.modals.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

/**
 * Modal composée d'une image, d'un titre, de la description et d'un bouton.
 */

public class ImageInfosButtonDialogFragment extends MainDialogFragment {

    /**
     * These values are held in fields and, except buttonListener, copied to the arguments Bundle.
     * buttonText and buttonListener stay null unless newInstance sets them.
     */
    private int imageResId;
    private String buttonText=null;
    private View.OnClickListener buttonListener=null;

    /**
     * Créé une instance pour la modal
     * @param imageResId l'id de drawable de l'image que la modale doit afficher
     * @param title le titre que doit afficher la modale
     * @param description la description que doit afficher la modale
     * @return l'instance de la modale
     */
    public static ImageInfosButtonDialogFragment newInstance(int imageResId, String title, String description, String buttonText, View.OnClickListener listener){
        ImageInfosButtonDialogFragment fragment = new ImageInfosButtonDialogFragment();
        fragment.title = title;
        fragment.description=description;
        fragment.imageResId=imageResId;
        fragment.buttonText=buttonText;
        fragment.buttonListener=listener;
        Bundle args = new Bundle();
        args.putInt("imageResId", imageResId);
        args.putString("title", title);
        args.putString("description", description);
        args.putString("buttonText", buttonText);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState ){
        // super runs first. The layout below is added to the inherited modalContainer rather than
        // set as the dialog's content view.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            imageResId = args.getInt("imageResId", imageResId);
            title = args.getString("title");
            description = args.getString("description");
            buttonText = args.getString("buttonText");
        }

        // With a null parent, the layout_ attributes on the XML root are ignored. addView gives
        // the layout the container's default params instead.
        View layout = inflater.inflate(R.layout.modal_image_infos_button,null);

        ImageView img = (ImageView) layout.findViewById(R.id.image);
        TextView titleTxt = (TextView) layout.findViewById(R.id.title);
        TextView descriptionTxt = (TextView) layout.findViewById(R.id.description);
        TextView buttonTxt = (TextView) layout.findViewById(R.id.button);

        // imageResId must be a valid drawable id. An id of 0 or an unknown id makes getDrawable
        // throw Resources.NotFoundException.
        img.setImageDrawable(getResources().getDrawable(imageResId));
        titleTxt.setText(title);
        descriptionTxt.setText(description);
        buttonTxt.setText(buttonText);
        // The listener is called as is and nothing here dismisses the dialog, so the listener must
        // close it if needed. A null listener leaves the button without a handler.
        buttonTxt.setOnClickListener(buttonListener);

        modalContainer.addView(layout);

        return dialog;
    }


}
