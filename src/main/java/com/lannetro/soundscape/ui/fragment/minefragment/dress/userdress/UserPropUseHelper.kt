/*
 * Decides whether an owned prop can be gifted or used directly, and carries out the direct use for
 * two known prop ids. handleUse sends the rename card to the name-editing dialog and the trumpet
 * prop to a broadcast dialog; any other id only shows a toast. The broadcast path first fetches
 * the user's trumpet count, then opens the dialog with that count. After a successful broadcast it
 * asks MineViewModel to reload the prop list.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress

import androidx.fragment.app.FragmentActivity

import com.lannetro.soundscape.app.api.usrapi.UserServiceApi
import com.lannetro.soundscape.app.api.roomapi.RoomApiService
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.BaseDialog
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.data.entity.MainPageEntity
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel
import com.lannetro.soundscape.ui.room.roomdialog.DanMuDialog
import com.lannetro.soundscape.utils.rx.RetrofitHelper
import com.lannetro.soundscape.utils.rx.RxSchedulers
import com.lannetro.soundscape.utils.rx.RxSubscriber

object UserPropUseHelper {
    const val PROP_ID_RENAME_CARD = "100011" // 昵称改名卡
    const val PROP_ID_RENAME_LB = "100015" // 喇叭

    /**
     * Gifting is refused only for a null item or when is_allow_gift is exactly "0".
     */
    fun isGiftAllowed(item: UsePropindIdexEntity.PropItem?): Boolean {
        return item != null && item.is_allow_gift != "0"
    }

    /**
     * Direct use is refused only for a null item or when use_type is exactly "2".
     */
    fun canUse(item: UsePropindIdexEntity.PropItem?): Boolean {
        return item != null && item.use_type != "2"
    }

    /**
     * Dispatch is by prop_id, while the rename dialog receives the item's own id.
     */
    fun handleUse(activity: FragmentActivity?, item: UsePropindIdexEntity.PropItem, viewModel: MineViewModel) {
        if (activity == null) return
        when (item.prop_id) {
            PROP_ID_RENAME_CARD -> {
                EditNameFragmentDialog.Builder(activity, viewModel)
                    .setPropId(item.id)
                    .show()
            }
            PROP_ID_RENAME_LB -> {
                showTrumpetDialog(activity, viewModel)
            }
            else -> {
                ToastUtil.showToast("当前版本不支持直接使用该道具")
            }
        }
    }

    private fun showTrumpetDialog(activity: FragmentActivity, viewModel: MineViewModel) {
        val uid = AppMemContext.getUserEntiry()?.uid
        // The user-info request needs the uid, so without a logged-in user no request is made.
        if (uid.isNullOrEmpty()) {
            ToastUtil.showToast("请先登录")
            return
        }
        // Shared by the success and failure callbacks so the dialog opens in either case,
        // differing only in the count shown.
        val showDialog: (Int) -> BaseDialog = { trumpetNum ->
            DanMuDialog.Builder(activity)
                .setTrumpetNum(trumpetNum)
                .setOnOkClickListener { content ->
                    RetrofitHelper.getInstance().create(RoomApiService::class.java)
                        .shoutAllChannel(0, content, "1")
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(object : RxSubscriber<BaseResponse<Any>>() {
                            override fun onSuccess(response: BaseResponse<Any>?) {
                                ToastUtil.showToast("全服广播成功")
                                // Reloads the prop index so the used trumpet is reflected in the
                                // list.
                                viewModel.getUsePropIndex()
                            }

                            override fun onFailure(msg: String?, code: Int) {
                            }
                        })
                }
                .show()
        }
        RetrofitHelper.getInstance().create(UserServiceApi::class.java)
            .getUserOtherInfo(uid)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : RxSubscriber<BaseResponse<MainPageEntity>>() {
                override fun onSuccess(response: BaseResponse<MainPageEntity>?) {
                    // A missing or non-numeric trumpet_num counts as 0; for example "3" gives 3
                    // and "abc" gives 0.
                    val trumpetNum = response?.data?.trumpet_num?.toIntOrNull() ?: 0
                    showDialog(trumpetNum)
                }

                override fun onFailure(msg: String?, code: Int) {
                    // A failed lookup still opens the dialog, with a count of 0.
                    showDialog(0)
                }
            })
    }
}
