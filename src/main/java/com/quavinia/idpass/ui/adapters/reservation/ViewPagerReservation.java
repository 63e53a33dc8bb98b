/*
 * Main reservation pager linked to the header pager. As a drag nears the middle of a page, it
 * picks the nearer page, updates the title, highlights that icon in the linked pager and scrolls
 * it there. Selections near either end of the repeated pages jump both pagers without animation to
 * the middle copy of the same path, and the linked pager is re-aligned if it still differs.
 * setOnPageChangeListener only keeps the listener it is given. An ExternalPageChangeForwarder,
 * installed through the superclass, passes each selection on to that listener and then restores
 * the state of a driver or parking fragment at that page.
 */
package com.quavinia.idpass.ui.adapters.reservation;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui.components.BaseFragment;

public class ViewPagerReservation extends LinkagePager {

    private TextSwitcher titleSwitcher;
    private LinkagePager pager;

    // store the “external” listener so our dummy listener can forward to it
    private LinkagePager.OnPageChangeListener externalListener = null;

    /**
     * construct
     */
    public ViewPagerReservation(Context context) {
        super(context);
        setActualOnPageChangeListener(new ExternalPageChangeForwarder(this));
    }

    /**
     * This constructor, used when inflating from layout, installs no forwarder; bind installs it,
     * so a kept external listener hears selections only after bind has run.
     */
    public ViewPagerReservation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setOnPageChangeListener(LinkagePager.OnPageChangeListener listener) {
        externalListener = listener;
    }

    private LinkagePager.OnPageChangeListener getExternalOnPageChangeListener() {
        return externalListener;
    }


    private void setActualOnPageChangeListener(LinkagePager.OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    private void updateTitle(int position) {
        int pos = position % ReservationPath.getCount();
        titleSwitcher.setText(ReservationPath.getByPosition(pos).getTitle());
    }

    public void bind(final TextSwitcher titleSwitcher, final LinkagePager pager) {

        this.pager = pager;
        this.titleSwitcher = titleSwitcher;

        addOnPageChangeListener(new OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // Acting only while the offset is between 0.4 and 0.6 ties the switch to the
                // drag's midpoint: 0.45 keeps page i, 0.55 chooses i + 1. The linked pager must
                // use a PictoCarouselAdapter.
                if(v > 0.4 && v < 0.6f){
                    i = v < 0.5f ? i : i+1;
                    updateTitle(i);
                    ((PictoCarouselAdapter) pager.getAdapter()).refreshSelection(i);
                    pager.setCurrentItem(i,true);
                }
            }

            @Override
            public void onPageSelected(int i) {

                if(i < ReservationPath.getCount()) {
                    // This is the same re-centring as the header: with three paths, page 2 maps to
                    // 8 and page 23 to (23 % 3) * 8 / 2 = 8.
                    pager.setCurrentItem(i*8/2, false);
                    ViewPagerReservation.this.setCurrentItem((i*8)/2 , false);

                } else if(i > ReservationPath.getCount()*8 - ReservationPath.getCount()) {

                    pager.setCurrentItem((i % ReservationPath.getCount()*8)/2, false);
                    ViewPagerReservation.this.setCurrentItem((i % ReservationPath.getCount()*8)/2 , false);
                }

                // si nécessaire recadrage de la slave
                if(pager.getCurrentItem() != ViewPagerReservation.this.getCurrentItem()){
                    // Whenever the two pagers still differ after any re-centring, this brings the
                    // linked pager to this pager's page with animation.
                    pager.setCurrentItem(ViewPagerReservation.this.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}

        });

        // Installed last through the superclass, so later setOnPageChangeListener calls from
        // outside only replace externalListener.
        setActualOnPageChangeListener(new ExternalPageChangeForwarder(this));
    }

    /**
     * Sits between the superclass and an external listener. Only onPageSelected is forwarded; the
     * other two callbacks are dropped.
     */
    private static class ExternalPageChangeForwarder implements LinkagePager.OnPageChangeListener {

        private final ViewPagerReservation owner;

        public ExternalPageChangeForwarder(ViewPagerReservation owner) {
            this.owner = owner;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            // dummy; do nothing
        }

        @Override
        public void onPageSelected(int position) {
            final LinkagePager.OnPageChangeListener external = owner.getExternalOnPageChangeListener();
            if (external != null) {
                external.onPageSelected(position);
            }

            final ReservationPagerAdapter adapter = (ReservationPagerAdapter) owner.getAdapter();
            // getCachedFragment returns null for a position not yet instantiated, and the
            // instanceof checks then skip the restore.
            final BaseFragment fragment = adapter.getCachedFragment(position);
            if (fragment instanceof ReservationEctorFragment) {
                ((ReservationEctorFragment) fragment).restoreState();
            }
            if (fragment instanceof ReservationDriverFragment) {
                ((ReservationDriverFragment) fragment).restoreState();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // dummy; do nothing
        }

    }
}
