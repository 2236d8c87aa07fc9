package com.lannetro.soundscape.ui.room;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.data.entity.HostStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.gift.ComboCountDownRingNewView;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.CommonSVGAView;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;

public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener,View.OnClickListener, IRoomView {
	/** 玫瑰礼物倒计时 */
	private CountDownTimer roseCountdownTimer;

	/** 是否处于"可领取"状态（收到 action=1 后置 true，action=0/2 时置 false） */
	private boolean roseClaimable = false;


	private void playRoseClaimAnim() {
		mBinding.commonSvga.loadSVAGView("flower_bg.svga", CommonSVGAView.ResourcesType.ASSETS);
		mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
			@Override
			public void playFinish() {
			}

			@Override
			public void playError() {

			}

		});

	}



	/**
	 * 倒计时下发处理（仅处理发给当前用户的消息）：
	 * - action=0 开始倒计时：隐藏 imIdFlower 与 icMgBglg，显示 flGiftCombo，按剩余秒数启动进度
	 * - action=1 可领取  ：显示 icMgBglg、imIdFlower 与 flGiftCombo，进度填满，可点击
	 * - action=2 退出结束：隐藏显示并取消定时器，清除缓存
	 */
	private void handleRoseCountdownAction(GameExitMsgBodyEntity bodyEntity) {
		GameExitMsgBodyEntity.ReceiveInfo receiveInfo = bodyEntity.getReceive_info();
		if (AppMemContext.getUserEntiry() == null) return;
		if (receiveInfo != null && mBinding != null) {
			// Both uids go through String.valueOf, so values of different types compare by their
			// text.
			boolean isSelf = String.valueOf(AppMemContext.getUserEntiry().getUid())
					.equals(String.valueOf(receiveInfo.getUid()));
			if (!isSelf) return;
			HostStatusEntity hostStatusEntity = MicStatusManager.getInstance().getHostStatusEntity();
			if(hostStatusEntity != null){
				// The received values are stored on the shared host status before the views
				// change; action=2 clears them again below.
				hostStatusEntity.setRoseCountdownTargetUid(receiveInfo.getUid());
				hostStatusEntity.setRoseCountdownAction(receiveInfo.getAction());
				hostStatusEntity.setRoseCountdownSeconds(receiveInfo.getCountdown());
				hostStatusEntity.setRoseCountdownReceivedAtMs(System.currentTimeMillis());
				hostStatusEntity.setRoseCountdownOriginSeconds(receiveInfo.getCountdown());
			}

			int action = receiveInfo.getAction();
			if (action == 0) {
				roseClaimable = false;
				mBinding.imIdFlower.setVisibility(View.GONE);
				mBinding.flGiftCombo.setVisibility(View.VISIBLE);
				mBinding.icMgBglg.setVisibility(View.GONE);


				// The int literal widens to float, so this calls the two-argument overload with a
				// start progress of 0.
				startRoseCountdown(receiveInfo.getCountdown(),0);


			} else if (action == 1) {
				roseClaimable = true;
				cancelRoseCountdown();
				mBinding.icMgBglg.setVisibility(View.VISIBLE);
				mBinding.imIdFlower.setVisibility(View.VISIBLE);
				mBinding.flGiftCombo.setVisibility(View.VISIBLE);
				mBinding.ringComboCountdown.setProgress(100);
			} else if (action == 2) {
				hideRoseCountdownView();
				if (hostStatusEntity != null) {
					hostStatusEntity.clearRoseCountdownCache();
				}
			}
		}
	}

	private void startRoseCountdown(int second) {
		startRoseCountdown(second, 0f);
	}

	/**
	 * 启动（或重启）倒计时，支持从一个初始进度值接续
	 * @param second 剩余总秒数（接续后的剩余秒数）
	 * @param startProgress 起始进度 0.0~1.0，0=从重置状态开始，0.9=接近完成
	 */
	private void startRoseCountdown(int second, float startProgress) {
		// Cancelling first means at most one timer drives the ring, so a restart replaces the old
		// one.
		cancelRoseCountdown();
		if (second <= 0) {
			// 没有剩余时间时直接显示起始进度，并钳到 0.99 以内
			mBinding.ringComboCountdown.setProgress(Math.min(startProgress, 0.99f));
			return;
		}
		final long totalMs = second * 1000L;
		final float base = Math.max(0f, Math.min(startProgress, 1f));
		mBinding.ringComboCountdown.setProgress(base);
		roseCountdownTimer = new CountDownTimer(totalMs, 100) {
			@Override
			public void onTick(long l) {
				// Ticks that arrive after the binding is gone are ignored.
				if (mBinding == null) return;
				// This maps elapsed time onto the part of the ring above base. With base 0.5,
				// totalMs 10000 and l 4000, fill is 0.5 + 0.6 × 0.5 = 0.8, so the ring nears 1
				// only as l nears 0.
				float fill = base + (float) (totalMs - l) / totalMs * (1f - base);
				mBinding.ringComboCountdown.setProgress(fill);
			}

			@Override
			public void onFinish() {
				if (mBinding == null) return;
				// 未进入可领取状态时停在 0.98，等待 action=1
				if (!roseClaimable) {
					// Holding at 0.98 keeps the ring short of full until action=1 sets it to 100.
					mBinding.ringComboCountdown.setProgress(0.98f);
				}
			}
		};
		roseCountdownTimer.start();
	}

	private void cancelRoseCountdown() {
		if (roseCountdownTimer != null) {
			roseCountdownTimer.cancel();
			roseCountdownTimer = null;
		}
	}

	private void hideRoseCountdownView() {
		// Resetting the flag first keeps a later click from claiming after the countdown ended.
		roseClaimable = false;
		cancelRoseCountdown();
		if (mBinding != null) {
			mBinding.flGiftCombo.setVisibility(View.GONE);
		}
	}

	/**
	 * 为目标视图配置拖动能力：
	 * - DOWN 记录起点
	 * - MOVE 若位移超过触发阈值则进入拖动；视图偏移仅通过 translationX/Y，
	 *   并钳制在父容器范围内
	 * - UP 若处于拖动态则吞掉事件（不触发 click）；未拖动则 performClick 并走点击逻辑
	 */
	private void setupRoseComboDrag(View target) {
		final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		final float[] downRaw = new float[2];
		final float[] startTrans = new float[2];
		final boolean[] dragging = new boolean[]{false};
		target.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downRaw[0] = event.getRawX();
					downRaw[1] = event.getRawY();
					startTrans[0] = v.getTranslationX();
					startTrans[1] = v.getTranslationY();
					dragging[0] = false;
					// Returning true on DOWN keeps MOVE and UP coming to this listener for the
					// gesture.
					return true;
				case MotionEvent.ACTION_MOVE: {
					float dx = event.getRawX() - downRaw[0];
					float dy = event.getRawY() - downRaw[1];
					if (!dragging[0] && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
						dragging[0] = true;
						// Once past the slop, the parent is kept from taking over the rest of the
						// gesture.
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
					if (dragging[0]) {
						float newX = startTrans[0] + dx;
						float newY = startTrans[1] + dy;
						ViewParent parent = v.getParent();
						if (parent instanceof View) {
							View pv = (View) parent;
							int pw = pv.getWidth();
							int ph = pv.getHeight();
							int vw = v.getWidth();
							int vh = v.getHeight();
							// Before measurement the size is zero, so the move is applied without
							// clamping.
							if (vw > 0 && vh > 0) {
								// 钳制：保证 view 不会越出父容器任一边
								float minX = -v.getLeft();
								float maxX = pw - v.getRight();
								float minY = -v.getTop();
								float maxY = ph - v.getBottom();
								newX = Math.max(minX, Math.min(newX, maxX));
								newY = Math.max(minY, Math.min(newY, maxY));
							}
						}
						v.setTranslationX(newX);
						v.setTranslationY(newY);
					}
					return true;
				}
				case MotionEvent.ACTION_UP:
					// A drag never counts as a click; only a release within the slop tries to
					// claim the reward.
					if (!dragging[0]) {
						v.performClick();
						handleRoseComboClick();
					}
					return true;
				case MotionEvent.ACTION_CANCEL:
					return true;
			}
			return false;
		});
	}

	private void handleRoseComboClick() {
		// Claiming only works after action=1 and while a user entity exists.
		if (!roseClaimable || AppMemContext.getUserEntiry() == null) return;
		try {
			// The uid is sent as an int; if it does not parse, the error is printed and no request
			// is made.
			int uid = Integer.parseInt(String.valueOf(AppMemContext.getUserEntiry().getUid()));
			mViewModel.getCountdownReward(uid, mViewModel.mRid);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}


}
