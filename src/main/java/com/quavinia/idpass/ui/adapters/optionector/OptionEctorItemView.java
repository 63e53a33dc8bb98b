/*
 * Shows one service option as a row with its name, its description and a price formatted in euros
 * from an integer amount, plus a control for its enabled state. setOptionEctorItem stores the
 * Option, fills the texts, then calls refreshView. refreshView shows the option's image when the
 * option is enabled and the floating button when it is not. A click on the button sets the Option
 * enabled and shows the image, and a click on the image clears it and shows the button, so the
 * selection lives on the shared Option object rather than in the view.
 */
package com.quavinia.idpass.ui.adapters.optionector;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.options.ServiceOption;
import com.quavinia.idpass.ws.model.Option;

public class OptionEctorItemView extends LinearLayout {

	@BindView(R.id.title_option) protected TextView titleOptionText;
	@BindView(R.id.text_option) protected TextView textOptionText;
	@BindView(R.id.price_option) protected TextView priceOptionText;
	@BindView(R.id.select_option) protected FloatingActionButton optionButton;
	@BindView(R.id.unselect_option) protected ImageView optionImage;

	private Option option;

	public OptionEctorItemView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.detail_option, this);
		// Binding must come after the inflate, because the bound views exist under this layout
		// only once detail_option has been attached to it.
		ButterKnife.bind(this);
	}

	public void setTitleOptionText(String titleOptionText) {
		this.titleOptionText.setText(titleOptionText);
	}

	public void setTextOptionText(String textOptionText) {
		this.textOptionText.setText(textOptionText);
	}

	public void setPriceOptionText(String priceOptionText) {
		this.priceOptionText.setText(priceOptionText);
	}

	public Option getOption() {
		return option;
	}

	public void setOption(Option option) {
		this.option = option;
	}

	/**
	 * The option is stored before the texts are filled, because refreshView and both click
	 * handlers read the field rather than the argument.
	 */
	public void setOptionEctorItem(Option option) {
		setOption(option);
		titleOptionText.setText(option.getName());
		textOptionText.setText(option.getDescription());
		priceOptionText.setText(MoneyUnit.EUROS.getAmountFromInteger(option.getPrice()));
		refreshView();
	}

	/**
	 * Reads the stored option, so setOption or setOptionEctorItem must run first; with no option
	 * set this throws.
	 */
	public void refreshView() {
		if (option.getEnabled()) {
			showSelectedImage();
		} else {
			showSelectButton();
		}
	}

	private void showSelectButton() {
		optionImage.setVisibility(GONE);
		optionButton.setVisibility(VISIBLE);
	}

	private void showSelectedImage() {
		// The picture depends on the option id through ServiceOption, so each kind of option can
		// show its own selected image.
		optionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), ServiceOption.getDrawable(option.getId())));
		optionImage.setVisibility(VISIBLE);
		optionButton.setVisibility(GONE);
	}

	@OnClick(R.id.select_option) public void onSelectedOptionClick() {
		// Tracking happens only when the hosting context is a BaseActivity; the option is enabled
		// either way.
		if (getContext() instanceof BaseActivity) {
			((BaseActivity) getContext()).trackEvent(AnalyticsEvent.VALET_OPTION_ADD_2);
		}
		option.setEnabled(true);
		showSelectedImage();
	}

	@OnClick(R.id.unselect_option) public void onUnselectedOptionClick() {
		option.setEnabled(false);
		showSelectButton();
	}
}
