package com.quavinia.idpass.ui.components.modals.dialogs;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ModalDisplayHelper {

    /**
     * Permet d'afficher une modal
     * @param fm le FragmentManager
     * @param modalFragment la modale que l'on doit afficher
     */
    public static void showDialog(FragmentManager fm, DialogFragment modalFragment){
        // All modals shown through this helper share the tag "dialog", so that tag cannot tell one
        // open modal from another.
        modalFragment.show(fm, "dialog");
    }

}
