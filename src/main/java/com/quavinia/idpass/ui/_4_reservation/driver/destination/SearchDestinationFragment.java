/*
 * Shows the results of a destination search as a vertical list. newInstance stores the query text
 * and an autocomplete key as arguments. Once the view exists, the injected search service is
 * queried with both, and each returned suggestion becomes a row appended to the result layout
 * below a divider. The same query text is reused to style the matching words in each row's title.
 * The pending search is disposed when the view is destroyed, so late results do not reach a
 * released layout.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.view.search.TabContent;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.LocationCategory;
import com.quavinia.idpass.ws.model.StationRef;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Results list of destination search
 */
public class SearchDestinationFragment extends BaseFragment {
    private static final String LOG_TAG = SearchDestinationFragment.class.getName();
    @BindView(R.id.result_search)
    protected LinearLayout resultSearchLayout;
    @Inject
    protected TravelOfferService searchService;
    /**
     * Held only so onDestroyView can cancel a search that is still in flight.
     */
    private Disposable searchDisposable;

    /**
     * The query must be non-null, because highlightMatches splits it for every row.
     */
    public static SearchDestinationFragment newInstance(String address, String autocompleteKey) {
        SearchDestinationFragment fragment = new SearchDestinationFragment();
        Bundle args = new Bundle();
        args.putString("QUERY", address);
        args.putString("AUTOCOMPLETE_KEY", autocompleteKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation so that searchService is set before onViewCreated starts
        // the search.
        super.onCreateView(inflater, container, savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_search_destination, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSearchResults();
    }

    private void loadSearchResults() {
        // Results are delivered on the main thread because the callback adds views. Errors are
        // only logged, which leaves the list empty.
        searchDisposable = searchService.searchByCodes(getContext(), getArguments().getString("QUERY"), getArguments().getString("AUTOCOMPLETE_KEY"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(output -> {
                    // Each suggestion yields at most one row, chosen in priority order: a Google
                    // address wins over an airport, and an airport over a train station. A
                    // suggestion with none of the three is skipped.
                    for (LocationCategory locationCategory : output.getSuggestions()) {
                        if (locationCategory.getGoogleAddress() != null) {
                            addGoogleAddressResult(locationCategory.getGoogleAddress());
                        } else if (locationCategory.getAirportStation() != null) {
                            addStationResult(locationCategory.getAirportStation(), StationType.AIRPORT.getType());
                        } else if (locationCategory.getTrainStation() != null) {
                            addStationResult(locationCategory.getTrainStation(), StationType.TRAIN.getType());
                        }
                    }
                }, e -> Log.e(LOG_TAG, "initSearchList", e));
    }

    private void addGoogleAddressResult(GoogleAddress googleAddress) {
        TabContent searchResultView = new TabContent(getContext());
        SpannableStringBuilder mainTextBold = highlightMatches(getArguments().getString("QUERY"), googleAddress.getLabel());
        searchResultView.getTitleText().setTextColor(getResources().getColor(R.color.colorCoolGrey));
        searchResultView.getTitleText().setText(mainTextBold);
        searchResultView.setGoogleAddress(googleAddress);
        // Address rows show only the highlighted label; the icon and the second address line are
        // hidden.
        searchResultView.getIconImage().setVisibility(View.GONE);
    searchResultView.getAddressText().setVisibility(View.GONE);

        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.divider, null, false);
        // Appending at getChildCount() keeps rows in the order the service returned them, each
        // below its own divider.
        resultSearchLayout.addView(v, resultSearchLayout.getChildCount());
        resultSearchLayout.addView(searchResultView, resultSearchLayout.getChildCount());
    }

    private void addStationResult(StationRef stationRef, String type) {
        TabContent searchResultView = new TabContent(getContext());
        // A type with no drawable yields 0, and then no icon is set on the row here.
        @DrawableRes int res = StationType.getDrawable(type);
        if (res != 0) {
            searchResultView.setIconImage(ContextCompat.getDrawable(getContext(), res));
        }
        searchResultView.setStationRef(stationRef);
        // Station rows need a non-null address, because its full text is shown under the title.
        searchResultView.setAddressText(stationRef.getAddress().getFullAddress());
        SpannableStringBuilder mainTextBold = highlightMatches(getArguments().getString("QUERY"), stationRef.getName());
        searchResultView.getTitleText().setTextColor(getResources().getColor(R.color.colorCoolGrey));
        searchResultView.getTitleText().setText(mainTextBold);
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.divider, null, false);
        resultSearchLayout.addView(v, resultSearchLayout.getChildCount());
        resultSearchLayout.addView(searchResultView, resultSearchLayout.getChildCount());
    }

    /**
     * Styles the first occurrence of each query word inside value, ignoring case. Words come from
     * splitting on single spaces and are stripped to ASCII letters and digits, so 'Gare-Nord'
     * becomes 'garenord'. Example: the query 'gare nord' against 'Paris Gare du Nord' styles
     * indices 6 to 10 and 14 to 18. A word absent from value adds no span.
     */
    private SpannableStringBuilder highlightMatches(String searchWord, String value) {
        String[] searchTabWords = searchWord.split(" ");
        SpannableStringBuilder textBold = new SpannableStringBuilder(value);
        for (int i = 0; i < searchTabWords.length; i++) {
            // A word that strips to empty, for example from a double space, is contained in any
            // value and gives a zero-length span at index 0.
            String search = searchTabWords[i].replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
            if (value.toLowerCase().contains(search)) {
                TextAppearanceSpan boldSpan = new TextAppearanceSpan(getContext(), R.style.DescriptionTextView);
                // Only the first occurrence is styled, so a word repeated in value is highlighted
                // once.
                int start = value.toLowerCase().indexOf(search);
                int end = value.toLowerCase().indexOf(search) + search.length();
                textBold.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return textBold;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if the search was never started.
        if (searchDisposable != null) {
            if (!searchDisposable.isDisposed()) {
                searchDisposable.dispose();
            }
        }
    }
}
