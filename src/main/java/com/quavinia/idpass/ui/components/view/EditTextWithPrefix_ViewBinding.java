/*
 * Attaches each child view of an EditTextWithPrefix to its field and routes its events. Touches on
 * the container and the label go to onTouch; touches on the prefix, error, underline and relative
 * layout go to onPrefixTouch; clicks on the label, input row and edit text go to hideError; and
 * focus changes of the edit text go to onFocusChange. The views are also kept in private fields so
 * that unbind can detach every listener it added. unbind clears the target's fields and these
 * references, and throws if called a second time.
 */
package com.quavinia.idpass.ui.components.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class EditTextWithPrefix_ViewBinding<T extends EditTextWithPrefix> implements Unbinder {
  protected T target;

  private View containerView;

  private View titleView;

  private View editFieldView;

  private View editTextView;

  private View prefixView;

  private View errorView;

  private View underlineView;

  private View relativeLayoutView;

  public EditTextWithPrefix_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onTouch'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    containerView = view;
    // Each touch listener drops the MotionEvent and returns the handler's result, so the handler
    // decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_title, "field 'title', method 'hideError', and method 'onTouch'");
    target.title = Utils.castView(view, R.id.float_title, "field 'title'", TextView.class);
    titleView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores further clicks until the
    // main thread re-enables it after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideError();
      }
    });
    // The label has both a click and a touch listener; onTouch returns false, so the touch still
    // reaches the click handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_field, "field 'editField' and method 'hideError'");
    target.editField = Utils.castView(view, R.id.edit_field, "field 'editField'", LinearLayout.class);
    editFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideError();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText', method 'hideError', and method 'onFocusChange'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideError();
      }
    });
    // Focus changes are passed on with the new focus state, which decides between collapsing and
    // restyling.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        View v,
        boolean hasFocus
      ) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.prefix, "field 'prefix' and method 'onPrefixTouch'");
    target.prefix = Utils.castView(view, R.id.prefix, "field 'prefix'", TextView.class);
    prefixView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onPrefixTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'onPrefixTouch'");
    target.error = Utils.castView(view, R.id.error, "field 'error'", TextView.class);
    errorView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onPrefixTouch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.underline, "field 'underline' and method 'onPrefixTouch'");
    // No cast is needed because the underline field is a plain View.
    target.underline = view;
    underlineView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onPrefixTouch(v);
      }
    });
    // This view has no field; it is looked up only to attach the touch listener, and a missing
    // view still fails the binding.
    view = Utils.findRequiredView(source, R.id.container_relative_layout, "method 'onPrefixTouch'");
    relativeLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.onPrefixTouch(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.title = null;
    target.editField = null;
    target.editText = null;
    target.prefix = null;
    target.error = null;
    target.underline = null;

    // Listeners are removed through the saved references, since the target's fields were already
    // set to null above.
    containerView.setOnTouchListener(null);
    containerView = null;
    titleView.setOnClickListener(null);
    titleView.setOnTouchListener(null);
    titleView = null;
    editFieldView.setOnClickListener(null);
    editFieldView = null;
    editTextView.setOnClickListener(null);
    editTextView.setOnFocusChangeListener(null);
    editTextView = null;
    prefixView.setOnTouchListener(null);
    prefixView = null;
    errorView.setOnTouchListener(null);
    errorView = null;
    underlineView.setOnTouchListener(null);
    underlineView = null;
    relativeLayoutView.setOnTouchListener(null);
    relativeLayoutView = null;

    this.target = null;
  }
}
