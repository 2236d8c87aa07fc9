/*
 * Builds a loading dialog in the loading_dialog style that shows a spinning image above a message.
 */
package com.lannetro.soundscape.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class ProgressDialogUtil {
	
	/**
	 * Returns the dialog without showing it, so the caller must call show() and later dismiss it.
	 * cancelAble decides whether the back key closes it.
	 */
	public static Dialog showProgressDialog(Context context, String msg, boolean cancelAble) {
		// 得到加载view
		View view = LayoutInflater.from(context).inflate(R.layout.ns_dialog_loading, null);
		// 加载布局
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ns_dialog_loading);
		// The animation starts on the image before the dialog exists, so it is already running
		// when the dialog appears.
		ImageView spaceshipImage = (ImageView) view.findViewById(R.id.iv_loding);
		// 提示文字
		TextView tipTextView = (TextView) view.findViewById(R.id.tv_dialog);
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.
				loadAnimation(context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);
		// 创建自定义样式的Dialog
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// 是否可以按“返回键”消失
		loadingDialog.setCancelable(cancelAble);
		// 加载布局
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}
}
