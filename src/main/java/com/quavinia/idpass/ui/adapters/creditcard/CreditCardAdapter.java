/*
 * Shows a list of CreditCardItem rows in a RecyclerView, each inflated from the credit_card_item
 * layout through data binding. onCreateViewHolder and onBindViewHolder hand off to the public
 * createCardViewHolder and bindCardViewHolder. On bind, the row's binding variable is set to its
 * item, and a click handler is attached that reports the item and its position to the listener
 * given at construction. The adapter reads the list it was given directly, so later changes to
 * that list show only after the adapter is notified.
 */
package com.quavinia.idpass.ui.adapters.creditcard;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavinia.idpass.R;

import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter {

    private final List<CreditCardItem> items;
    private CreditCardClickListener listener;


    public CreditCardAdapter(final List<CreditCardItem> items, CreditCardClickListener callback) {
        this.items = items;
        this.listener = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardViewHolder((CreditCardViewHolder) holder, position);
    }

    /**
     * Every row uses the same layout, so the view type argument is not read.
     */
    public CreditCardViewHolder createCardViewHolder(final ViewGroup parent, final int i) {
        final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.credit_card_item, parent, false);
        return new CreditCardAdapter.CreditCardViewHolder(binding);
    }

    public void bindCardViewHolder(CreditCardViewHolder viewHolder, int i) {
        // data binding variable id of the item
        viewHolder.getBinding().setVariable(5, items.get(i));
        viewHolder.bindItem(items.get(i), listener, i);
    }

    public static class CreditCardViewHolder extends RecyclerView.ViewHolder {
        protected ViewDataBinding binding;

        public CreditCardViewHolder(final ViewDataBinding record) {
            super(record.getRoot());
            this.binding = record;
            record.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        /**
         * The lambda captures the position at bind time, and that same number is passed on each
         * tap until the row is bound again.
         */
        public void bindItem(final CreditCardItem item, final CreditCardClickListener callback, final int position) {
            itemView.setOnClickListener(v -> callback.onItemClick(item, position));
        }
    }
}
