/*
 * Supplies the icon strip of the reservation header. Each page is an inflated image whose drawable
 * comes from ReservationPath, and the page count repeats the path list eight times so the strip
 * can be swiped far in both directions. Every created icon is tagged with its absolute page
 * position and kept in a list until it is destroyed. refreshSelection can then repaint all live
 * icons, giving the selected look only to the icon at the chosen position. At creation time the
 * header's current item decides which look a new icon gets.
 */
package com.quavinia.idpass.ui.adapters.reservation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavinia.idpass.R;

import java.util.ArrayList;

public class PictoCarouselAdapter  extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    private final ViewPagerHeader header;
    private ArrayList<View> pageViews;

    private ArrayList<ImageView> pictoViews;

    public PictoCarouselAdapter(Context context, final ViewPagerHeader header) {
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.header = header;
        this.pictoViews = new ArrayList<>();
        this.pageViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // With three registered paths this gives 24 pages, and a page position modulo the path
        // count picks the path, e.g. page 10 shows path 1.
        return 8*ReservationPath.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final int i = position % ReservationPath.getCount();
        View view = LayoutInflater.from(context).inflate(R.layout.page_carousel, null);
        ImageView pictoView = (ImageView) view.findViewById(R.id.image_cover_selected);
        // The absolute position is stored rather than the path index, so that of the eight copies
        // of a path only the one at the selected position is highlighted.
        pictoView.setTag(position);

        if(header.getCurrentItem() == position) {
            pictoView.setImageDrawable(ContextCompat.getDrawable(context, ReservationPath.getByPosition(i).getPictoSelected()));
        } else {
            pictoView.setImageDrawable(ContextCompat.getDrawable(context, ReservationPath.getByPosition(i).getPicto()));
        }

        if (!pageViews.contains(view)) {
            pageViews.add(view);
        }
        container.addView(view);

        pictoViews.add(pictoView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object objectToRemove) {

        container.removeView((View) objectToRemove);
        pageViews.remove(objectToRemove);
        // Dropping the icon here keeps refreshSelection from repainting views the pager no longer
        // holds.
        pictoViews.remove(((View) objectToRemove).findViewById(R.id.image_cover_selected));
    }


    public void refreshSelection(int selectedPosition){
        for(ImageView pictoView : pictoViews) {

            if ((int) pictoView.getTag() == selectedPosition) {
                pictoView.setImageDrawable(ContextCompat.getDrawable(context, ReservationPath.getByPosition(((int)pictoView.getTag())%ReservationPath.getCount()).getPictoSelected()));
            } else {
                pictoView.setImageDrawable(ContextCompat.getDrawable(context, ReservationPath.getByPosition(((int)pictoView.getTag())%ReservationPath.getCount()).getPicto()));
            }
        }
    }
}
