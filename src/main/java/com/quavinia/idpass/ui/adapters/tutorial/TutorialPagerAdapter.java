/*
 * Supplies tutorial pages to a ViewPager. setItems stores the step list and getCount reports its
 * size. instantiateItem builds a TutorialPageView for each position, and destroyItem later removes
 * it from the pager.
 */
package com.quavinia.idpass.ui.adapters.tutorial;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinia.idpass.R;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    private List<TutorialStep> items;
    private Context context;

    public TutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Until setItems is called, the pager sees zero pages and shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tutorial_page, null);
        final TutorialPageView pageView = new TutorialPageView(context);
        pageView.setTutorialItem(items.get(position));
        if (parent != null) {
            // The page is inserted at child index 0. When the container is null, the page is only
            // returned and not attached.
            parent.addView(pageView, 0);
        }
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * @param items list of tutorial items
     */
    public void setItems(List<TutorialStep> items) {
        this.items = items;
    }
}
