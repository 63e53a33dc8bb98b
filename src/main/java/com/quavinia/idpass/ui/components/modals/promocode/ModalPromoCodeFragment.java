/*
 * Base modal for entering a promo code. It inflates the shared layout and binds its views, and
 * each subclass decides what the apply button does.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;

/**
 * Modal where a promo code is typed and applied; subclasses send it.
 */
public abstract class ModalPromoCodeFragment extends DialogFragment {

    @BindView(R.id.edittext_promo_code)
    protected TextInputEditText promoCodeText;

    @BindView(R.id.edittext_promo_code_container)
    protected TextInputLayout promoCodeTextInputLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_promo_code, container, false);
        // Binding must happen before any bound field is read; until then the fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife wires the click to the subclass's override of this method.
     */
    @OnClick(R.id.button_apply)
    public abstract void onButtonApplyClick();

    @OnClick(R.id.closeButton)
    public void onCloseDialog() {
        dismiss();
    }
}
