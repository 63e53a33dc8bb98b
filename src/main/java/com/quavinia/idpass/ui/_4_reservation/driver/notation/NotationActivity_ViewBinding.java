/*
 * Binds the NotationActivity layout's views to the activity's fields and wires two click handlers:
 * back_btn to onBackClick and download_bill to onDownloadBill. The constructor looks up every view
 * under source and fails at once if an id is missing or has the wrong type. unbind clears every
 * bound field and both listeners, and it can run once per binding instance. The ids and fields
 * here mirror the @BindView and @OnClick declarations on the activity, so a change on one side
 * must match the other.
 */
package com.quavinia.idpass.ui._4_reservation.driver.notation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ui.components.view.contactidcab.ContactIdcabView;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;

public class NotationActivity_ViewBinding<T extends NotationActivity> implements Unbinder {

    /**
     * Set to null by unbind, which also uses that null as its already-cleared marker.
     */
    protected T target;

    /**
     * Views that carry listeners are kept so unbind can detach exactly those listeners.
     */
    private View backButtonView;

    private View downloadBillView;

    public NotationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the stated
        // class. The quoted text names the failing field in the error.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
        target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleTypeText'", TextView.class);
        target.vehicleTypeImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleTypeImage'", ImageView.class);
        target.numberOrderText = Utils.findRequiredViewAsType(source, R.id.number_order, "field 'numberOrderText'", TextView.class);
        target.detailNotationFrom = Utils.findRequiredViewAsType(source, R.id.detail_notation_from, "field 'detailNotationFrom'", LabelTextView.class);
        target.detailNotationTo = Utils.findRequiredViewAsType(source, R.id.detail_notation_to, "field 'detailNotationTo'", LabelTextView.class);
        target.detailNotationPromo = Utils.findRequiredViewAsType(source, R.id.detail_notation_promo, "field 'detailNotationPromo'", LabelTextView.class);
        target.detailNotationPrice = Utils.findRequiredViewAsType(source, R.id.detail_notation_price, "field 'detailNotationPrice'", LabelTextView.class);
        target.notationCourseLayout = Utils.findRequiredViewAsType(source, R.id.notation_course, "field 'notationCourseLayout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.notationCourseFirstLayout = Utils.findRequiredViewAsType(source, R.id.notation_course_first_time, "field 'notationCourseFirstLayout'", LinearLayout.class);
        target.ratingBarFirst = Utils.findRequiredViewAsType(source, R.id.rating_bar_first_time, "field 'ratingBarFirst'", RatingBar.class);
        target.contactIdcabView = Utils.findRequiredViewAsType(source, R.id.contact_idcab, "field 'contactIdcabView'", ContactIdcabView.class);

        // One local variable is reused for both click targets. Each view is saved to its own field
        // before the next lookup replaces the local.
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
        backButtonView = view;
        // DebouncingOnClickListener filters out repeated clicks arriving in quick succession
        // before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onBackClick(doClick);
            }
        });

        view = Utils.findRequiredView(source, R.id.download_bill, "method 'onDownloadBill'");
        downloadBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                // onDownloadBill takes no argument, so the clicked view is not passed on, unlike
                // onBackClick.
                target.onDownloadBill();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.vehicleTypeText = null;
        target.vehicleTypeImage = null;
        target.numberOrderText = null;
        target.detailNotationFrom = null;
        target.detailNotationTo = null;
        target.detailNotationPromo = null;
        target.detailNotationPrice = null;
        target.notationCourseLayout = null;
        target.ratingBar = null;
        target.notationCourseFirstLayout = null;
        target.ratingBarFirst = null;
        target.contactIdcabView = null;

        // The listeners are removed because the anonymous listener classes capture target.
        // Removing them stops the views from keeping the activity reachable.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        downloadBillView.setOnClickListener(null);
        downloadBillView = null;
    }
}
