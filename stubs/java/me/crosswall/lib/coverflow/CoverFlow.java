// Stand-in for the coverflow library's CoverFlow (me.crosswall, not served by the registry): shrinks the pages of a pager as they move off centre, with a margin between pages.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;

public class CoverFlow {

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        /** How much a page one position off centre shrinks: 0.2 draws it at 80 %. */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /** Space between pages, in pixels. */
        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** How far, in pixels, an off-centre page is drawn towards the centre. */
        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }

    public CoverFlow(Builder builder) {
        final float scale = builder.scale;
        final float spaceSize = builder.spaceSize;
        builder.viewPager.setPageMargin((int) builder.pagerMargin);
        builder.viewPager.setPageTransformer(false, (page, position) -> {
            float off = Math.min(1f, Math.abs(position));
            page.setScaleX(1 - scale * off);
            page.setScaleY(1 - scale * off);
            page.setTranslationX(-Math.signum(position) * off * spaceSize);
        });
    }
}
