/*
 * A five-tab bottom navigation bar that inflates its layout into itself and keeps the selected
 * index 0–4 in selectItem. Label clicks reach onClick. A tap on the current tab reports a repeat
 * tap. A tap on another tab stores the new index, recolors the labels, reloads the icons and
 * notifies the TabListener. setTheme uses the theme's uid list to decide whether its remote icon
 * URLs replace the bundled mipmaps. updateIcon reads currentTheme on every call, so theme and
 * selection changes both go through it. setSelectItem changes the selection without notifying the
 * listener.
 */
package com.lannetro.soundscape.ui.activity.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.AppConfigEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundTextView;

import java.util.List;

public class FanqieBottomTabView extends FrameLayout implements View.OnClickListener {
	private TextView tvHall;
	private TextView tvParty;
	private TextView tvSquare;
	private TextView tvMsg;
	private TextView tvMine;
	private ImageView ivHall;
	private ImageView ivParty;
	private ImageView ivSquare;
	private ImageView ivMsg;
	private ImageView ivMine;
	private RoundTextView rtvUnread;
	/**
	 * Index of the highlighted tab: 0 hall, 1 party, 2 square, 3 msg, 4 mine. A value outside 0–4
	 * matches no branch in updateTextColor or updateIcon, so colors and icons stay as they were.
	 */
	private int selectItem = 0;

	/**
	 * Stays null until setTabListener is called. onClick checks for null on each tap, so taps
	 * before that only change the visuals.
	 */
	private TabListener tabListener;

	/**
	 * The view getters hand out the inner views for direct changes by callers. updateIcon reloads
	 * ivSquare and ivMsg on every selection or theme change, which can overwrite images set from
	 * outside.
	 */
	public ImageView getIvSquare() {
		return ivSquare;
	}

	public ImageView getIvMsg() {
		return ivMsg;
	}

	public TextView getTvMsg() {
		return tvMsg;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public RoundTextView getRtvUnread() {
		return rtvUnread;
	}

	/**
	 * The one- and two-argument constructors chain into this one, so initView runs once per
	 * instance whichever constructor is used.
	 */
	public FanqieBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Programmatic selection: colors and icons are refreshed even if the index is unchanged, but
	 * tabListener is not called, unlike a tap handled in onClick.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
		updateTextColor();
		updateIcon();
	}

	public FanqieBottomTabView(Context context) {
		this(context, null);
	}

	public FanqieBottomTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView() {
		// Inflated with attachToRoot false and then added, so the whole tab layout becomes a
		// single child of this FrameLayout.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.include_main_tab, this, false);
		addView(view);

		tvHall = view.findViewById(R.id.tv_tab_hall);
		tvParty = view.findViewById(R.id.tv_tab_party);
		tvSquare = view.findViewById(R.id.tv_tab_square);
		tvMsg = view.findViewById(R.id.tv_tab_msg);
		tvMine = view.findViewById(R.id.tv_tab_mine);
		ivHall = view.findViewById(R.id.iv_tab_hall);
		ivParty = view.findViewById(R.id.iv_tab_party);
		ivSquare = view.findViewById(R.id.iv_tab_square);
		ivMsg = view.findViewById(R.id.iv_tab_msg);
		ivMine = view.findViewById(R.id.iv_tab_mine);
		rtvUnread = view.findViewById(R.id.rtv_unread);

		// The square tab is made visible here whatever visibility the layout gives it.
		tvSquare.setVisibility(View.VISIBLE);
		ivSquare.setVisibility(View.VISIBLE);

		// selectItem starts at 0 and currentTheme is still null, so this first paint highlights
		// the hall tab with bundled icons.
		initListener();
		updateTextColor();
		updateIcon();
	}

	private void initListener() {
		// Only the labels get this listener. Tapping an icon does nothing through this class
		// unless the layout routes it elsewhere.
		tvHall.setOnClickListener(this);
		tvParty.setOnClickListener(this);
		tvSquare.setOnClickListener(this);
		tvMsg.setOnClickListener(this);
		tvMine.setOnClickListener(this);
	}

