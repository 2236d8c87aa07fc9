/*
 * A screen with three tabs, MyStoreFragment, MyStoreGiftFragment and UserPropFragment, held in a
 * view pager that is bound to a tab layout with matching titles. open launches the screen from any
 * Context. initViews inflates the view binding, sets it as the content and attaches the pager. The
 * back arrow finishes the activity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.databinding.VvUserActivityMyStoreBinding
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.MyStoreGiftFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel

class MyStoreActivity : AbsLifecycleActivity<StoreViewModel>() {

    private lateinit var binding: VvUserActivityMyStoreBinding

    companion object {
            /**
             * 打开我的背包页面
             */
            fun open(context: Context) {
                val intent = Intent(context, MyStoreActivity::class.java)
                // NEW_TASK lets a non-Activity context, such as the application context, start
                // this activity without startActivity throwing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.vv_user_activity_my_store
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding = VvUserActivityMyStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The limit equals the fragment count (3), so every tab stays alive instead of being
        // recreated when the user swipes between them.
        binding.viewPager.offscreenPageLimit = messageFragments.size
        binding.viewPager.currentItem = 0

        // Titles and fragments are paired by index, so both arrays must keep the same length and
        // order.
        binding.tabLayout.setViewPager(binding.viewPager,messageTitles,this,messageFragments)

        viewsOnClickListener()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * These initializers run when the activity is constructed, before initViews reads them. Each
     * activity instance creates its own three fragments.
     */
    private var messageTitles = arrayOf("我的背包", "礼物背包", "我的道具")
    private var messageFragments: ArrayList<Fragment> =
        arrayListOf(MyStoreFragment(), MyStoreGiftFragment(),UserPropFragment())

    private fun viewsOnClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

    }
}
