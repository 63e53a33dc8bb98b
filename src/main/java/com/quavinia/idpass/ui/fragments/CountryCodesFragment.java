/*
 * Dialog that lists every PhoneCountry value and passes the caller's selection listener to the
 * list adapter. The listener must be set with setCountryCode before the dialog is created, because
 * populateList reads it only once, when the adapter is built.
 */
package com.quavinia.idpass.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountry;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountryAdapter;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;

import java.util.Arrays;
import java.util.List;

public class CountryCodesFragment extends MainDialogFragment {

    protected ListView countryList;

    private PhoneCountryAdapter.CountrySelectListener selectedCountry;

    /**
     * Despite its name, this only creates a plain instance, with no arguments or listener set.
     */
    public static CountryCodesFragment applyFullScreen(){
        CountryCodesFragment f = new CountryCodesFragment();
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // ajout du contenu
        View view = inflater.inflate(R.layout.fragment_list_country_codes, null);
        countryList = (ListView) view.findViewById(R.id.phone_country_list);

        // The inflated list goes into the container inherited from MainDialogFragment, so the
        // dialog from super must be created first.
        modalContainer.addView(view);

        populateList();

        return dialog;
    }

    private void populateList() {
        PhoneCountryAdapter adapter = new PhoneCountryAdapter(getContext(), selectedCountry);

        // Countries appear in the enum's declaration order.
        List<PhoneCountry> countries = Arrays.asList(PhoneCountry.values());

        adapter.setCountries(countries);

        countryList.setAdapter(adapter);
    }

    public void setCountryCode(PhoneCountryAdapter.CountrySelectListener selectedCountry){
        this.selectedCountry = selectedCountry;
    }
}