	/**
	 * Exactly one label gets main_tab_selector and the other four get main_tab_normal. For
	 * example, selectItem 3 highlights tvMsg only.
	 */
	public void updateTextColor() {
		if (selectItem == 0) {
			tvHall.setTextColor(getContext().getResources().getColor(R.color.main_tab_selector));
			tvParty.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvSquare.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMsg.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMine.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
		} else if (selectItem == 1) {
			tvHall.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvParty.setTextColor(getContext().getResources().getColor(R.color.main_tab_selector));
			tvSquare.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMsg.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMine.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
		} else if (selectItem == 2) {
			tvHall.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvParty.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvSquare.setTextColor(getContext().getResources().getColor(R.color.main_tab_selector));
			tvMsg.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMine.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
		} else if (selectItem == 3) {
			tvHall.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvParty.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvSquare.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMsg.setTextColor(getContext().getResources().getColor(R.color.main_tab_selector));
			tvMine.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
		} else if (selectItem == 4) {
			tvHall.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvParty.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvSquare.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMsg.setTextColor(getContext().getResources().getColor(R.color.main_tab_normal));
			tvMine.setTextColor(getContext().getResources().getColor(R.color.main_tab_selector));
		}
	}

	@Override
	public void onClick(View v) {
		// Each case follows the same order. On a change, selectItem is written before
		// onSelectChange runs, so a listener calling getSelectItem already sees the new index. On
		// a repeat tap, onRepeatSelect gets the unchanged index and nothing is redrawn.
		switch (v.getId()) {
			case R.id.tv_tab_hall:
				if (selectItem == 0) {
					if (tabListener != null) {
						tabListener.onRepeatSelect(selectItem);
					}
				} else {
					selectItem = 0;
					updateTextColor();
					updateIconAnim();
					if (tabListener != null) {
						tabListener.onSelectChange(selectItem);
					}
				}
				break;
			case R.id.tv_tab_party:
				if (selectItem == 1) {
					if (tabListener != null) {
						tabListener.onRepeatSelect(selectItem);
					}
				} else {
					selectItem = 1;
					updateTextColor();
					updateIconAnim();
					if (tabListener != null) {
						tabListener.onSelectChange(selectItem);
					}
				}
				break;
			case R.id.tv_tab_square:
				if (selectItem == 2) {
					if (tabListener != null) {
						tabListener.onRepeatSelect(selectItem);
					}
				} else {
					selectItem = 2;
					updateTextColor();
					updateIconAnim();
					if (tabListener != null) {
						tabListener.onSelectChange(selectItem);
					}
				}
				break;
			case R.id.tv_tab_msg:
				if (selectItem == 3) {
					if (tabListener != null) {
						tabListener.onRepeatSelect(selectItem);
					}
				} else {
					selectItem = 3;
					updateTextColor();
					updateIconAnim();
					if (tabListener != null) {
						tabListener.onSelectChange(selectItem);
					}
				}

				break;
			case R.id.tv_tab_mine:
				if (selectItem == 4) {
					if (tabListener != null) {
						tabListener.onRepeatSelect(selectItem);
					}
				} else {
					selectItem = 4;
					updateTextColor();
					updateIconAnim();
					if (tabListener != null) {
						tabListener.onSelectChange(selectItem);
					}
				}
				// Sits outside the if/else, so it is posted on every tap of the mine tab, repeat
				// or not, after the listener has been called.
				LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_MONEY_SHENHE, true);
				break;
			default:
		}
	}

	/**
	 * Handles four icons: hall, square, msg and mine. The selected tab loads its theme light URL
	 * or its s_19 mipmap, and the others load their dark URL or their n mipmap. Each icon falls
	 * back on its own when its URL is empty. For example, with selectItem 2 and a theme whose
	 * square light URL is empty, ivSquare gets tab_square_s_19 while the other three use the
	 * theme's dark URLs. ivParty is never loaded here. When selectItem is 1, all four handled
	 * icons use their unselected variants.
	 */
	private void updateIcon() {
		// Checked once so that every currentTheme getter below is reached only when a theme is
		// set.
		boolean useTheme = currentTheme != null;
		if (selectItem == 0) {
			if (useTheme && !TextUtils.isEmpty(currentTheme.getHome_icon_light())) {
				Glide.with(getContext()).load(currentTheme.getHome_icon_light()).into(ivHall);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_hall_s_19).into(ivHall);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getSquare_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getSquare_icon_dark()).into(ivSquare);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_square_n).into(ivSquare);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMessage_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMessage_icon_dark()).into(ivMsg);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_msg_n).into(ivMsg);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMy_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMy_icon_dark()).into(ivMine);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_mine_n).into(ivMine);
			}

		} else if (selectItem == 1) {
			if (useTheme && !TextUtils.isEmpty(currentTheme.getHome_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getHome_icon_dark()).into(ivHall);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_hall_n).into(ivHall);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getSquare_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getSquare_icon_dark()).into(ivSquare);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_square_n).into(ivSquare);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMessage_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMessage_icon_dark()).into(ivMsg);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_msg_n).into(ivMsg);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMy_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMy_icon_dark()).into(ivMine);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_mine_n).into(ivMine);
			}

		} else if (selectItem == 2) {
			if (useTheme && !TextUtils.isEmpty(currentTheme.getHome_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getHome_icon_dark()).into(ivHall);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_hall_n).into(ivHall);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getSquare_icon_light())) {
				Glide.with(getContext()).load(currentTheme.getSquare_icon_light()).into(ivSquare);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_square_s_19).into(ivSquare);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMessage_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMessage_icon_dark()).into(ivMsg);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_msg_n).into(ivMsg);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMy_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMy_icon_dark()).into(ivMine);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_mine_n).into(ivMine);
			}

		} else if (selectItem == 3) {
			if (useTheme && !TextUtils.isEmpty(currentTheme.getHome_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getHome_icon_dark()).into(ivHall);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_hall_n).into(ivHall);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getSquare_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getSquare_icon_dark()).into(ivSquare);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_square_n).into(ivSquare);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMessage_icon_light())) {
				Glide.with(getContext()).load(currentTheme.getMessage_icon_light()).into(ivMsg);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_msg_s_19).into(ivMsg);
			}
			if (useTheme && !TextUtils.isEmpty(currentTheme.getMy_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMy_icon_dark()).into(ivMine);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_mine_n).into(ivMine);
			}

		} else if (selectItem == 4) {
			if (useTheme && !TextUtils.isEmpty(currentTheme.getHome_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getHome_icon_dark()).into(ivHall);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_hall_n).into(ivHall);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getSquare_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getSquare_icon_dark()).into(ivSquare);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_square_n).into(ivSquare);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMessage_icon_dark())) {
				Glide.with(getContext()).load(currentTheme.getMessage_icon_dark()).into(ivMsg);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_msg_n).into(ivMsg);
			}

			if (useTheme && !TextUtils.isEmpty(currentTheme.getMy_icon_light())) {
				Glide.with(getContext()).load(currentTheme.getMy_icon_light()).into(ivMine);
			} else {
				Glide.with(getContext()).load(R.mipmap.tab_mine_s_19).into(ivMine);
			}

		}
	}

	/**
	 * Only onClick goes through this method. setSelectItem, initView and setTheme call updateIcon
	 * directly, and both paths end in the same icon reload.
	 */
	private void updateIconAnim() {
		updateIcon();
	}

	/**
	 * Replaces any earlier listener. Passing null stops the callbacks, while taps still update the
	 * visuals.
	 */
	public void setTabListener(TabListener tabListener) {
		this.tabListener = tabListener;
	}

	/**
	 * Both callbacks receive an index from 0 to 4 and are called only from onClick, never from
	 * setSelectItem or setTheme.
	 */
	public interface TabListener {
		void onSelectChange(int selectItem);

		void onRepeatSelect(int selectItem);
	}

	/**
	 * When null, updateIcon uses the bundled mipmaps. Only setTheme assigns it.
	 */
	private AppConfigEntity.Theme currentTheme;

	/**
	 * A null theme returns at once, leaving the current theme and icons untouched. To drop a
	 * theme, pass one whose uid list excludes the current user.
	 */
	public void setTheme(AppConfigEntity.Theme theme) {
		if (theme != null) {
			List<String> userIdList = theme.getShow_uids();
			String myUserId = null;
			// With no user entity, myUserId stays null, so a non-empty uid list hides the theme.
			if (AppMemContext.getUserEntiry() != null) {
				myUserId = AppMemContext.getUserEntiry().getUid();
			}
			// An empty uid list shows the theme to everyone; otherwise only to listed users
			boolean isShowTheme = false;
			if (userIdList != null && !userIdList.isEmpty()) {
				if (myUserId != null) {
					for (String userId : userIdList) {
						// Only the listed ids are trimmed, and the comparison is exact and
						// case-sensitive. For example, the list [" 42"] matches uid "42", but uid
						// " 42" with the list ["42"] does not match.
						if (myUserId.equals(userId.trim())) {
							isShowTheme = true;
							break;
						}

					}
				}
			} else {
				isShowTheme = true;
			}

			// Both branches redraw the icons right away. A theme not meant for this user also
			// clears any theme set earlier. Label colors are not touched by themes.
			if (isShowTheme) {
				currentTheme = theme;
				updateIcon();
			} else {
				currentTheme = null;
				updateIcon();
			}
		}
	}

}
