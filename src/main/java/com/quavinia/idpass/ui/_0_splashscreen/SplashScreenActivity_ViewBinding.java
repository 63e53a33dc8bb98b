/*
 * Binds the splash layout's version label and illustration onto the activity's fields when
 * constructed, failing if either id is missing or has another view type. unbind nulls both fields
 * and the target, and a second unbind throws.
 */
package com.quavinia.idpass.ui._0_splashscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionText'", TextView.class);
    target.splashscreen = Utils.findRequiredViewAsType(source, R.id.idpass_splashscreen, "field 'splashscreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated unbinding is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appVersionText = null;
    target.splashscreen = null;

    this.target = null;
  }
}
