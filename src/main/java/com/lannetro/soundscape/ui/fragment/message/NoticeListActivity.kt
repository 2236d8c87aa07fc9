/*
 * Hosts the comment and like notice lists as two NoticeListFragment3 pages in a ViewPager, with
 * two text labels acting as tab buttons. Selecting a page, tapping back or pressing back stores
 * the current time as that tab's read time in ReadTimeSpSaveHashMapUtils, keyed by its CATEGORY
 * label. updateTabIndicator keeps the header background and the label sizes matched to the visible
 * page. The CATEGORY index must equal the page's position in fragmentList.
 */
package com.lannetro.soundscape.ui.fragment.message

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.ui.adpter.CommonFragmentPagerAdapter
import com.lannetro.soundscape.ui.model.NoticeListViewModel
import com.lannetro.soundscape.utils.ReadTimeSpSaveHashMapUtils

class NoticeListActivity : AbsLifecycleActivity<NoticeListViewModel>(), View.OnClickListener {
    companion object {
        /**
         * Read-time keys indexed by page position: 0 is comments, 1 is likes.
         */
        val CATEGORY = arrayOf("评论", "点赞")
    }
    override fun getLayoutId(): Int = R.layout.im_notice_list_activity

    private lateinit var ivBack: ImageButton
    private lateinit var viewPager: ViewPager
    private lateinit var myPagerAdapter: CommonFragmentPagerAdapter
    /**
     * Pages in tab order, filled once in initViews.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList(3)
    private lateinit var txtComment: TextView
    private lateinit var txtLike: TextView
    private lateinit var llLing: LinearLayout
    protected override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        txtComment= findViewById<TextView>(R.id.txt_comment)
        txtLike = findViewById<TextView>(R.id.txt_like)
        llLing = findViewById<LinearLayout>(R.id.ll_ling)
        ivBack = findViewById<ImageButton>(R.id.iv_back)
        // When no read-time map exists yet, the comments tab is stamped with the current time.
        if (ReadTimeSpSaveHashMapUtils.getInstance().readTimeHashMap == null){
            ReadTimeSpSaveHashMapUtils.getInstance().changeReadTime(CATEGORY[0],System.currentTimeMillis().toString())
        }
        // 评论
        fragmentList.add(NoticeListFragment3.newInstance(3))
        // 点赞
        fragmentList.add(NoticeListFragment3.newInstance(2))
        myPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragmentList)
        viewPager!!.adapter = myPagerAdapter
        // A limit of 2 keeps both pages alive while the user moves between them.
        viewPager!!.offscreenPageLimit = 2 //设置缓存的数量
        // The listener below is added afterwards, so the first page's indicator is set here
        // directly.
        updateTabIndicator(0)
        ivBack.setOnClickListener {
            var curTime = System.currentTimeMillis().toString()
            // Stamps the tab on screen before the activity closes.
            ReadTimeSpSaveHashMapUtils.getInstance().changeReadTime(CATEGORY[viewPager.currentItem],curTime)
            finish()
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {


            override fun onPageSelected(position: Int) {
                // Swiping to position 1 stamps CATEGORY[1], the likes key, and updates the
                // indicator.
                ReadTimeSpSaveHashMapUtils.getInstance().changeReadTime(CATEGORY[position],System.currentTimeMillis().toString())
                updateTabIndicator(position)
            }
        })
        txtComment.setOnClickListener{
            // Tapping the tab already shown does nothing; a real change also fires onPageSelected,
            // which stamps the read time.
            if (viewPager.currentItem != 0){
                viewPager.setCurrentItem(0)
                updateTabIndicator(0)
            }
        }
        txtLike.setOnClickListener{
            if (viewPager.currentItem != 1){
                viewPager.setCurrentItem(1)
                updateTabIndicator(1)
            }
        }
    }
    /**
     * The selected label gets 16sp and the other 15sp; positions other than 0 and 1 leave the
     * header unchanged.
     */
    private fun updateTabIndicator(position: Int) {
        when (position) {
            0 -> {
                llLing.setBackgroundResource(R.mipmap.bg_comment)
                txtComment.textSize = 16f
                txtLike.textSize = 15f
            }
            1 -> {
                llLing.setBackgroundResource(R.mipmap.icon_like_bg)
                txtLike.textSize = 16f
                txtComment.textSize = 15f
            }
        }
    }
    /**
     * viewPager still holds its current page after super finishes the activity, so that tab's read
     * time is stamped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        var curTime = System.currentTimeMillis().toString()
        ReadTimeSpSaveHashMapUtils.getInstance().changeReadTime(CATEGORY[viewPager.currentItem],curTime)
    }
    /**
     * Clicks are handled by lambdas in initViews, so this method does nothing.
     */
    override fun onClick(v: View) {

    }
}
