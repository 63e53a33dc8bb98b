// Stand-in for slidedatetimepicker's SlidingTabLayout: one tab per page of a ViewPager, a tap on a tab shows its page, and a coloured bar underlines the current tab.
package com.github.jjobes.slidedatetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The underline moves only when a page is selected, so it jumps from tab to tab. The library's
 * strip slides it along as the pager scrolls and scrolls the strip to keep the current tab in
 * view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private int[] indicatorColors = {0xff33b5e5};
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setWillNotDraw(false);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** One colour per tab position, repeating. */
    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (tabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                title = tab.findViewById(tabViewTextViewId);
            } else {
                tab = title = new TextView(getContext());
            }
            title.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTabText(int index, String text) {
        View tab = tabStrip.getChildAt(index);
        TextView title = tabViewLayoutId != 0 ? tab.findViewById(tabViewTextViewId) : (TextView) tab;
        title.setText(text);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (viewPager == null || tabStrip.getChildCount() == 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        int thickness = (int) (3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(indicatorColors[position % indicatorColors.length]);
        canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), indicatorPaint);
    }
}
