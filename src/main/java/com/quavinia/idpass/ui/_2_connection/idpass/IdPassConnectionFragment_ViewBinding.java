/*
 * Binds IdPassConnectionFragment's three view fields and connects its birthday and validate
 * handlers to views in the layout. ButterKnife.bind in onCreateView runs the constructor, which
 * keeps each clicked view so unbind can detach its listener. unbind clears the fragment's fields
 * and listeners, and a second call throws.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.ButtonPhoneIndex;

public class IdPassConnectionFragment_ViewBinding<T extends IdPassConnectionFragment> implements Unbinder {
  protected T target;

  private View birthDateContainerView;

  private View birthDateView;

  private View validateLinkView;

  public IdPassConnectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ButtonPhoneIndex with this id.
    target.buttonPhoneIndex = Utils.findRequiredViewAsType(source, R.id.index_country, "field 'buttonPhoneIndex'", ButtonPhoneIndex.class);
    // The container is both a field and a click target, so a tap around the text field opens the
    // date picker too.
    view = Utils.findRequiredView(source, R.id.edittext_birthdate_container, "field 'birthDateContainer' and method 'onClickBirthday'");
    target.birthDateContainer = Utils.castView(view, R.id.edittext_birthdate_container, "field 'birthDateContainer'", TextInputLayout.class);
    birthDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    // The text field itself also opens the picker, so both taps lead to the same handler.
    view = Utils.findRequiredView(source, R.id.edittext_birthdate, "field 'birthDate' and method 'onClickBirthday'");
    target.birthDate = Utils.castView(view, R.id.edittext_birthdate, "field 'birthDate'", TextInputEditText.class);
    birthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_link, "method 'onClickValidate'");
    validateLinkView = view;
    // The debouncing listener limits rapid taps to one call, so one burst sends at most one
    // connect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValidate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check guards against a second call after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonPhoneIndex = null;
    target.birthDateContainer = null;
    target.birthDate = null;

    // Removing the listeners releases the anonymous classes that point back to the fragment.
    birthDateContainerView.setOnClickListener(null);
    birthDateContainerView = null;
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    validateLinkView.setOnClickListener(null);
    validateLinkView = null;

    this.target = null;
  }
}
