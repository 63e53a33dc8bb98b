/*
 * Binds the first-run tutorial layout onto TutorialFirstActivity. The pager and indicator are
 * bound only as fields, while the bottom container and the skip link serve both as fields and as
 * debounced click targets. All four ids are required, and a missing id or wrong view type fails
 * construction. unbind nulls the fields, detaches both listeners and clears the target, and a
 * second call throws.
 */
package com.quavinia.idpass.ui._1_tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialFirstActivity_ViewBinding<T extends TutorialFirstActivity> implements Unbinder {
  protected T target;

  private View bottomButtonView;
  private View ignoreButtonView;

  public TutorialFirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tutorialPager = Utils.findRequiredViewAsType(source, R.id.tutorial_pager, "field 'tutorialPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view;
    // Each clickable view is looked up once, then cast for the field and reused for the listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomButton' and method 'onGoTutorialClick'");
    target.bottomButton = Utils.castView(view, R.id.bottom_container, "field 'bottomButton'", LinearLayout.class);
    // Kept separately from the activity's field so unbind can still reach the view after the field
    // is nulled.
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoTutorialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore_btn, "field 'ignoreButton' and method 'onIgnoreClick'");
    target.ignoreButton = Utils.castView(view, R.id.ignore_btn, "field 'ignoreButton'", TextView.class);
    ignoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tutorialPager = null;
    target.indicator = null;
    target.bottomButton = null;
    target.ignoreButton = null;

    // Listeners are removed after the fields are nulled, using the views this binding kept for
    // that purpose.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    ignoreButtonView.setOnClickListener(null);
    ignoreButtonView = null;

    this.target = null;
  }
}
