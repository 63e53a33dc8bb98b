/*
 * ButterKnife binding that extends the MainDialogFragment binding with the two description text
 * views of ModalMailAlreadyExistFragment.
 */
package com.quavinia.idpass.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment_ViewBinding;

public class ModalMailAlreadyExistFragment_ViewBinding<T extends ModalMailAlreadyExistFragment> extends MainDialogFragment_ViewBinding<T> {

    public ModalMailAlreadyExistFragment_ViewBinding(final T target, View source) {
        // The parent binding runs first, and each lookup here throws if the id is missing or the
        // view has another type.
        super(target, source);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
        target.descriptionDetailledText = Utils.findRequiredViewAsType(source, R.id.description2, "field 'descriptionDetailledText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and that local is then used
        // to clear the two fields bound here.
        ModalMailAlreadyExistFragment target = (ModalMailAlreadyExistFragment) this.target;
        super.unbind();
        target.descriptionText = null;
        target.descriptionDetailledText = null;
    }
}
