// Stand-in for the coverflow library's LinkagePager (me.crosswall coverflow, not served by the registry): a ViewPager that, while the user drags it, drags the pager linked to it along by the same fraction of a page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LinkagePager extends ViewPager {
    private LinkagePager linkagePager;
    private boolean dragging;

    public LinkagePager(Context context) {
        super(context);
    }

    public LinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkagePager(LinkagePager linkagePager) {
        this.linkagePager = linkagePager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (dragging && linkagePager != null && linkagePager.getWidth() > 0) {
            int page = linkagePager.getWidth() - linkagePager.getPaddingLeft() - linkagePager.getPaddingRight() + linkagePager.getPageMargin();
            linkagePager.scrollTo((int) ((position + offset) * page), linkagePager.getScrollY());
        }
        if (offset == 0 && offsetPixels == 0) {
            // Settled: the linked pager rests on the same page.
            dragging = false;
            if (linkagePager != null && linkagePager.getCurrentItem() != position) {
                linkagePager.setCurrentItem(position, false);
            }
        }
    }
}
