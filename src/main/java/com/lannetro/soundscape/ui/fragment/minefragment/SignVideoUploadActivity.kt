/*
 * Lets the user pick one video from the album and hands its path to SignVideoManageActivity. Both
 * upload views go through openImagePick, which opens the picker when the album permission check
 * passes and otherwise requests it. onRequestPermissionsResult then opens the picker only if every
 * result was granted.
 */
package com.lannetro.soundscape.ui.fragment.minefragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.BaseActivity
import com.lannetro.soundscape.databinding.ActivitySignVideoUploadBinding
import com.lannetro.soundscape.imageutil.ImagePickerUtil
import com.lannetro.soundscape.utils.PermissionUtil
import com.ypx.imagepicker.bean.ImageItem

class SignVideoUploadActivity : BaseActivity() {

    private lateinit var binding: ActivitySignVideoUploadBinding

    /**
     * The binding is inflated and set as content first, because every listener below reaches its
     * view through it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivitySignVideoUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ibBack.setOnClickListener { finish() }

        binding.llUpload.setOnClickListener { openImagePick() }
        binding.btUpload.setOnClickListener { openImagePick() }

    }

    private fun openImagePick(){
        if(PermissionUtil.checkAlbumPermission(this)){
            showSelectVideoDialog()
        }else{
            PermissionUtil.requestAlbum(this)
        }
    }

    /**
     * Every request code is handled the same way. An empty result array opens nothing. Example:
     * two results with one granted give a count of 1 against a size of 2, so no picker opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            var permissionsGrantedNum = 0
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    permissionsGrantedNum++
                }
            }
            // Open the picker only once every requested permission is granted
            if (permissionsGrantedNum == grantResults.size) {
                showSelectVideoDialog()
            }
        }
    }

    private fun showSelectVideoDialog(){
        ImagePickerUtil.commonSingleVideoPicker(this) {
            // Only the first picked item is used, cast to ImageItem for its file path.
            val videoPath = (it[0] as ImageItem).path
            val intent = Intent(this, SignVideoManageActivity::class.java)
            intent.putExtra("video_path",videoPath)
            // The path and a sign_state of -1 travel as extras. This screen then finishes, so it
            // is not left beneath the manage screen.
            intent.putExtra("sign_state",-1)
            startActivity(intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_video_upload
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()
    }

}
