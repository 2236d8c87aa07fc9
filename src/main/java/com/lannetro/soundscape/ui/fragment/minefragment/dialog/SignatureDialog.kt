/*
 * Shows a dialog where the user edits their signature, which is capped at 36 characters. A live
 * counter tracks the length. On submit the text is validated and sent through
 * mViewModel.updateSign. The init block runs its steps in a fixed order: the layout is inflated,
 * then views are looked up, then they are filled and wired. A success result of true pushes the
 * new text into the view model. A failure shows the error, resets the view model's signature to an
 * empty string and closes the dialog.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.MyDialogFragment
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel
import com.lannetro.soundscape.utils.AppUtils
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener

class SignatureDialog {

    class Builder(

        val mActivity: FragmentActivity,
        val mViewModel: MineViewModel
    ) : MyDialogFragment.Builder<EditNameDialog.Builder>(mActivity) {

        lateinit var edit: EditText

        lateinit var tvNum: TextView

        lateinit var btn: Button

        lateinit var btnClearSignaTure: Button

        /**
         * setContentView must come before initView's findViewById calls, and initView must come
         * before the other steps, because they read the lateinit fields and would throw
         * UninitializedPropertyAccessException otherwise.
         */
        init {
            setContentView(R.layout.dialog_edit_signature)
            initView()
            initData()
            initListener()
            initObserve()
        }

        fun initView() {
            edit = findViewById(R.id.et_edit_signature)
            tvNum = findViewById(R.id.tv_text_number)
            btn = findViewById(R.id.btn_edit_signature)
            btnClearSignaTure = findViewById(R.id.btn_clear_signature)
        }

        fun initData() {
            // The !! throws NullPointerException when no user entity is stored. The counter is set
            // only for a non-null signature; otherwise it keeps the layout's default text.
            edit.setText(AppMemContext.getUserEntiry()!!.signature)
            val userEntiry = AppMemContext.getUserEntiry()
            userEntiry?.signature?.let {
                tvNum.text = "${it.length}/36"
            }
        }

        fun initListener() {
            //关闭弹窗
            btnClearSignaTure.setOnClickListener {
                dialog.dismiss()
            }
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Trimming re-enters this callback. For example, pasting 40 characters deletes the
                // range 36..40, the callback fires again with length 36, and the counter then
                // shows "36/36".
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.length > 36) {
                            s.delete(36, s.length)
                        } else {
                            tvNum.text = "${s.length}/36"
                        }
                    }
                }
            })

            btn.setOnClickListener {
                val s = edit.text.toString()
                if (s.isNullOrEmpty()) {

                    ToastUtil.showToast("请输入个性签名～")
                    return@setOnClickListener
                }
                // Any text containing this character is rejected with a toast before a request is
                // sent.
                if (s.contains("ئ")) {
                    ToastUtil.showToast("名称包含特殊字符ئ～")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(s)){
                    ToastUtil.showCenterToast("签名过于简单~!")
                    return@setOnClickListener
                }

                // A true result refreshes and dismisses. A false result only dismisses. A null
                // result skips both, so the dialog stays open.
                mViewModel.updateSign(s, object : OnResponseListener<Boolean> {
                    override fun onSuccess(result: Boolean?) {
                        result?.run {
                            if (this) {
                                mViewModel.refreshSignature(s)
                            }
                            dialog.dismiss()
                        }
                    }

                    override fun onFail(error_msg: String?) {
                        ToastUtil.showCenterToast(error_msg)
                        mViewModel.refreshSignature("")
                        dialog.dismiss()
                    }

                })
            }
        }

        fun initObserve() {
            AppUtils.getLifecycleOwner(mActivity)
        }
    }
}
