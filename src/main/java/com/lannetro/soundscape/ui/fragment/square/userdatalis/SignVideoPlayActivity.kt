/*
 * Plays one video from the "video_path" intent extra on a loop and lets a tap on an overlay view
 * pause or resume it, showing a play icon while paused. Tapping the heart area sends a request for
 * the "uid" extra through the view model. The reply comes back through a LiveBus subscription set
 * up in dataObserver, which shows a toast on success and, when the reply holds an entry for that
 * uid with a non-empty gift_img, plays a gift animation. onDestroy closes the shared loading
 * dialog and stops playback.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.gson.internal.LinkedTreeMap
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.base.LoadingDialog
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.databinding.ActivitySignVideoPlayBinding
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel
import com.lannetro.soundscape.utils.GiftAnimationUtil
import com.lannetro.soundscape.utils.ToastUtil

import org.json.JSONObject

class SignVideoPlayActivity : AbsLifecycleActivity<MineViewModel>() {

    /**
     * Assigned in initViews; onDestroy reads it, so initViews must have run before the activity is
     * destroyed.
     */
    private lateinit var binding: ActivitySignVideoPlayBinding

    /**
     * Read from the intent once, on first access; null if the extra was not supplied.
     */
    private val currentPath by lazy {
        intent.getStringExtra("video_path")
    }
    /**
     * Used both as the request argument and as the key looked up in the response data; null if
     * absent.
     */
    private val uid by lazy {
        intent.getStringExtra("uid")
    }

    override fun getLayoutId(): Int = R.layout.activity_sign_video_play

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivitySignVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.initViews(savedInstanceState)
        binding.ibBack.setOnClickListener {
            finish()
        }
        binding.llHeart.setOnClickListener {
            mViewModel.getBeckoning(uid)
        }

        // Toggles playback: if playing, it pauses and shows ivPlay; otherwise it hides ivPlay and
        // starts.
        binding.vClick.setOnClickListener {
            if (binding.videoView.isPlaying){
                binding.ivPlay.visibility = View.VISIBLE
                binding.videoView.pause()
            }else{
                binding.ivPlay.visibility = View.GONE
                binding.videoView.start()
            }
        }

        // 播放结束后循环播放
        binding.videoView.setOnCompletionListener {
            binding.videoView.start()
        }

        // Playback starts at once, so the first tap on vClick pauses.
        binding.videoView.setVideoPath(currentPath)
        binding.videoView.start()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarColor("#ff0f0c1d")
            .statusBarDarkFont(true)
            .init()
    }

    override fun dataObserver() {
        super.dataObserver()
        // The observer is tied to this activity's lifecycle and receives the reply to
        // mViewModel.getBeckoning as a BaseResponse.
        LiveBus.getDefault().absSubscribe(mViewModel.getBeckoning, BaseResponse::class.java).observe(this) {
            if (it==null)return@observe
            // The toast is shown only for the OK code, but the gift lookup below still runs for
            // any code.
            if (it.code == HttpConstants.RESP_OK_CODE){
                ToastUtil.toastShortMessage("心动已送达")
            }
            // 礼物动画
            try {
                if(it.data==null)return@observe
                // data is cast to Gson's LinkedTreeMap and wrapped in a JSONObject, and the object
                // under uid is taken. For example, data {uid: {gift_img: url}} yields url. A
                // failed cast or a missing key throws and ends in the catch.
                val jsonObject = JSONObject((it.data as LinkedTreeMap<*, *>)).getJSONObject(uid)
                if(jsonObject==null)return@observe
                val urlString = jsonObject.getString("gift_img")
                if (!TextUtils.isEmpty(urlString)) {
                    GiftAnimationUtil.showGift(
                        urlString,
                        true,
                        this
                    )
                }
            } catch (e: Exception) {
                // Errors are only printed; the observer stays subscribed.
                e.printStackTrace()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingDialog.dismissDialog()
        binding.videoView.stopPlayback()
    }

}
