// Stand-in for the coverflow library's LinkagePagerContainer: holds a LinkagePager narrower than itself, lets the neighbouring pages show, hands it the touches made beside it and reports taps on a page.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class LinkagePagerContainer extends FrameLayout {
    private LinkagePager pager;
    private PageItemClickListener pageItemClickListener;
    private float downX;

    public LinkagePagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public LinkagePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinkagePager) {
                pager = (LinkagePager) child;
                pager.setClipChildren(false);
            }
        }
    }

    public void setPageItemClickListener(PageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pager == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pageItemClickListener != null
                && Math.abs(ev.getX() - downX) < 10 && pager.getWidth() > 0) {
            // A tap: the page under it, counted from the current page at the pager's centre.
            int step = pager.getWidth() + pager.getPageMargin();
            int position = pager.getCurrentItem() + (int) Math.floor((ev.getX() - pager.getLeft()) / step);
            pageItemClickListener.onItemClick(pager, position);
        }
        MotionEvent moved = MotionEvent.obtain(ev);
        moved.offsetLocation(-pager.getLeft(), -pager.getTop());
        boolean handled = pager.dispatchTouchEvent(moved);
        moved.recycle();
        return handled;
    }
}
