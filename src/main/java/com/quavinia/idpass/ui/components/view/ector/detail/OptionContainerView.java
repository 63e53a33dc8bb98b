/*
 * Lays out booking options as OptionPlusView tiles. setOptionList stores the list and picks the
 * label for the details link. updateOptionDisplay then shows either a row of up to three tiles or
 * a horizontal scroller holding every option. setOptionList must run before any display method,
 * because all of them read the list. The tiles are built on the same Option objects, so their
 * enabled flags decide which display is chosen. Tapping the label opens EctorOptionFragment only
 * if the number input of the hosting EctorDetailReservationActivity validates.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.fragments.EctorOptionFragment;
import com.quavinia.idpass.utils.LayoutUtils;
import com.quavinia.idpass.ws.model.Option;

import java.util.List;

public class OptionContainerView extends LinearLayout {

    @BindView(R.id.option_container)
    protected LinearLayout optionContainerLayout;

    @BindView(R.id.see_details_option_text)
    protected TextView seeDetailsOptionText;

    private List<Option> options;

    public OptionContainerView(Context context) {
        super(context);
        initView();
    }

    public OptionContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptionContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.ector_option_container, this);

        ButterKnife.bind(this);
    }

    /**
     * Lists of more than three options get the see_more_details_options text; otherwise
     * see_details_options is used.
     */
    private int getIdSeeDetailsOption() {
        return (options.size() > 3) ? R.string.see_more_details_options :
                R.string.see_details_options;
    }

    /**
     * This is the smaller of the list size and 3; for example, 5 options give 3 tiles and 2
     * options give 2.
     */
    private int getSizeOptionToShow() {
        return (options.size() <= 3) ? options.size() : 3;
    }

    /**
     * With three or fewer options, tiles are always shown. With more, the scroller is used only
     * when an option past the third is enabled.
     */
    public void updateOptionDisplay() {
        if (options.size() > 3) {
            showScrollIfAnySelected();
        } else {
            showPlusViews();
        }
    }

    /**
     * Only indices from 3 up are checked, because the tile row shows just the first three and an
     * enabled option beyond them would otherwise be hidden. For example, with five options and
     * only index 4 enabled, the scroller is shown.
     */
    private void showScrollIfAnySelected() {
        for (int i = 3; i < options.size(); i++) {
            if (options.get(i).getEnabled()) {
                showScrollView();
                return;
            }
        }

        showPlusViews();
    }

    public void showPlusViews() {
        // Clearing first makes repeated calls replace the tiles instead of adding more.
        optionContainerLayout.removeAllViews();

        for (int i = 0; i < getSizeOptionToShow(); i++) {
            OptionPlusView optionPlusView = new OptionPlusView(getContext(), options.get(i));
            optionPlusView.setLayoutParams(LayoutUtils.createLayoutParams(1f));
            optionContainerLayout.addView(optionPlusView);
        }
    }

    public void showScrollView() {
        // This method needs at least three options, since it reads indices 0 to 2 unconditionally;
        // updateOptionDisplay calls it only when there are more than three.
        optionContainerLayout.removeAllViews();

        OptionHorizontalScrollView optionHorizontalScrollView = new OptionHorizontalScrollView(getContext());

        for (int i = 0; i < 3; i++) {
            optionHorizontalScrollView.addOption(options.get(i));
        }

        // Enabled options beyond the first three are moved to the front
        for (int i = 3; i < options.size(); i++) {
            // Each enabled option is inserted at index 0, and each disabled one is appended at the
            // current end. For example, A B C D(on) E F(on) becomes A B C, then D A B C, then D A
            // B C E, and finally F D A B C E.
            if (options.get(i).getEnabled()) {
                optionHorizontalScrollView.addOptionAt(options.get(i), 0);
            } else {
                optionHorizontalScrollView.addOptionAt(options.get(i),
                        optionHorizontalScrollView.getChildCountOption());
            }
        }

        optionContainerLayout.addView(optionHorizontalScrollView);
    }

    public void setOptionList(List<Option> options) {
        this.options = options;
        // The label is fixed here, so a later change to the list's size does not update it until
        // setOptionList is called again.
        seeDetailsOptionText.setText(getIdSeeDetailsOption());
    }

    @OnClick(R.id.see_details_option_text)
    public void onMoreOptionClick(View view) {
        // The context is cast to EctorDetailReservationActivity without a check and would throw
        // ClassCastException inside any other host. Tracking, by contrast, is guarded with
        // instanceof.
        if (((EctorDetailReservationActivity) getContext()).getInformationNumberStationView().validateInput()) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.VALET_OPTIONS);
            }

            ModalDisplayHelper.showDialog(
                    ((EctorDetailReservationActivity) getContext()).getSupportFragmentManager(),
                    EctorOptionFragment.newInstance(options)
            );
        }
    }
}
