package com.quavinia.idpass.ui.adapters.reservation;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.ReservationBaseFragment;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment;
import com.quavinia.idpass.ui.components.BaseFragment;

import java.util.HashMap;

/**
 * Pages cycle through the three paths eight times. Fragments are cached by absolute page position.
 */
public class ReservationPagerAdapter extends FragmentStatePagerAdapter {

    final private FragmentManager fragmentManager;
    /**
     * ...hashmap d'où l'importance d'override instantiateItem(ViewGroup container, final int position)
     */
    private HashMap<Integer, BaseFragment> fragments;

    private String pendingArgument;

    private Parcelable savedState;

    /**
     * @param fm FragmentManager
     */
    public ReservationPagerAdapter(FragmentManager fm) {
        super(fm);

        this.fragmentManager = fm;
        this.fragments = new HashMap<Integer, BaseFragment>();
    }

    /**
     * Get item (Fragment) at selected position.
     *
     * @param position
     * @return Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // Null when the position was never instantiated. Each call tracks a slide event and
        // reapplies the saved state.
        BaseFragment fragment = getFragmentAt(position);
        return fragment;
    }

    /**
     * Get item (Fragment) at selected position.
     *
     * @param position
     * @return Fragment
     */
    public BaseFragment getFragmentAt(int position) {
        BaseFragment fragment = fragments.get(position);
        prepareFragment(fragment);
        return fragment;
    }

    /**
     * Obtain the fragment cached for a position.<p>
     * Fragments are cached when instantiateItem() is called.
     * @see #instantiateItem(ViewGroup, int)
     * @param position the element target
     * @return fragment or <b>null</b>
     */
    public BaseFragment getCachedFragment(final int position) {
        return fragments.get(position);
    }

    /**
     * Get page count.
     *
     * @return int
     */
    public int getCount() {
        // Matches PictoCarouselAdapter.getCount(), so both carousels have the same 24 pages.
        return ReservationPath.getCount()*8;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged, so all pages are rebuilt.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Applied on the next prepareFragment, not to fragments already prepared.
     */
    public void setSavedState(Parcelable savedState) {
        this.savedState = savedState;
    }

    /**
     * Tracks the slide and hands the saved state and pending action to the fragment.
     */
    private Fragment prepareFragment(final BaseFragment fragment) {

        if(fragment != null) {

            fragment.trackEvent(AnalyticsEvent.FORMULAIRE_SLIDE);

            if(fragment instanceof ReservationBaseFragment){

                ((ReservationBaseFragment) fragment).setParcelable(savedState);

                // Handed to one location fragment only: every location page is prepared at once,
                // and each would otherwise run the action.
                if(pendingArgument != null && fragment instanceof ReservationLocationFragment) {
                    ((ReservationLocationFragment)fragment).setPendingAction(pendingArgument);
                    pendingArgument = null;
                }

                if (fragment instanceof ReservationEctorFragment) {
                    ((ReservationEctorFragment)fragment).restoreState();
                }
            }
        }

        return fragment;
    }

    /**
     * Null means no pending action is passed on.
     */
    public void setPendingArgument(String action) {
        pendingArgument = action;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Pages 0, 3, 6 get location, pages 1, 4, 7 get driver and pages 2, 5, 8 get ector.
        final int i = position % ReservationPath.getCount();
        ReservationBaseFragment fragment = null;

        switch (i) {
            case 0:
                // A new instance for every page, separate from the fragments held by
                // ReservationPath.
                fragment = ReservationLocationFragment.newInstance();
                break;
            case 1:
                fragment = ReservationDriverFragment.newInstance();
                break;
            case 2:
                fragment = ReservationEctorFragment.newInstance();
                break;
            // Not reached with three paths. Any other remainder would cache null.
            default:
                break;
        }

        // Cached before delegating, so getItem(position) can already return it during the super
        // call.
        this.fragments.put(position, fragment);

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The map entry is kept, so getCachedFragment still returns the fragment after its page is
        // destroyed.
        super.destroyItem(container, position, object);
    }

}
