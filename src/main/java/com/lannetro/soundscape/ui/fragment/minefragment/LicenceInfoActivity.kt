/*
 * Shows a screen with a back button and six text entries, each opening one image URL in a
 * full-screen preview. Every entry's click handler builds a one-element list holding its own URL
 * and passes it to showPic at index 0. showPic sends the list and the position to
 * PicPreviewActivity as intent extras. The static open method starts this screen from any Context,
 * and initStatusBar switches the status bar to dark text on top of the base setup.
 */
package com.lannetro.soundscape.ui.fragment.minefragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.vm.SettingViewModel

class LicenceInfoActivity : AbsLifecycleActivity<SettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_licence_info

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, LicenceInfoActivity::class.java))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        findViewById<View>(R.id.iv_fqbar_left_btn).setOnClickListener {
            // Delegates to the normal back handling, which by default finishes this screen.
            onBackPressed()
        }

        findViewById<View>(R.id.tv_user_licence).setOnClickListener {
            // A fresh single-item list is built per tap, so index 0 is always the only valid
            // position.
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/%E8%90%A5%E4%B8%9A%E6%89%A7%E7%85%A7.png")
            showPic(licenceImg,0)
        }

        findViewById<View>(R.id.tv_user_qiyin).setOnClickListener {
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/%E8%BD%AF%E4%BB%B6%E8%91%97%E4%BD%9C%E8%AE%B8%E5%8F%AF%E8%AF%81.png")
            showPic(licenceImg,0)
        }

        findViewById<View>(R.id.tv_user_net).setOnClickListener {
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/%E7%BD%91%E7%BB%9C%E6%96%87%E5%8C%96%E7%BB%8F%E8%90%A5%E8%AE%B8%E5%8F%AF%E8%AF%81.jpg")
            showPic(licenceImg,0)
        }

        findViewById<View>(R.id.tv_user_beian).setOnClickListener {
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/%E7%BD%91%E7%AB%99%E5%A4%87%E6%A1%88%E5%8F%B7%EF%BC%9A%E8%8B%8FICP%E5%A4%872025215890%E5%8F%B7-3.png")
            showPic(licenceImg,0)
        }

        findViewById<View>(R.id.tv_user_dianxin).setOnClickListener {
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/%E5%A2%9E%E5%80%BC%E7%94%B5%E4%BF%A1%E4%B8%9A%E5%8A%A1%E8%AE%B8%E5%8F%AF%E8%AF%81.png")
            showPic(licenceImg,0)
        }

        findViewById<View>(R.id.tv_user_app).setOnClickListener {
            val licenceImg = arrayListOf<String>()
            licenceImg.add("https://img-cdn.company.example/certificate/APP%E5%A4%87%E6%A1%88%E5%8F%B7%EF%BC%9A%E8%8B%8FICP%E5%A4%872025215890%E5%8F%B7-7A.png")
            showPic(licenceImg,0)
        }
    }

    // The preview screen expects a 1-based position string.
    private fun showPic(img: ArrayList<String>, position: Int) {
        val intent = Intent(this, PicPreviewActivity::class.java)
        // An ArrayList<String> is Serializable, so this overload stores the whole list under
        // "imgs".
        intent.putExtra("imgs", img)
        // For example, index 0 is sent as the string "1".
        intent.putExtra("position", "" + (position + 1))
        this.startActivity(intent)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base status bar setup, so this dark-font setting is applied last.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }
}
