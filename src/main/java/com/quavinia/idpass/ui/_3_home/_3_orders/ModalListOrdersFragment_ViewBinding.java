/*
 * A ButterKnife binding that first lets the superclass bind the modal's own views, then looks up
 * the three list views by id in the inflated layout. findRequiredViewAsType fails at bind time if
 * an id is missing or has the wrong type. unbind clears the same fields.
 */
package com.quavinia.idpass.ui._3_home._3_orders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment_ViewBinding;
import com.quavinia.idpass.ui.components.navigation.NavBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ModalListOrdersFragment_ViewBinding<T extends ModalListOrdersFragment> extends MainDialogFragment_ViewBinding<T> {
    public ModalListOrdersFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.noOrderView = Utils.findRequiredViewAsType(source, R.id.no_order_view, "field 'noOrderView'", RelativeLayout.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
        target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind, so the fields below can be cleared
        // whatever the superclass does to this.target.
        ModalListOrdersFragment target = this.target;
        super.unbind();

        target.noOrderView = null;
        target.navBar = null;
        target.stickyListHeadersListView = null;
    }
}
