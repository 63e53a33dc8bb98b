/*
 * Connects IdPassActivationFragment's view fields and annotated handlers to views in the inflated
 * layout. The constructor runs from ButterKnife.bind in onCreateView, assigns codeContainer,
 * digit1, resentCodeLink and description, and attaches a touch listener to all seven code fields
 * and click listeners to the two links. Each view that gets a listener is kept in a private field,
 * so unbind can remove the listener and release the view. unbind works once and then leaves the
 * binding empty.
 */
package com.quavinia.idpass.ui._2_connection.idpass;

import android.support.design.widget.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class IdPassActivationFragment_ViewBinding<T extends IdPassActivationFragment> implements Unbinder {
  /**
   * The fragment that receives the views and callbacks. It is set to null by unbind.
   */
  protected T target;

  /**
   * These references exist only so unbind can detach the listeners from the same views later.
   */
  private View validateLinkView;

  private View codeNotReceivedLinkView;

  private View digit1View;

  private View digit2View;

  private View digit3View;

  private View digit4View;

  private View digit5View;

  private View digit6View;

  private View digit7View;

  public IdPassActivationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain a LinearLayout with this id.
    target.codeContainer = Utils.findRequiredViewAsType(source, R.id.code_container, "field 'codeContainer'", LinearLayout.class);
    // The first code field is both a field and a touch target, which is why it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.code_digit_1, "field 'digit1' and method 'onDigitTouch'");
    target.digit1 = Utils.castView(view, R.id.code_digit_1, "field 'digit1'", TextInputEditText.class);
    digit1View = view;
    // The fragment's return value is passed straight back. A true result consumes the touch, so
    // the field does not take focus on its own.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_not_received_link, "field 'resentCodeLink' and method 'onClickCodeNotReceived'");
    target.resentCodeLink = Utils.castView(view, R.id.code_not_received_link, "field 'resentCodeLink'", TextView.class);
    codeNotReceivedLinkView = view;
    // The debouncing listener turns rapid repeated taps into a single call, so one tap cannot open
    // the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCodeNotReceived();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validate_link, "method 'onClickValidate'");
    validateLinkView = view;
    // A quick double tap therefore sends onClickValidate once, which avoids a second activation
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValidate();
      }
    });
    // Fields 2 to 7 get only the touch handler. The fragment reaches them through codeContainer
    // and has no fields for them.
    view = Utils.findRequiredView(source, R.id.code_digit_2, "method 'onDigitTouch'");
    digit2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_digit_3, "method 'onDigitTouch'");
    digit3View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_digit_4, "method 'onDigitTouch'");
    digit4View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_digit_5, "method 'onDigitTouch'");
    digit5View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_digit_6, "method 'onDigitTouch'");
    digit6View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_digit_7, "method 'onDigitTouch'");
    digit7View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDigitTouch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views after they are destroyed.
    target.codeContainer = null;
    target.digit1 = null;
    target.resentCodeLink = null;
    target.description = null;

    // Removing each listener stops the views from keeping a reference back to the fragment through
    // the anonymous listener classes.
    digit1View.setOnTouchListener(null);
    digit1View = null;
    codeNotReceivedLinkView.setOnClickListener(null);
    codeNotReceivedLinkView = null;
    validateLinkView.setOnClickListener(null);
    validateLinkView = null;
    digit2View.setOnTouchListener(null);
    digit2View = null;
    digit3View.setOnTouchListener(null);
    digit3View = null;
    digit4View.setOnTouchListener(null);
    digit4View = null;
    digit5View.setOnTouchListener(null);
    digit5View = null;
    digit6View.setOnTouchListener(null);
    digit6View = null;
    digit7View.setOnTouchListener(null);
    digit7View = null;

    this.target = null;
  }
}
