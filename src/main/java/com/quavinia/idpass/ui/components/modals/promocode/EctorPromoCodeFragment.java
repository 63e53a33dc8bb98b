/*
 * Promo-code modal for an existing order, identified by the string passed to newInstance and kept
 * under REF_ORDER_KEY in the arguments. onCreate injects ectorService through the application
 * component and reads that key back. onButtonApplyClick sends the key and the typed code as an
 * ApplyPromoCodeInput to ectorService.applyPromoCode, observing the result on the main thread. On
 * success it hides the loading indicator, passes the output and the code to the host
 * EctorDetailReservationActivity, asks it to update pricing and closes the modal. On failure it
 * shows a mapped error on the field. The casts require that host type.
 */
package com.quavinia.idpass.ui.components.modals.promocode;

import android.os.Bundle;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.utils.ErrorMessages;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeInput;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Picker code promo
 */
public class EctorPromoCodeFragment extends ModalPromoCodeFragment {

    private String refOrderKey;
    protected PriceOptionsRepository ectorService;

    public static EctorPromoCodeFragment newInstance(String refOrderKey) {
        Bundle args = new Bundle();
        args.putString("REF_ORDER_KEY", refOrderKey);
        EctorPromoCodeFragment fragment = new EctorPromoCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        if (getArguments().getString("REF_ORDER_KEY") != null) {
            this.refOrderKey = getArguments().getString("REF_ORDER_KEY");
        }
    }


    /**
     * Tentative d'application de code promo
     */
    @Override
    public void onButtonApplyClick() {

        // Read once into a local, so the code the success lambda passes to onPromoApplied is
        // exactly the one sent, even if the field is edited while the request runs.
        String promoCode = promoCodeText.getText().toString();

        // Empty input sends nothing and shows no error; untrimmed spaces count as a code.
        if (!promoCode.equals("")){
            ((BaseActivity)getActivity()).showLoading();
            ApplyPromoCodeInput applyPromoCodeInput = new ApplyPromoCodeInput();
            applyPromoCodeInput.setRefOrder(refOrderKey);
            applyPromoCodeInput.setPromoCode(promoCode);
            ectorService.applyPromoCode(getContext(), applyPromoCodeInput)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ApplyPromoCodeOutput applyPromoCodeOutput) -> {
                        ((BaseActivity)getActivity()).hideLoading();
                                ((EctorDetailReservationActivity)getActivity()).onPromoApplied(applyPromoCodeOutput, promoCode);
                                ((EctorDetailReservationActivity)getActivity()).updatePricing();
                                dismiss();
                    },
                    error -> {
                        ((BaseActivity)getActivity()).hideLoading();
                        // The error's message is mapped to a string resource id and shown under
                        // the field, leaving the modal open for another try.
                        int errorResId = ErrorMessages.getErrorMessageResId(getContext(), error.getMessage());
                        promoCodeTextInputLayout.setError(getString(errorResId));
                        });
        }
    }
}
