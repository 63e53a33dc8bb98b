/*
 * Binds a two-field name form. The first and last name inputs show the names from formModel, and
 * edits flow back into formModel through two inverse listeners. The submit button hands formModel
 * to the tripsPage listener. Both variables are plain fields set by setTripsPage() and
 * setFormModel(), which mark bits 0x1 and 0x2. executeBindings() copies the names into the inputs
 * on 0x2 or a full pass, and attaches the text watchers and the click listener only on a full pass
 * (0x4).
 */
package com.quavinia.idpass.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.quavinia.idpass.R;

public class HomeTripsPageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three ids have no binding expression; they are mapped at indices 4 to 6 and keep
        // their tags.
        sViewsWithIds.put(R.id.firstNameContainer, 4);
        sViewsWithIds.put(R.id.firstname_error, 5);
        sViewsWithIds.put(R.id.lastname_error, 6);
    }
    // views
    public final android.support.design.widget.TextInputEditText firstNameInput;
    public final android.support.design.widget.TextInputEditText lastNameInput;
    public final android.support.design.widget.TextInputLayout firstNameLayout;
    public final android.widget.TextView firstNameError;
    public final android.widget.TextView lastNameError;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button submitButton;
    // variables
    private com.quavinia.idpass.ui._3_home._1_trips.FormSubmitListener tripsPage;
    private com.quavinia.idpass.form.PersonalInfo formModel;
    // listeners
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.firstName
            //         is formModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel
            com.quavinia.idpass.form.PersonalInfo formModel = HomeTripsPageBinding.this.formModel;


            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {




                formModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like firstNameListener, for lastNameInput and setLastName().
     */
    private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.lastName
            //         is formModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel
            com.quavinia.idpass.form.PersonalInfo formModel = HomeTripsPageBinding.this.formModel;


            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {




                formModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public HomeTripsPageBinding(android.databinding.DataBindingComponent cmp, View view) {
        // This is zero, and the localFieldId switch below is empty. Neither variable is observed,
        // so changes inside formModel appear only after a setter or invalidateAll() runs again.
        super(cmp, view, 0);
        // Returns 7 entries: the root at 0, the two inputs at 1 and 2, the submit button at 3 and
        // the id-only views at 4 to 6.
        final Object[] objects = mapBindings(cmp, view, 7, sIncludes, sViewsWithIds);
        this.firstNameInput = (android.support.design.widget.TextInputEditText) objects[1];
        this.firstNameInput.setTag(null);
        this.lastNameInput = (android.support.design.widget.TextInputEditText) objects[2];
        this.lastNameInput.setTag(null);
        this.firstNameLayout = (android.support.design.widget.TextInputLayout) objects[4];
        this.firstNameError = (android.widget.TextView) objects[5];
        this.lastNameError = (android.widget.TextView) objects[6];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) objects[3];
        this.submitButton.setTag(null);
        setRootTag(view);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll(); // initial rebind
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 18 is tripsPage and 19 is formModel; any other id returns false.
            case 18 :
                setTripsPage((com.quavinia.idpass.ui._3_home._1_trips.FormSubmitListener) variable);
                return true;
            case 19 :
                setFormModel((com.quavinia.idpass.form.PersonalInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, which no redraw in executeBindings() tests. The new listener is simply used
     * from the next click.
     */
    public void setTripsPage(com.quavinia.idpass.ui._3_home._1_trips.FormSubmitListener TripsPage) {
        this.tripsPage = TripsPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFormModel(com.quavinia.idpass.form.PersonalInfo FormModel) {
        // Only the reference is stored; bit 0x2 makes the next pass copy its names into the
        // inputs, replacing whatever text is there.
        this.formModel = FormModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The setters use the same lock, so a setter call during this pass leaves its bit for
            // a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavinia.idpass.ui._3_home._1_trips.FormSubmitListener tripsPage = this.tripsPage;
        com.quavinia.idpass.form.PersonalInfo formModel = this.formModel;
        java.lang.String formModelFirstName = null;
        java.lang.String formModelLastName = null;

        // 0x6 = 0x4|0x2, so the names are read on a new formModel or a full pass; a null formModel
        // empties both inputs.
        if ((dirtyFlags & 0x6L) != 0) {

                if (formModel != null) {
                    // read formModel.lastName
                    formModelLastName = formModel.getLastName();
                    // read formModel.firstName
                    formModelFirstName = formModel.getFirstName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, formModelFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, formModelLastName);
        }
        // The watchers and the click listener are attached once per full pass. They read formModel
        // and tripsPage when an event happens, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tripsPage
        com.quavinia.idpass.ui._3_home._1_trips.FormSubmitListener tripsPage = this.tripsPage;
        // formModel
        com.quavinia.idpass.form.PersonalInfo formModel = this.formModel;
        // tripsPage != null
        boolean tripsPageJavaLangObjectNull = false;



        // With no tripsPage the click is ignored; otherwise formModel is passed as it is, so
        // onFormSubmit() receives null when no form model is set.
        tripsPageJavaLangObjectNull = (tripsPage) != (null);
        if (tripsPageJavaLangObjectNull) {




            tripsPage.onFormSubmit(formModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding for a page inflated from home_trips_page; a root whose tag is not
     * layout/home_trips_page_0 makes it throw a RuntimeException that shows the tag it found.
     */
    public static HomeTripsPageBinding bind(View view, android.databinding.DataBindingComponent cmp) {
        // check if binder handles the view.
        if (!"layout/home_trips_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTripsPageBinding(cmp, view);
    }
}
