/*
 * ButterKnife binding for FaqItemView: the constructor looks up the two required child views and
 * wires a debounced click on the container to onContainerClick, and unbind clears those fields and
 * the listener.
 */
package com.quavinia.idpass.ui.components.view.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class FaqItemView_ViewBinding<T extends FaqItemView> implements Unbinder {
    protected T target;

    private View containerView;

    public FaqItemView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.faqItemText = Utils.findRequiredViewAsType(source, R.id.faq_item_text, "field 'faqItemText'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        view = Utils.findRequiredView(source, R.id.faq_item_container, "method 'onContainerClick'");
        // The container is kept so unbind can detach the listener it installed.
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainerClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.faqItemText = null;
        target.divider = null;

        // Removing the listener drops the anonymous class's reference to the target view.
        containerView.setOnClickListener(null);
        containerView = null;

        this.target = null;
    }
}
