/*
 * First step of ID pass account creation: it collects a first name, a last name and a birth date,
 * then hands them on to IdPassAccountActivationFragment. onCreateView inflates the layout and
 * binds the annotated views with ButterKnife, and onViewCreated then installs a letters-only
 * filter on both name fields. The date field is filled through a DatePickerDialog that cannot go
 * past today. Tapping validate hides the keyboard and runs isFormValid. If every field is filled,
 * it builds a CreateAccountInput and asks the hosting ConnectionActivity to show the activation
 * fragment. Touching a name field clears all three error messages.
 */
package com.quavinia.idpass.ui._2_connection.idpass.creation;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

import java.util.Calendar;

public class IdPassAccountCreationFragment extends BaseFragment {


    @BindView(R.id.top_image)
    ImageView top_image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.fid_first_name_edit_text)
    public TextInputEditText fid_first_name_edit_text;

    @BindView(R.id.fid_first_name)
    public TextInputLayout fid_first_name;

    @BindView(R.id.fid_last_name_edit_text)
    public TextInputEditText fid_last_name_edit_text;

    @BindView(R.id.fid_last_name)
    public TextInputLayout fid_last_name;

    @BindView(R.id.fid_date_edit_text)
    public TextInputEditText fid_date_edit_text;

    @BindView(R.id.fid_date)
    public TextInputLayout fid_date;

    @BindView(R.id.validate)
    TextView validate;

    /**
     *    //////////////////////////////////////////////
     *    /////////////////   VIEW   ///////////////////
     *    //////////////////////////////////////////////
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_creation_idpass_first, container, false);
        // Binding must happen before returning, since onViewCreated and every handler below read
        // the bound fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the edit text fields are already bound when the filters are
        // set.
        setupNameFilters();
    }

    public void setupNameFilters() {
        // Rejects any input that contains a non-letter character
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceAfterSuppression = null;
                for ( int i=start; i<end; i++) {
                    if (!Character.isLetter(source.charAt(i))) {
                        sourceAfterSuppression = "";
                    }
                }
                return sourceAfterSuppression;
            }
        };
        // setFilters replaces any filters the field already had, such as a length limit set in the
        // layout. The one filter instance is shared by both fields, since it keeps no state.
        fid_first_name_edit_text.setFilters(new InputFilter[]{inputFilter});
        fid_last_name_edit_text.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     *    /////////////////////////////////////////////
     *    ////////////////   ACTION   /////////////////
     *    ////////////////////////////////////////////
     */

    @SuppressWarnings("unused")
    @OnClick(R.id.validate)
    public void onClickValidate(){
        hideKeyboard();
        // When this fails, the only feedback is the per-field errors that isFormValid has just
        // set.
        if (isFormValid()){
            CreateAccountInput input = new CreateAccountInput();
            input.setCustomerFirstName(fid_first_name_edit_text.getText().toString());
            input.setCustomerName(fid_last_name_edit_text.getText().toString());
            // The birth date text goes through the same conversion twice: once into the input and
            // once as the second argument of newInstance.
            input.setBirthDate(DateFormatEnum.generateDateAccountInput(fid_date_edit_text.getText().toString()));
            ((ConnectionActivity)getActivity()).showFragment(IdPassAccountActivationFragment.newInstance(input,
                    DateFormatEnum.generateDateAccountInput(fid_date_edit_text.getText().toString())));
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.fid_date_edit_text,
            R.id.fid_date})
    public void onClickBirthday() {
        // An empty field is first given the default birthday string, so getDateFromInput always
        // parses a non-empty value and the picker opens on that date. The default stays in the
        // field even if the dialog is then dismissed.
        if (Strings.isNullOrEmpty(fid_date_edit_text.getText().toString())) {
            fid_date_edit_text.setText(getString(R.string.connection_idpass_default_birthday));
        }

        // Calendar.MONTH and the picker's month both count from zero (January is 0), so the values
        // read below pass straight into the dialog.
        Calendar calendar = DateFormatEnum.getDateFromInput(fid_date_edit_text.getText().toString());

        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            fid_date_edit_text.setText(DateFormatEnum.getBirthDateToShow(year, month, dayOfMonth));
            // Picking a date removes any compulsory-field error that isFormValid put on the date
            // layout.
            fid_date.setError("");

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Capping at the current time means a future birth date cannot be chosen.
        mDatePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        mDatePicker.show();
    }


    /**
     *    /////////////////////////////////////////////
     *    ////////////////   TOUCH   /////////////////
     *    ////////////////////////////////////////////
     */


    @SuppressWarnings("unused")
    @OnTouch({R.id.fid_first_name_edit_text,
            R.id.fid_last_name_edit_text})
    public boolean onInputTouch(TextInputEditText textEditText) {
        clearErrors();
        // Returning false leaves the touch unconsumed, so the edit text still takes focus and
        // places the cursor.
        return false;
    }


    /**
     *    //////////////////////////////////////////////
     *    /////////////////   LOGIC   //////////////////
     *    ////////////////////////////////////////////
     */


    public boolean isFormValid() {
        // Every check runs, so all empty fields are flagged in one pass instead of stopping at the
        // first. Only emptiness is tested; the content is not checked.
        boolean check = true;

        if (Strings.isNullOrEmpty(fid_first_name_edit_text.getText().toString())) {
            fid_first_name.setError(getString(R.string.field_compulsory));
            check = false;
        }

        if (Strings.isNullOrEmpty(fid_last_name_edit_text.getText().toString())) {
            fid_last_name.setError(getString(R.string.field_compulsory));
            check = false;
        }

        if (Strings.isNullOrEmpty(fid_date_edit_text.getText().toString())) {
            fid_date.setError(getString(R.string.field_compulsory));
            check = false;
        }
        return check;
    }


    private void clearErrors(){
        fid_first_name.setError("");
        fid_last_name.setError("");
        fid_date.setError("");
    }


    /**
     * /////////////////////////////////////////////
     * ////////////////   MISC   /////////////////
     * ////////////////////////////////////////////
     */

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.CONNEXION_CCL_REGISTER_SCREEN1;
    }
}
