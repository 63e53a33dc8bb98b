/*
 * Shows the trips page form through data binding, prefilled with a PersonalInfo, and validates it
 * when it is submitted. onCreateView inflates the binding, injects dependencies, hands
 * onFormSubmit and the model to the layout, then binds firstNameContainer with ButterKnife. That
 * field must be bound before any submit reaches trackEvent. On submit, trackEvent runs the model's
 * validation and shows the first-name error.
 */
package com.quavinia.idpass.ui._3_home._1_trips;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.databinding.HomeTripsPageBinding;
import com.quavinia.idpass.form.PersonalField;
import com.quavinia.idpass.form.PersonalInfo;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._3_home.HomeBaseFragment;

import java.util.Map;

public class PageTripFragment extends HomeBaseFragment {

    private static final String TAG = PageTripFragment.class.getName();

    private View rootView;

    @BindView(R.id.firstNameContainer)
    protected TextInputLayout firstNameContainer;

    protected ProfileModelHandler profileModelHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final HomeTripsPageBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_trips_page, container, false);

        // Injection dagger
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.setLastName("nom...");
        personalInfo.setFirstName("pr\u00e9nom...");

        // Hands onFormSubmit to the layout as its tripsPage variable, next to the form model; the
        // layout decides when to call it.
        binding.setTripsPage(this::onFormSubmit);
        binding.setFormModel(personalInfo);

        rootView = binding.getRoot();

        // Binding against the data-binding root fills firstNameContainer, which trackEvent writes
        // to.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Validates personalInfo but displays only the first-name message; errors on other fields are
     * not shown, yet they still make the result false. With no first-name entry, setError receives
     * null, which clears an earlier error. Returns true only when the error map is empty.
     */
    public boolean trackEvent(PersonalInfo personalInfo) {
        Map<PersonalField, String> errors = personalInfo.validate(getContext());

        firstNameContainer.setError(errors.get(PersonalField.FIRST_NAME));

        return errors.isEmpty();
    }

    public void onFormSubmit(PersonalInfo personalInfo) {
        Log.i(TAG, "Soumission du formulaire : " + personalInfo);
        if (this.trackEvent(personalInfo)) {
            // Reached only when validation returned no errors at all.
            Log.i(TAG, "Fomulaire valide!");
        }
    }

}
