/*
 * Adds nothing to ViewPager.PageTransformer; implementations still supply transformPage.
 */
package com.lannetro.soundscape.app.view.transformer;

import androidx.viewpager.widget.ViewPager;

public interface IViewPagerTransformer extends ViewPager.PageTransformer {


}
