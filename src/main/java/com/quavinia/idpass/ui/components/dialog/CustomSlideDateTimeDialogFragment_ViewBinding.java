/*
 * Connects the dialog fragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes this in unbind. The constructor looks up four views for fields and four
 * buttons, and keeps each button so that unbind can remove its listener.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jjobes.slidedatetimepicker.CustomViewPager;
import com.github.jjobes.slidedatetimepicker.SlidingTabLayout;
import com.quavinia.idpass.R;

public class CustomSlideDateTimeDialogFragment_ViewBinding<T extends CustomSlideDateTimeDialogFragment> implements Unbinder {
  protected T target;

  private View okButton;
  private View cancelButton;
  private View asSoonButton;
  private View trainTimeButton;

  /**
   * Every lookup is a required lookup, so a layout that lacks any of these ids or has a view of
   * the wrong type fails here, during ButterKnife.bind.
   */
  public CustomSlideDateTimeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.containerAsSoon = Utils.findRequiredViewAsType(source, R.id.containerAsSoon, "field 'containerAsSoon'", LinearLayout.class);
    target.containerTrainTime = Utils.findRequiredViewAsType(source, R.id.containerTrainTime, "field 'containerTrainTime'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkButtonClick'");
    okButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // cannot dismiss the dialog and report to the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asSoonButton, "method 'onAsSoonButtonClick'");
    asSoonButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAsSoonButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trainTimeButton, "method 'onTrainTimeButtonClick'");
    trainTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainTimeButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.containerAsSoon = null;
    target.containerTrainTime = null;

    // Removing the listeners stops a click after unbinding from calling into a fragment whose
    // fields are now null.
    okButton.setOnClickListener(null);
    okButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    asSoonButton.setOnClickListener(null);
    asSoonButton = null;
    trainTimeButton.setOnClickListener(null);
    trainTimeButton = null;

    this.target = null;
  }
}
