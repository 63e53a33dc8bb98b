/*
 * Shows a mixed list of header and item rows in a RecyclerView. Each entry's class picks its view
 * type, and the view type picks the data binding layout and holder class. On bind, the entry is
 * set as the layout's variable, and only item rows get a click listener that passes the entry to
 * the DVItemClickListener. A null list is shown as empty.
 */
package com.quavinia.idpass.ui.adapters.dv;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quavinia.idpass.R;

import java.util.List;

public class DVItemsAdapter extends RecyclerView.Adapter {

    private List<IDVItemViewModel> items;
    com.quavinia.idpass.ui.adapters.dv.DVItemClickListener listener;

    public DVItemsAdapter(List<IDVItemViewModel> items, DVItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView then never asks for a view type or a
        // binding.
        return items == null ? 0 : items.size();
    }

    // view type 0 is a header, 1 is an item
    @Override
    public int getItemViewType(int position) {
        // Any entry other than a DVItemHeaderViewModel, including a DVItemViewModel, gets view
        // type 1.
        return items.get(position) instanceof DVItemHeaderViewModel ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((DVViewHolder) holder, position);
    }

    public DVItemsAdapter.DVViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        ViewDataBinding binding;
        DVViewHolder holder;
        // Any view type other than 0 falls to the default branch, so the item layout is the
        // fallback.
        switch (viewType) {
            case 0: {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.dossier_voyage_header, parent,
                        false);
                holder = new DVItemsAdapter.DVItemHeaderViewHolder(binding);
                break;
            }
            default: {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.dossier_voyage_item, parent,
                        false);
                holder = new DVItemsAdapter.DVItemViewHolder(binding);
                break;
            }
        }
        return holder;
    }

    public void bindItemViewHolder(DVItemsAdapter.DVViewHolder viewHolder, int i) {
        // data binding variable id of the item
        viewHolder.getBinding().setVariable(23, items.get(i));
        // Header holders are skipped here, so tapping a header does nothing.
        if (viewHolder instanceof DVItemsAdapter.DVItemViewHolder) {
            ((DVItemsAdapter.DVItemViewHolder) viewHolder).bindClickListener(items.get(i), listener);
        }
    }

    /**
     * Common base so that bindItemViewHolder can set the binding variable on either row kind
     * through one cast.
     */
    public abstract static class DVViewHolder extends RecyclerView.ViewHolder {

        protected ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public DVViewHolder(final ViewDataBinding record) {
            super(record.getRoot());
            this.binding = record;
        }
    }

    public static class DVItemHeaderViewHolder extends DVViewHolder {

        @BindView(R.id.date)
        TextView date;

        public DVItemHeaderViewHolder(ViewDataBinding binding) {
            super(binding);
        }
    }

    public static class DVItemViewHolder extends DVViewHolder {
        public static final String CLASS_NAME = DVItemViewHolder.class.getSimpleName();

        public DVItemViewHolder(ViewDataBinding record) {
            super(record);
            // Only item holders flush pending bindings when they are created.
            record.executePendingBindings();
        }

        public void bindClickListener(IDVItemViewModel item, DVItemClickListener clickListener) {
            // The lambda captures the entry bound now, so a recycled holder reports whatever entry
            // it was last bound to.
            itemView.setOnClickListener(v -> clickListener.onModelClick(item));
        }
    }
}
