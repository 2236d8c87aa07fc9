/*
 * Hands a fixed list of prebuilt page views to a ViewPager. A page is attached to the container
 * when it is instantiated and detached when it is destroyed. Titles come from a separate list that
 * is set on its own.
 */
package com.lannetro.soundscape.ui.room.gift

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class GiftPagerAdapter(private val pagers:List<View>): PagerAdapter() {

    //********************************变量******************************/

    //标题
    var titles: List<String>? = null

    //********************************函数******************************/

    override fun getCount(): Int {
        return pagers.size
    }

    //判断是否由对象生成界面
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an equality check against
        // the view is enough.
        return view == `object`
    }
    //销毁位置是position的界面
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (position<0||position>= pagers.size) return
        container.removeView(pagers[position])
    }
    //初始化position位置的界面
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position<0||position>= pagers.size) return super.instantiateItem(container, position)
        container.addView(pagers[position])
        return pagers[position]
    }
    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when titles is unset or too short; for example, with two titles, position 2
        // gives null.
        return if (titles?.let { position>=0&&position<it.size } == true){
                titles?.get(position)
            }else{
                null
            }

    }

}
