/*
 * Shows a signature video and drives its upload, replacement, deletion and review-status display.
 * It reads a local video path and a sign state from the launching intent. A status fetch through
 * VideoSignVM fills in the UI. The bottom buttons are dispatched by their current text, so the
 * status observer decides what a button does when it relabels them. Replacing a video relaunches
 * this same activity with the newly picked path. A successful delete hands off to
 * SignVideoUploadActivity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.BaseDialog
import com.lannetro.soundscape.app.base.LoadingDialog
import com.lannetro.soundscape.app.vm.VideoSignVM
import com.lannetro.soundscape.data.entity.SignVideoEntity
import com.lannetro.soundscape.databinding.ActivitySignVideoManageBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.imageutil.ImagePickerUtil
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.CommMessageDialog

import tv.danmaku.ijk.media.player.IMediaPlayer

class SignVideoManageActivity : AbsLifecycleActivity<VideoSignVM>() {

    /**
     * Assigned in initViews; the other lifecycle callbacks assume that has already happened.
     */
    private lateinit var binding :ActivitySignVideoManageBinding
    /**
     * Both lazy values read the launching intent on first use, which happens in initViews.
     */
    private val currentPath by lazy { intent.getStringExtra("video_path") }
    /**
     * This is -1 when the extra is absent; a relaunch from the picker never passes it.
     */
    private val signState by lazy { intent.getIntExtra("sign_state",-1)}
    /**
     * This holds the last review status as a string. It starts as "0", so edit and delete stay
     * blocked until a fetched status says otherwise.
     */
    private var currentState="0"

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()
    }

    override fun getLayoutId(): Int = R.layout.activity_sign_video_manage
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The binding's root becomes the content view, and every view access below goes through
        // it.
        binding = ActivitySignVideoManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { onBackPressed() }
        binding.btLeft.setOnClickListener { click(it as Button) }
        binding.btRight.setOnClickListener { click(it as Button) }
        // The tap overlay toggles playback and shows ivPlay only while the video is paused.
        binding.vClick.setOnClickListener {
            if (binding.videoView.isPlaying) {
                binding.ivPlay.visibility= View.VISIBLE;
                binding.videoView.pause()
            } else {
                binding.ivPlay.visibility= View.GONE;
                binding.videoView.start()
            }
        }
        // Restarting on completion loops the video indefinitely.
        binding.videoView.setOnCompletionListener { mediaPlayer: IMediaPlayer? -> binding.videoView.start() }
        if (!currentPath.isNullOrEmpty()){
            binding.videoView.setVideoPath(currentPath)
            binding.videoView.start()
        }
        // Any non-negative sign_state triggers a status fetch, and the loading dialog stays up
        // until a GET_VIDEO result arrives.
        if (signState>-1) {
            LoadingDialog.showDialog(this, "")
            mViewModel.getVideoState(AppMemContext.getUserEntiry()?.uid)
        }
    }

    private fun click(btn: Button) {
        // Behaviour depends only on the button's displayed label, so changing a label string
        // without changing this branch would silently disable that action.
        when (btn.text.toString()) {
            "取消" ->{
                // Picking a video starts a fresh instance carrying only video_path, then finishes
                // this one. The new screen therefore previews the picked file and skips the status
                // fetch.
                ImagePickerUtil.commonSingleVideoPicker(this) {
                    val path = it[0].path
                    val intent= Intent(this,SignVideoManageActivity::class.java)
                    intent.putExtra("video_path",path)
                    startActivity(intent)
                    finish()
                }
            }

            "更改" -> {
               // For example, a fetched status of "1" makes currentState "1", and that lets the
               // picker open here.
               if (currentState=="0"){
                   ToastUtil.showImgToast("视频审核中，不能修改",3)
                   return
               }
                ImagePickerUtil.commonSingleVideoPicker(this) {
                    val path = it[0].path
                    val intent= Intent(this,SignVideoManageActivity::class.java)
                    intent.putExtra("video_path",path)
                    startActivity(intent)
                    finish()
                }
            }
            "上传" -> {
            LoadingDialog.showDialog(this,"正在保存")
                // The upload uses the path this activity was launched with, not any URL loaded
                // later from the server.
                mViewModel.uploadVideo(currentPath)
            }
            "删除" -> {
                if (currentState=="0"){
                    ToastUtil.showImgToast("视频审核中，不能删除",3)
                    return
                }
                // Auto-dismiss is off, so each listener callback closes the dialog itself.
                CommMessageDialog.Builder(this)
                    .setTitle("是否确定删除视频")
                    .setMessage(" ")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setAutoDismiss(false)
                    .setListener(object : CommMessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog) {
                            dialog.dismiss()
                            LoadingDialog.showDialog(this@SignVideoManageActivity,"")
                            mViewModel.deleteVideo()
                        }

                        override fun onCancel(dialog: BaseDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        LiveBus.getDefault().absSubscribe(VideoSignVM.UPLOAD_FAILURE, String::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
                ToastUtil.showImgToast(it, 3)
            }
        LiveBus.getDefault().absSubscribe(VideoSignVM.UPLOAD_SUCCESS, String::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
                ToastUtil.showImgToast(it, 0)
                LoadingDialog.showDialog(this,"")
                // After an upload succeeds, the status is fetched again so the buttons and state
                // label reflect the new submission.
                mViewModel.getVideoState(AppMemContext.getUserEntiry()?.uid)
            }
        LiveBus.getDefault().absSubscribe(VideoSignVM.GET_VIDEO_SUCCESS, SignVideoEntity::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
                binding.videoState.visibility= View.VISIBLE
                binding.btLeft.visibility= View.VISIBLE
                // Once a status arrives, the buttons are relabelled to "删除" and "更改", which routes
                // later taps to the delete and change branches of click.
                binding.btLeft.text="删除"
                binding.btLeft.setTextColor(Color.parseColor("#111111"))
                binding.btLeft.setBackgroundResource(R.drawable.m_user_shape_solid_f4668c_r27)
                binding.btRight.visibility= View.VISIBLE
                binding.btRight.text="更改"
                binding.btRight.setTextColor(Color.parseColor("#111111"))
                binding.btRight.setBackgroundResource(R.drawable.shape_gradient_adce_10dp)
                // The status is stored here before the label switch below. A status other than
                // "0", "1" or "2" still updates currentState but leaves the videoState text
                // unchanged.
                currentState="${it.status}"
                when(it.status){
                    "0"-> binding.videoState.text="视频审核中"
                    "1"-> binding.videoState.text="视频签名已通过"
                    "2"-> binding.videoState.text="视频签名已拒绝"
                }
                if (!it.video_url.isNullOrEmpty()){
                    // Local playback stops before the server copy is loaded, so the remote URL
                    // replaces any preview that was playing.
                    binding.videoView.stopPlayback()
                    binding.videoView.setVideoURI(Uri.parse(it.video_url))
                    binding.videoView.start()
                }
            }
        LiveBus.getDefault().absSubscribe(VideoSignVM.GET_VIDEO_FAILURE, String::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
                ToastUtil.showImgToast(it,3)
            }
        LiveBus.getDefault().absSubscribe(VideoSignVM.DELETE_SUCCESS, String::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
               // After a delete, the user goes back to the upload screen and this activity is
               // closed.
               startActivity(Intent(this,SignVideoUploadActivity::class.java))
                finish()
            }
        LiveBus.getDefault().absSubscribe(VideoSignVM.DELETE_FAILURE, String::class.java)
            .observe(this) {
                LoadingDialog.dismissDialog()
                ToastUtil.showImgToast(it,3)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingDialog.dismissDialog()
        // Stopping playback here releases the player whenever the activity is destroyed, including
        // after finish().
        binding.videoView.stopPlayback()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LoadingDialog.dismissDialog()
        binding.videoView.stopPlayback()
    }
}
