/*
 * Connects IdPassAccountActivationFragment's fields to the views of its inflated layout and wires
 * its handlers. Debounced clicks on the data container, the terms text and the validate button
 * call showDataInfo, showCGU and onValidateClick. Touches on the two e-mail fields call
 * onInputTouch, and checked changes on the offers box call onCheckChange. The constructor does
 * every lookup and listener assignment at once. unbind reverses all of it and may run only once.
 */
package com.quavinia.idpass.ui._2_connection.idpass.creation;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;

public class IdPassAccountActivationFragment_ViewBinding<T extends IdPassAccountActivationFragment> implements Unbinder {
  /**
   * Held until unbind. It is also the marker for whether the bindings have already been cleared.
   */
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach them after the target's fields
   * are nulled.
   */
  private View data_containerView;

  private View fid_email_edit_textView;

  private View fid_email_confirm_edit_textView;

  private View cguView;

  private View offers_check_boxView;

  private View validateView;

  public IdPassAccountActivationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // field, so the layout and the fields must stay in step.
    target.index_country = Utils.findRequiredViewAsType(source, R.id.index_country, "field 'index_country'", ButtonPhoneIndex.class);
    // Views that need both a field and a listener are found once and then cast, so the same
    // instance serves both.
    view = Utils.findRequiredView(source, R.id.data_container, "field 'data_container' and method 'showDataInfo'");
    target.data_container = Utils.castView(view, R.id.data_container, "field 'data_container'", LinearLayout.class);
    data_containerView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDataInfo(p0);
      }
    });
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fid_email_edit_text, "field 'fid_email_edit_text' and method 'onInputTouch'");
    target.fid_email_edit_text = Utils.castView(view, R.id.fid_email_edit_text, "field 'fid_email_edit_text'", TextInputEditText.class);
    fid_email_edit_textView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // castParam checks that the touched view is a TextInputEditText before passing it on.
        // onInputTouch's result is returned as is, so its false leaves the touch to the field.
        return target.onInputTouch(Utils.<TextInputEditText>castParam(p0, "onTouch", 0, "onInputTouch", 0, TextInputEditText.class));
      }
    });
    target.fid_email = Utils.findRequiredViewAsType(source, R.id.fid_email, "field 'fid_email'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.fid_email_confirm_edit_text, "field 'fid_email_confirm_edit_text' and method 'onInputTouch'");
    target.fid_email_confirm_edit_text = Utils.castView(view, R.id.fid_email_confirm_edit_text, "field 'fid_email_confirm_edit_text'", TextInputEditText.class);
    fid_email_confirm_edit_textView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onInputTouch(Utils.<TextInputEditText>castParam(p0, "onTouch", 0, "onInputTouch", 0, TextInputEditText.class));
      }
    });
    target.fid_email_confirm = Utils.findRequiredViewAsType(source, R.id.fid_email_confirm, "field 'fid_email_confirm'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.cgu, "field 'cgu' and method 'showCGU'");
    target.cgu = Utils.castView(view, R.id.cgu, "field 'cgu'", TextView.class);
    cguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCGU(p0);
      }
    });
    target.cgu_container = Utils.findRequiredViewAsType(source, R.id.cgu_container, "field 'cgu_container'", LinearLayout.class);
    target.cgu_check_box = Utils.findRequiredViewAsType(source, R.id.cgu_check_box, "field 'cgu_check_box'", CheckBox.class);
    target.cgu_error = Utils.findRequiredViewAsType(source, R.id.cgu_error, "field 'cgu_error'", TextView.class);
    target.offers_container = Utils.findRequiredViewAsType(source, R.id.offers_container, "field 'offers_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offers_check_box, "field 'offers_check_box' and method 'onCheckChange'");
    target.offers_check_box = Utils.castView(view, R.id.offers_check_box, "field 'offers_check_box'", CheckBox.class);
    offers_check_boxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'onValidateClick'");
    target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the fragment keeps no references to views from a destroyed layout.
    target.index_country = null;
    target.data_container = null;
    target.top_image = null;
    target.title = null;
    target.fid_email_edit_text = null;
    target.fid_email = null;
    target.fid_email_confirm_edit_text = null;
    target.fid_email_confirm = null;
    target.cgu = null;
    target.cgu_container = null;
    target.cgu_check_box = null;
    target.cgu_error = null;
    target.offers_container = null;
    target.offers_check_box = null;
    target.validate = null;

    // Listeners are removed through the stored views, since the target's fields are already null
    // by this point.
    data_containerView.setOnClickListener(null);
    data_containerView = null;
    fid_email_edit_textView.setOnTouchListener(null);
    fid_email_edit_textView = null;
    fid_email_confirm_edit_textView.setOnTouchListener(null);
    fid_email_confirm_edit_textView = null;
    cguView.setOnClickListener(null);
    cguView = null;
    ((CompoundButton) offers_check_boxView).setOnCheckedChangeListener(null);
    offers_check_boxView = null;
    validateView.setOnClickListener(null);
    validateView = null;

    // Cleared last, so that the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
