/*
 * Runs the booking screen, in which a header carousel of pictos and a content pager move together
 * under a fading title. onCreate has a fixed order: injection fills codePromo, the views are
 * bound, the title factory is set, then the intent extras choose the mode, saved state, argument
 * and promo code. The pagers are then built and moved to the item for that mode. Activity results
 * go to the current page only when it is a driver or ector fragment.
 */
package com.quavinia.idpass.ui._4_reservation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.model.deeplink.CodePromo;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui.adapters.reservation.PictoCarouselAdapter;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPagerAdapter;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.adapters.reservation.ViewPagerHeader;
import com.quavinia.idpass.ui.adapters.reservation.ViewPagerReservation;
import com.quavinia.idpass.ui.components.BaseActivity;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

/**
 * Reservation activity
 */

public class ReservationActivity extends BaseActivity {

    private static final String TAG = ReservationActivity.class.getSimpleName();

    private ReservationPagerAdapter pagerAdapter;
    private PictoCarouselAdapter headerAdapter;

    /**
     * Mode used when the intent carries no PATH_KEY.
     */
    private ReservationPath pathType = ReservationPath.CHAUFFEUR;
    /**
     * Nested parcelable from EXTRA_VALUE, handed to the pager adapter as saved state; null when
     * absent.
     */
    private Parcelable extraParcelable = null;
    /**
     * Passed to the pager adapter as a pending argument only when non-null.
     */
    private String stringValue;
    /**
     * Filled by injection in onCreate; readIntentExtras then writes the promo code into it.
     */
    CodePromo codePromo;

    @BindView(R.id.view_pager)
    protected ViewPagerReservation mViewPager;
    @BindView(R.id.view_pager_header)
    protected ViewPagerHeader mViewPagerHeader;
    @BindView(R.id.pager_container)
    protected LinkagePagerContainer mPagerContainer;
    @BindView(R.id.title)
    protected TextSwitcher titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reservation_activity);

        ((IdPassApplication) getApplication()).getComponent().inject(this);

        ButterKnife.bind(this);

        // The factory must exist before initCommonViews calls setCurrentText.
        setupTitleSwitcher();

        // Runs before any view setup, because pathType sets both the first title and the start
        // item.
        readIntentExtras();

        initCommonViews();
        setupPagers();
        // Needs headerAdapter, which setupPagers creates.
        onSetupDone();
    }

    /**
     * The views every booking mode shares: the title starts on the asked mode.
     */
    private void initCommonViews() {
        titleTextView.setCurrentText(pathType.getTitle());
    }

    /**
     * Both pagers stand on the asked mode: the header highlights its picto.
     */
    private void onSetupDone() {
        headerAdapter.refreshSelection(mViewPagerHeader.getCurrentItem());
    }

    private void setupTitleSwitcher() {

        // Every title change fades the old text out and the new text in.
        Animation in = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
        titleTextView.setInAnimation(in);
        titleTextView.setOutAnimation(out);
        // Set the View Factory
        titleTextView.setFactory(() -> {

            // create a TextView
            TextView textView = new TextView(this);

            // set the layout parameters
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);

            // sets the gravity of the TextView
            textView.setGravity(Gravity.CENTER);

            textView.setTextAppearance(this, R.style.TitleTextViewPage);

            return textView;
        });

    }

    /**
     * Each extra is read only when its key is present, so a missing key keeps the field default,
     * and a null extras bundle changes nothing. EXTRA_VALUE holds a Bundle whose own EXTRA_VALUE
     * entry is the parcelable.
     */
    private void readIntentExtras() {
        Bundle intentExtras = getIntent().getExtras();

        if (intentExtras != null) {

            if (intentExtras.containsKey("PATH_KEY")) {
                pathType = (ReservationPath) intentExtras.getSerializable("PATH_KEY");
            }

            if (intentExtras.containsKey("EXTRA_VALUE")) {
                Bundle parcelableBundle = intentExtras.getBundle("EXTRA_VALUE");
                if (parcelableBundle != null) {
                    extraParcelable = parcelableBundle.getParcelable("EXTRA_VALUE");
                }
            }
            if (intentExtras.containsKey("STRING_VALUE")) {
                stringValue = intentExtras.getString("STRING_VALUE");
            }
            if(intentExtras.containsKey("CODE_PROMO_KEY")){
                codePromo.setCode(intentExtras.getString("CODE_PROMO_KEY"));
            }
        }
    }

    private void setupPagers() {
        pagerAdapter = new ReservationPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setSavedState(extraParcelable);
        headerAdapter = new PictoCarouselAdapter(this, mViewPagerHeader);

        if (stringValue != null) {
            pagerAdapter.setPendingArgument(stringValue);
        }

        // An offscreen limit equal to the page count keeps every page alive in both pagers.
        mViewPagerHeader.setOffscreenPageLimit(headerAdapter.getCount());
        mViewPager.setOffscreenPageLimit(headerAdapter.getCount());

        mViewPager.setAdapter(pagerAdapter);
        mViewPagerHeader.setAdapter(headerAdapter);
        // Each pager is bound to the title and to the other pager, so either can drive the other.
        mViewPager.bind(titleTextView,mViewPagerHeader);
        mViewPagerHeader.bind(titleTextView,mViewPager);
        
        // The header pager gets the cover-flow look: side items scaled by 0.2, no extra space, and
        // the pager_margin dimension as margin.
        new CoverFlow.Builder()
                .with(mViewPagerHeader)
                .scale(0.2f)
                .spaceSize(0f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .build();

        // This reduces to index*4+3. Index 0 gives 3, and index 1 gives (8/2)+3 = 7. Both pagers
        // start on this same item.
        int targetIndex = ((pathType.getIndex() * 8) / 2) + 3;

        mViewPager.setCurrentItem(targetIndex);

        mViewPagerHeader.setCurrentItem(targetIndex);
        mViewPagerHeader.setLinkagePager(mViewPager);
        mPagerContainer.setPageItemClickListener(null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view){
        onBackPressed();
    }


    /**
     * Only a driver or ector fragment at the current item gets the result. Other pages and other
     * items get nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
        if (f instanceof ReservationDriverFragment) {
            f.onActivityResult(requestCode, resultCode, data);
        } else if (f instanceof ReservationEctorFragment) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
