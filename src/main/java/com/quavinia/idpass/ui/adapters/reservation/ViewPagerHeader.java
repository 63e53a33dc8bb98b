/*
 * Header pager that keeps the title text and the icon strip in step with the page shown, and stays
 * linked to the second pager given to bind. Scroll callbacks update the title and highlight the
 * nearest icon, so its adapter must be a PictoCarouselAdapter. When a selection lands near either
 * end of the repeated pages, both pagers jump without animation back toward the middle copy of the
 * same path. A tap beside the centre moves both pagers one page. bind stores the title switcher
 * and pager that these listeners use.
 */
package com.quavinia.idpass.ui.adapters.reservation;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextSwitcher;

import com.quavinia.idpass.ui.components.BaseActivity;

public class ViewPagerHeader extends LinkagePager {

    private String tag = ViewPagerHeader.class.getSimpleName();

    private TextSwitcher titleSwitcher;
    private LinkagePager pager;
    private Context context;
    /**
     * Distance in pixels from the screen centre that a tap must exceed to count as a left or right
     * tap.
     */
    private int threshold = 150;

    private float downX;

    /**
     * construct
     */
    public ViewPagerHeader(Context context) {
        super(context);
        this.context = context;
    }
    public ViewPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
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

                // v is the fraction scrolled past page i. Below one half the title follows i, from
                // above one half up to 0.9 it follows i + 1, and at zero the pager has settled on
                // i; offsets of exactly 0.5 or from 0.9 upward change nothing.
                if(v > 0 && v < 0.5f){
                    updateTitle(i);
                    ((PictoCarouselAdapter) getAdapter()).refreshSelection(i);

                } else if(v > 0.5f && v < 0.9) {
                    i += 1;
                    updateTitle(i);
                    ((PictoCarouselAdapter) getAdapter()).refreshSelection(i);

                } else if(v == 0.0f) {
                    updateTitle(i);
                    ((PictoCarouselAdapter) getAdapter()).refreshSelection(i);
                }

            }

            @Override
            public void onPageSelected(int i) {

                // With three paths and 24 pages, selecting page 0, 1 or 2 jumps to 0, 4 or 8. Page
                // 22 or 23 maps through (i % 3) * 8 / 2 to 4 or 8, and each target has the same
                // path index modulo 3.
                if(i < ReservationPath.getCount()) {

                    i = ((i*8)/2);
                    ViewPagerHeader.this.setCurrentItem(i , false);
                    ViewPagerHeader.this.pager.setCurrentItem(i, false);
                    updateTitle(i);
                    ((PictoCarouselAdapter) getAdapter()).refreshSelection(i);

                } else if(i > ReservationPath.getCount()*8 - ReservationPath.getCount()) {

                    i = (i%ReservationPath.getCount()*8)/2;
                    ViewPagerHeader.this.setCurrentItem(i , false);
                    ViewPagerHeader.this.pager.setCurrentItem(i, false);
                    updateTitle(i);
                    ((PictoCarouselAdapter) getAdapter()).refreshSelection(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        final int screenWidth = BaseActivity.getScreenWidth(context);

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if(ev.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = ev.getX();
                }
                // Only taps count here, meaning a release that moved less than the system touch
                // slop from the press point.
                if(ev.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(ev.getX() - downX) < ViewConfiguration.get(context).getScaledTouchSlop()) {

                    if(ev.getX() > (screenWidth/2) + threshold) {
                        int index = pager.getCurrentItem() + 1;
                        pager.setCurrentItem(index, true);
                        ViewPagerHeader.this.setCurrentItem(index, true);

                    } else if(ev.getX() < (screenWidth/2) - threshold) {
                        int index = pager.getCurrentItem() - 1;
                        pager.setCurrentItem(index, true);
                        ViewPagerHeader.this.setCurrentItem(index, true);
                    }
                }
                // Returning false leaves the event to the pager, so drags still scroll it.
                return false;
            }
        });
    }
}
