// Stand-in for Transformer of the com.ms.banner library.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transformer classes that Banner.setBannerAnimation accepts. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pager's plain slide as it is. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
