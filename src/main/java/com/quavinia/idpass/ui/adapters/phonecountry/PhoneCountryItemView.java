/*
 * Shows one phone country as a row with its big flag, its dialling code and its name. A tap on the
 * row's parent view is forwarded to the CountrySelectListener with the country set last.
 */
package com.quavinia.idpass.ui.adapters.phonecountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.phonecountry.PhoneCountryAdapter.CountrySelectListener;

public class PhoneCountryItemView extends LinearLayout {

	@BindView(R.id.item_img) protected ImageView picto;
	@BindView(R.id.item_info) protected TextView info;
	@BindView(R.id.item_title) protected TextView title;

	private CountrySelectListener listener;
	private PhoneCountry country;

	public PhoneCountryItemView(Context context, CountrySelectListener listener) {
		super(context);
		this.listener = listener;
		inflateView(context);
	}

	private void inflateView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, the layout's views become children of this LinearLayout,
		// which is where ButterKnife.bind then finds them.
		inflater.inflate(R.layout.country_code_item, this, true);
		ButterKnife.bind(this);
	}

	public void setPhoneCountryItem(PhoneCountry phoneCountry) {
		picto.setImageResource(phoneCountry.getBigImageId());
		info.setText(phoneCountry.getCode());
		title.setText(phoneCountry.getName());
		// Stays null until this runs, and onClickItem passes whatever value it holds.
		country = phoneCountry;
	}

	@OnClick(R.id.country_item_parent) public void onClickItem() {
		listener.onCountrySelected(country);
	}
}
