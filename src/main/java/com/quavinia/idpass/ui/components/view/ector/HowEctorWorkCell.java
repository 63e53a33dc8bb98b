/*
 * Builds one illustrated step cell from a HowToWorkStep. The constructor stores the step, inflates
 * the cell layout, binds the image and description views, and then fills them. The description
 * joins three string resources with single spaces: the first and third are cool grey and the
 * middle one is charcoal. A null step leaves the inflated layout as it is.
 */
package com.quavinia.idpass.ui.components.view.ector;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.HowToWorkStep;

public class HowEctorWorkCell extends LinearLayout {

    private HowToWorkStep item;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.description)
    TextView textView;

    public HowEctorWorkCell(Context context, HowToWorkStep item) {
        super(context);
        this.item = item;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.cell_ector_how_work, this);

        // Binding has to come after inflate, because the bound views exist only once the layout is
        // attached to this view.
        ButterKnife.bind(this);

        if (item != null) {
            bindContent();
        }
    }

    private void bindContent() {
        if (item != null) {
            // getImage is used directly as a drawable resource id.
            imageView.setImageDrawable(getResources().getDrawable(item.getImage()));

            SpannableString text1 = new SpannableString(getContext().getString(item.getTextBloc1()));
            // Each span runs from 0 to the block's length, so every block is coloured as a whole.
            text1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorCoolGrey)), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText replaces any earlier text and the appends build on it, so the three blocks
            // always appear in order with one space between each.
            textView.setText(text1);
            textView.append(" ");
            SpannableString text2 = new SpannableString(getContext().getString(item.getTextBloc2()));
            text2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorCharcoal)), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(text2);
            textView.append(" ");
            SpannableString text3 = new SpannableString(getContext().getString(item.getTextBloc3()));
            text3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorCoolGrey)), 0, text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(text3);
        }
    }
}
