/*
 * ButterKnife Unbinder that ties IdPassAccountCreationFragment's annotated fields and handlers to
 * the views of its layout. The constructor looks up each view by id, casts it, and assigns it into
 * the fragment. It also attaches a touch listener to each name field and debounced click listeners
 * to the date field, its layout and validate, each calling the matching fragment method. Views
 * given a listener are also kept in private fields, so unbind can detach them. unbind nulls the
 * fragment's nine view fields, removes the five listeners and clears target, so a second call
 * throws.
 */
package com.quavinia.idpass.ui._2_connection.idpass.creation;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class IdPassAccountCreationFragment_ViewBinding<T extends IdPassAccountCreationFragment> implements Unbinder {
  /**
   * Set from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  protected T target;

  private View firstNameEditTextView;
  private View lastNameEditTextView;
  private View birthdayEditTextView;
  private View birthdayLayoutView;
  private View validateView;

  public IdPassAccountCreationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException, with the quoted description in the
    // message, when the id is missing from source or the view has a different class.
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fid_first_name_edit_text, "field 'fid_first_name_edit_text' and method 'onInputTouch'");
    target.fid_first_name_edit_text = Utils.castView(view, R.id.fid_first_name_edit_text, "field 'fid_first_name_edit_text'", TextInputEditText.class);
    firstNameEditTextView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // castParam turns the touched view into a TextInputEditText. onInputTouch's result is
        // returned as is, so its false lets the view handle the touch normally.
        return target.onInputTouch(Utils.castParam(p0, "onTouch", 0, "onInputTouch", 0, TextInputEditText.class));
      }
    });
    target.fid_first_name = Utils.findRequiredViewAsType(source, R.id.fid_first_name, "field 'fid_first_name'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.fid_last_name_edit_text, "field 'fid_last_name_edit_text' and method 'onInputTouch'");
    target.fid_last_name_edit_text = Utils.castView(view, R.id.fid_last_name_edit_text, "field 'fid_last_name_edit_text'", TextInputEditText.class);
    lastNameEditTextView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onInputTouch(Utils.castParam(p0, "onTouch", 0, "onInputTouch", 0, TextInputEditText.class));
      }
    });
    target.fid_last_name = Utils.findRequiredViewAsType(source, R.id.fid_last_name, "field 'fid_last_name'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.fid_date_edit_text, "field 'fid_date_edit_text' and method 'onClickBirthday'");
    target.fid_date_edit_text = Utils.castView(view, R.id.fid_date_edit_text, "field 'fid_date_edit_text'", TextInputEditText.class);
    birthdayEditTextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been posted back, so a double tap opens a single date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    // Both the date edit text and its surrounding layout call onClickBirthday, so tapping either
    // one opens the picker.
    view = Utils.findRequiredView(source, R.id.fid_date, "field 'fid_date' and method 'onClickBirthday'");
    target.fid_date = Utils.castView(view, R.id.fid_date, "field 'fid_date'", TextInputLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'onClickValidate'");
    target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_image = null;
    target.title = null;
    target.fid_first_name_edit_text = null;
    target.fid_first_name = null;
    target.fid_last_name_edit_text = null;
    target.fid_last_name = null;
    target.fid_date_edit_text = null;
    target.fid_date = null;
    target.validate = null;

    // Listeners are removed through the views saved in this binding, because the fragment's fields
    // were nulled just above. Each listener's anonymous class holds target, so removing it ends
    // the view's reference to the fragment.
    firstNameEditTextView.setOnTouchListener(null);
    firstNameEditTextView = null;
    lastNameEditTextView.setOnTouchListener(null);
    lastNameEditTextView = null;
    birthdayEditTextView.setOnClickListener(null);
    birthdayEditTextView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    validateView.setOnClickListener(null);
    validateView = null;

    this.target = null;
  }
}
