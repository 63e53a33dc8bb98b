/*
 * ButterKnife binding for CryptoKeyboard. The constructor looks up the eleven keypad views in the
 * source view and assigns them to the target's package-visible fields, and unbind clears them
 * again. One binding object serves one target; after unbind it holds no target, and a second
 * unbind throws.
 */
package com.quavinia.idpass.ui.components.keyboard;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.buttons.FloatingButtonDigit;

public class CryptoKeyboard_ViewBinding<T extends CryptoKeyboard> implements Unbinder {
  /**
   * Held so unbind can clear this same instance's fields; null marks the binding as already
   * released.
   */
  protected T target;

  public CryptoKeyboard_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.container_button_1 = Utils.findRequiredViewAsType(source, R.id.container_button_1, "field 'container_button_1'", FloatingButtonDigit.class);
    target.container_button_2 = Utils.findRequiredViewAsType(source, R.id.container_button_2, "field 'container_button_2'", FloatingButtonDigit.class);
    target.container_button_3 = Utils.findRequiredViewAsType(source, R.id.container_button_3, "field 'container_button_3'", FloatingButtonDigit.class);
    target.container_button_4 = Utils.findRequiredViewAsType(source, R.id.container_button_4, "field 'container_button_4'", FloatingButtonDigit.class);
    target.container_button_5 = Utils.findRequiredViewAsType(source, R.id.container_button_5, "field 'container_button_5'", FloatingButtonDigit.class);
    target.container_button_6 = Utils.findRequiredViewAsType(source, R.id.container_button_6, "field 'container_button_6'", FloatingButtonDigit.class);
    target.container_button_7 = Utils.findRequiredViewAsType(source, R.id.container_button_7, "field 'container_button_7'", FloatingButtonDigit.class);
    target.container_button_8 = Utils.findRequiredViewAsType(source, R.id.container_button_8, "field 'container_button_8'", FloatingButtonDigit.class);
    target.container_button_9 = Utils.findRequiredViewAsType(source, R.id.container_button_9, "field 'container_button_9'", FloatingButtonDigit.class);
    target.container_button_0 = Utils.findRequiredViewAsType(source, R.id.container_button_0, "field 'container_button_0'", FloatingButtonDigit.class);
    target.fab_delete = Utils.findRequiredViewAsType(source, R.id.fab_delete, "field 'fab_delete'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the last line of unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the keyboard's references to the inflated views through these
    // fields.
    target.container_button_1 = null;
    target.container_button_2 = null;
    target.container_button_3 = null;
    target.container_button_4 = null;
    target.container_button_5 = null;
    target.container_button_6 = null;
    target.container_button_7 = null;
    target.container_button_8 = null;
    target.container_button_9 = null;
    target.container_button_0 = null;
    target.fab_delete = null;

    // Marks this binding spent; the local copy taken above lets the field clears work regardless
    // of this line's position.
    this.target = null;
  }
}
