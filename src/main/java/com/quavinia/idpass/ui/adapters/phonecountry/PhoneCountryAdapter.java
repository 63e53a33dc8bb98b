/*
 * Supplies phone-country rows to a list, one new PhoneCountryItemView per country. Each row
 * receives the listener given to the constructor, so a tap on a row reports its PhoneCountry to
 * that listener. The country list starts null and shows nothing until setCountries is called.
 * setCountries only replaces the reference and does not itself notify the list view of the change.
 */
package com.quavinia.idpass.ui.adapters.phonecountry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class PhoneCountryAdapter extends BaseAdapter {

    private List<PhoneCountry> countries;
    private CountrySelectListener listener;
    private Context context;

    public PhoneCountryAdapter(Context context, CountrySelectListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null: callers receive the chosen country through CountrySelectListener instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a fresh row bound to the same
        // listener.
        PhoneCountryItemView itemView = new PhoneCountryItemView(context, listener);
        itemView.setPhoneCountryItem(countries.get(position));
        return itemView;
    }

    public void setCountries(List<PhoneCountry> countries) {
        this.countries = countries;
    }

    public interface CountrySelectListener {
        void onCountrySelected(PhoneCountry phoneCountry);
    }
}
