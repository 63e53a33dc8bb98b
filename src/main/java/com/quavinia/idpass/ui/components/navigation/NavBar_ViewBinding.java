/*
 * Butter Knife binding for NavBar. The constructor looks up every child view by id in source and
 * writes it into the matching protected field of the target, failing on the first missing or
 * mistyped view. unbind nulls the same fields and drops the target, so it can run only once.
 */
package com.quavinia.idpass.ui.components.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class NavBar_ViewBinding<T extends NavBar> implements Unbinder {
  protected T target;

  public NavBar_ViewBinding(T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.iconTitleText = Utils.findRequiredViewAsType(source, R.id.icon_title_text, "field 'iconTitleText'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'iconImage'", ImageView.class);
    target.iconTitleAdditionalText = Utils.findRequiredViewAsType(source, R.id.icon_title_text_additional, "field 'iconTitleAdditionalText'", TextView.class);
    target.iconImageAdditional = Utils.findRequiredViewAsType(source, R.id.icon_title_additional, "field 'iconImageAdditional'", ImageView.class);
    // The divider is looked up as a plain View, so no type check is done for it.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.subtitleLayout = Utils.findRequiredViewAsType(source, R.id.subtitle_container, "field 'subtitleLayout'", LinearLayout.class);
    target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.image_view_right, "field 'imageViewRight'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backImage'", ImageView.class);
    target.countOrdersText = Utils.findRequiredViewAsType(source, R.id.count_orders, "field 'countOrdersText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.iconTitleText = null;
    target.iconImage = null;
    target.iconTitleAdditionalText = null;
    target.iconImageAdditional = null;
    target.dividerView = null;
    target.subtitleLayout = null;
    target.imageViewRight = null;
    target.backImage = null;
    target.countOrdersText = null;

    // Clearing the reference releases the NavBar and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
