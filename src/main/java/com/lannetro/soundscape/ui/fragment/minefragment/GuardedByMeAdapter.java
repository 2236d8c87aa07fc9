/*
 * Renders the current user's guard relationships as list rows and drives three actions from each
 * row: requesting release of a relationship, withdrawing a pending release request, and renewing
 * through a centered popup. Release and withdrawal go through MineViewModel.getFreezeUserGuard.
 * Renewal goes through SettingViewModel.getcertSuccessReport, whose reply arrives on LiveBus under
 * PostGuardkey and reloads the list through MineViewModel.getUserGuardList. The renew button
 * writes the row's ward uid, guard type and a reset pay type into adapter fields, and the popup's
 * buttons read those fields later. setMineViewModel and setListType feed these requests, so they
 * need to be called before rows are clicked.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.GeneralDialogNew;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardUserlistEntity;
import com.lannetro.soundscape.ui.view.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class GuardedByMeAdapter extends RecyclerView.Adapter<GuardedByMeAdapter.ViewHolder> {

    /**
     * Rows shown by the adapter; setData replaces it and never leaves it null, so getItemCount and
     * onBindViewHolder can read it without checks.
     */
    private List<GuardUserlistEntity.Item0> mData = new ArrayList<>();
    private String UserNiaem;
    /**
     * List type sent with release and withdraw requests and with the reload after a renewal; it
     * stays 1 until setListType changes it.
     */
    private int mListType = 1;
    /**
     * Guard type of the row whose renew button was last pressed; the popup uses 2 to pick the
     * alternate title and figures, and any other value the standard ones.
     */
    private int mCurrentGuardType; // 1-守护 2-真爱守护
    private int mCurrentRid;
    /**
     * Reset to 1 each time the popup opens and switched by the monthly and yearly cards, then sent
     * as a string in the renewal request.
     */
    private int mCurrentPayType = 1; // 1-包月 2-包年


    /**
     * Ward uid of the row whose renew button was pressed, kept as a string; the buy button sends
     * nothing while it is empty.
     */
    private String mCurrentWardUid;


    /**
     * Each popup opening replaces both the window and its inflated view; the LiveBus observer
     * dismisses whichever window is stored here when a reply arrives.
     */
    private PopupWindow mRenewalPopupWindow;
    private View mRenewalPopupView;

    // ViewModel用于处理网络请求
    private SettingViewModel mSettingViewModel;


    /**
     * Figure views inside the current popup; initRenewalPopupContent assigns them before
     * updateSelectionUI recolors them, and that order must hold.
     */
    private TextView tvYear, tvYk;


    /**
     * When this is null, confirming the release or withdraw dialogs and finishing a renewal send
     * no request and trigger no reload.
     */
    private MineViewModel mineViewModel;

    /**
     * Used for inflation, Glide, dialogs and resources; the popup is shown only when this is an
     * Activity, and the renewal reply is observed only when it is a FragmentActivity.
     */
    private Context mContext;

    /**
     * With a FragmentActivity, the SettingViewModel comes from that activity's ViewModelProvider,
     * so other components of the same activity get the same instance; otherwise a standalone
     * instance is built on the Application context.
     */
    public GuardedByMeAdapter(Context context) {
        this.mContext = context;
        if (context instanceof FragmentActivity) {
            mSettingViewModel = new androidx.lifecycle.ViewModelProvider((FragmentActivity) context).get(SettingViewModel.class);
        } else {
            mSettingViewModel = new SettingViewModel((android.app.Application) context.getApplicationContext());
        }
    }

    /**
     * Stores the given list itself rather than a copy, replaces null with an empty list, and
     * redraws every row.
     */
    public void setData(List<GuardUserlistEntity.Item0> data) {
        this.mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setMineViewModel(MineViewModel mineViewModel) {
        this.mineViewModel = mineViewModel;
    }

    public void setListType(int type) {
        this.mListType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false lets the row take RecyclerView
        // layout params without being added twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guard_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuardUserlistEntity.Item0 item = mData.get(position);
        String avatar = item.getWard_headimage();
        // A null or empty avatar URL loads the placeholder drawable directly, still cropped to a
        // circle, so a recycled row never keeps the previous row's picture.
        if (avatar != null && !avatar.isEmpty()) {
            Glide.with(mContext)
                    .load(avatar)
                    .centerCrop()
                    .transform(new CircleCrop())
                    .placeholder(R.mipmap.ic_share_smsg)
                    .into(holder.ivAvatar);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.ic_share_smsg)
                    .centerCrop()
                    .transform(new CircleCrop())
                    .into(holder.ivAvatar);
        }
        holder.tvName.setText(item.getWard_nickname());
        String guardType = item.getTag_text();
        holder.tvGuardType.setText(guardType);

        // Status 2 is checked before type. Such rows show the withdraw text, the deadline line and
        // hide the renew button. Type 2 and all other types keep the release text and the renew
        // button but differ in colors and backgrounds. Every branch resets each view it styles
        // because recycled rows would otherwise keep earlier styling.
        if (item.getStatus() == 2) {
            // In all three branches the left button appears only when is_freeze_initiator is 1.
            if (item.getIs_freeze_initiator() == 1) {
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            } else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }

            holder.tv_days_new.setVisibility(View.VISIBLE);
            holder.cc_list.setBackgroundResource(R.mipmap.ic_sx_bg_guard);
            holder.tvGuardType.setStrokeColor(mContext.getResources().getColor(R.color.comfirm_color_new5));
            holder.tvGuardType.setStrokeWidth(10);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.normal_description1));
            holder.tv_current_guard.setTextColor(mContext.getResources().getColor(R.color.normal_description2));
            holder.tv_net_guard.setTextColor(mContext.getResources().getColor(R.color.normal_description2));
            holder.tvDays.setTextColor(mContext.getResources().getColor(R.color.normal_description2));
            holder.tv_guard_lift.setBackgroundResource(R.drawable.bg_add_gruared_yellow_new2);
            holder.tv_guard_lift.setTextColor(mContext.getResources().getColor(R.color.fanqie_primary_color_4));
            holder.tv_guard_lift.setText("撤销申请");
            holder.tv_guard_xf.setVisibility(View.GONE);

            holder.tv_days_new.setText("撤销截止时间:" + item.getFreeze_deadline());
        } else if (item.getType() == 2) {//1守护 2真爱守护
            if (item.getIs_freeze_initiator() == 1) {
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            } else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }

            holder.tv_days_new.setVisibility(View.GONE);
            holder.tv_guard_xf.setVisibility(View.VISIBLE);
            holder.tv_guard_lift.setText("解除关系");
            holder.tvGuardType.setStrokeColor(mContext.getResources().getColor(R.color.comfirm_color_new1));
            holder.tvGuardType.setStrokeWidth(10);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new2));
            holder.tv_current_guard.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new3));
            holder.tv_net_guard.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new3));
            holder.tvDays.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new3));
            holder.cc_list.setBackgroundResource(R.mipmap.bg_item_guard_live);
            holder.tv_guard_lift.setBackgroundResource(R.drawable.bg_add_gruared_yellow_new1);
            holder.tv_guard_lift.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new4));
            holder.tv_guard_xf.setBackgroundResource(R.drawable.bg_add_gruared_yellow_new3);
        } else {
            if (item.getIs_freeze_initiator() == 1) {
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            } else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }

            holder.tv_guard_xf.setVisibility(View.VISIBLE);
            holder.tv_days_new.setVisibility(View.GONE);
            holder.tv_guard_lift.setText("解除关系");
            holder.tvGuardType.setStrokeColor(mContext.getResources().getColor(R.color.comfirm_color_new));
            holder.tvGuardType.setStrokeWidth(10);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.duard_color2));
            holder.tv_current_guard.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new));
            holder.tv_net_guard.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new));
            holder.tvDays.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new));
            holder.cc_list.setBackgroundResource(R.mipmap.bg_item_guard);
            holder.tv_guard_lift.setBackgroundResource(R.drawable.bg_add_gruared_yellow_new);
            holder.tv_guard_lift.setTextColor(mContext.getResources().getColor(R.color.duard_color3));

            holder.tv_guard_xf.setBackgroundResource(R.drawable.bg_add_gruared_yellow_new4);
        }
        // A non-empty end time is shown as the expiry line; otherwise the same view shows the
        // level, for example level 3 gives "Lv.3".
        String days = item.getEnd_time();
        if (days != null && !days.isEmpty()) {
            holder.tvDays.setText("到期:" + days);
        } else {
            holder.tvDays.setText("Lv." + item.getLevel());
        }
        holder.tv_current_guard.setText("当前守护值:" + item.getExperience());

        // Points still needed for the next level: a next_exp of 500 with experience 320 gives 180.
        // A next_exp of 0 is treated as maximum level, so the negative difference is never
        // displayed.
        int net_guard = item.getNext_exp() - item.getExperience();
        if (item.getNext_exp() == 0) {
            holder.tv_net_guard.setText("当前经验已满级");
        } else {
            holder.tv_net_guard.setText("下一级等级:" + net_guard + "守护值");
        }

        // Listeners are reattached on every bind so a recycled row switches between withdraw and
        // release behavior along with its data.
        if (item.getStatus() == 2) {
            holder.tv_guard_lift.setOnClickListener((view) -> {
                GeneralDialog generalDialog = new GeneralDialog(mContext);
                generalDialog.setTitle("授权申请").setContent("您确定要撤销解除申请？").setBtnText("取消", "确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        // The position is read again at confirm time because the list may have
                        // changed while the dialog was open; NO_POSITION means the row left the
                        // adapter, so nothing is sent.
                        int posit = holder.getAdapterPosition();
                        if (posit == RecyclerView.NO_POSITION) {
                            return;
                        }
                        GuardUserlistEntity.Item0 it = mData.get(posit);
                        if (mineViewModel != null) {
                            // The withdraw dialog passes 2 as the last argument, and the release
                            // dialog below passes 1.
                            mineViewModel.getFreezeUserGuard(it.getWard_uid(), mListType, 2);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            });

        } else {
            holder.tv_guard_lift.setOnClickListener((view) -> {
                // Read at click time rather than from the bound position, which may be stale after
                // the list changes.
                int posit = holder.getAdapterPosition();
                if (posit == RecyclerView.NO_POSITION) {
                    return;
                }
                GuardUserlistEntity.Item0 it = mData.get(posit);
                String userName = it.getWard_nickname();
                String displayName = userName;
                // Names longer than five characters are cut for the dialog, so "abcdefgh" becomes
                // "abcde..."; shorter or empty names pass through unchanged.
                if (!TextUtils.isEmpty(userName) && userName.length() > 5) {
                    displayName = userName.substring(0, 5) + "...";
                }
                GeneralDialogNew generalDialog = new GeneralDialogNew(mContext);
                generalDialog.setTitle("申请解除关系")
                        .setContent("您确定要解除与" + displayName + "的守护关系？")
                        .setContentnew("注：7天冷静期结束后正式解除关系，冷静期间关系权益仍在，可随时撤回解除申请").setBtnText("取消", "确定").setOnClickListener(new GeneralDialogNew.OnClickListener() {
                            @Override
                            public void onCertification() {
                                // Checked again after confirmation because the row may have moved
                                // or disappeared while the dialog was showing.
                                int posit = holder.getAdapterPosition();
                                if (posit == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                GuardUserlistEntity.Item0 it = mData.get(posit);
                                if (mineViewModel != null) {
                                    mineViewModel.getFreezeUserGuard(it.getWard_uid(), mListType, 1);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            });
        }

        // 续费按钮点击，弹出续费弹窗
        holder.tv_guard_xf.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) return;

            // Copies the row's uid and type into the adapter fields that the popup's buttons read.
            // The pay type is reset to 1 to match the monthly highlight the popup starts with.
            mCurrentWardUid = String.valueOf(mData.get(p).getWard_uid());
            mCurrentGuardType = item.getType();
            mCurrentPayType = 1;
            showRenewalPopupWindow();
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up each row's views once per inflated item so that binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        StrokeTextView tvGuardType;
        TextView tvDays;
        TextView tv_current_guard, tv_net_guard;
        ConstraintLayout cc_list;
        TextView tv_guard_lift;
        TextView tv_days_new;
        TextView tv_guard_xf;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGuardType = itemView.findViewById(R.id.tv_guard_type);
            tvDays = itemView.findViewById(R.id.tv_days);

            tv_current_guard = itemView.findViewById(R.id.tv_current_guard);
            tv_net_guard = itemView.findViewById(R.id.tv_net_guard);

            cc_list = itemView.findViewById(R.id.cc_list);
            tv_guard_lift = itemView.findViewById(R.id.tv_guard_lift);
            tv_days_new = itemView.findViewById(R.id.tv_days_new);
            tv_guard_xf = itemView.findViewById(R.id.tv_guard_xf);

        }
    }

    /**
     * Builds a new focusable window on each call, and a tap outside closes it because it has a
     * background drawable and is outside-touchable. When mContext is not an Activity the window is
     * built but never shown.
     */
    private void showRenewalPopupWindow() {
        mRenewalPopupView = LayoutInflater.from(mContext).inflate(R.layout.popup_guard_renewal, null);
        
        mRenewalPopupWindow = new PopupWindow(mRenewalPopupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRenewalPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mRenewalPopupWindow.setOutsideTouchable(true);

        // 初始化弹窗内容
        initRenewalPopupContent();

        if (mContext instanceof android.app.Activity) {
            mRenewalPopupWindow.showAtLocation(
                    ((android.app.Activity) mContext).getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
        }
    }

    private void initRenewalPopupContent() {
        // Needs mRenewalPopupView to be inflated first, which is why showRenewalPopupWindow
        // inflates before calling this.
        TextView tvGuardTopv = mRenewalPopupView.findViewById(R.id.tv_guard_top);
        ConstraintLayout rl_monthly = mRenewalPopupView.findViewById(R.id.cc_monthly);
        ConstraintLayout rl_yearly = mRenewalPopupView.findViewById(R.id.cc_year);

        TextView tvBuyButton = mRenewalPopupView.findViewById(R.id.tv_gaurd_cz);
        tvYear = mRenewalPopupView.findViewById(R.id.tv_guard_year_num);
        tvYk = mRenewalPopupView.findViewById(R.id.tv_guard_yk_num);

        // Guard type 2 selects the alternate title and the larger pair of fixed figures; every
        // other type uses the standard title and figures.
        if (mCurrentGuardType == 2) {
            tvGuardTopv.setText("真爱守护续费");
            tvYear.setText("624000");
            tvYk.setText("52000");
        } else {
            tvGuardTopv.setText("守护续费");
            tvYear.setText("360000");
            tvYk.setText("30000");
        }

        // The monthly card starts highlighted, matching the pay type of 1 set by the renew click.
        updateSelectionUI(rl_monthly, rl_yearly, true);

        rl_monthly.setOnClickListener(v -> {
            mCurrentPayType = 1;
            updateSelectionUI(rl_monthly, rl_yearly, true);
        });

        rl_yearly.setOnClickListener(v -> {
            mCurrentPayType = 2;
            updateSelectionUI(rl_monthly, rl_yearly, false);
        });


        // The balance is parsed once while the popup is built, so the buy button compares against
        // the value from that moment; Integer.parseInt throws NumberFormatException if the stored
        // money text is not an integer.
        int moneys = Integer.parseInt(AppMemContext.getUserEntiry().getMoney());

        tvBuyButton.setOnClickListener(v -> {

            // Does nothing until a ward uid has been recorded by a renew click.
            if (!TextUtils.isEmpty(mCurrentWardUid)) {
                String mProductType = "" + mCurrentGuardType;
                String mWardUid = String.valueOf(mCurrentWardUid);
                String mPayType = String.valueOf(mCurrentPayType);
                //余额不足
                if (moneys < 30000) {
                    // A balance below 30000 sends no request and offers a dialog whose confirm
                    // opens UserRechargeActivity.
                    GeneralDialog generalDialog = new GeneralDialog(mContext);
                    generalDialog.setContent("余额不足，无法购买").setBtnText("取消", "确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {
                                    ActivityUtils.startActivity(new Intent(mContext, UserRechargeActivity.class));
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).
                            show();
                } else {
                    // Sends uid, guard type and pay type as strings, plus mCurrentRid and 1, then
                    // shows a loading dialog that the LiveBus observer closes.
                    mSettingViewModel.getcertSuccessReport(mWardUid, mProductType, mPayType, mCurrentRid, 1);
                    LoadingDialog.showDialog(mContext, "正在开通");
                }
            }
        });

        if (mContext instanceof FragmentActivity) {
            // Registered each time the popup content is built and tied to the activity's
            // lifecycle. Every reply closes the loading dialog, shows the server message and
            // dismisses the popup. Only a success code reloads the list, passing the current list
            // type with 0 and 20.
            LiveBus.getDefault().absSubscribe(mSettingViewModel.PostGuardkey, BaseResponse.class).observe((FragmentActivity) mContext, baseresponse -> {
                LoadingDialog.dismissDialog();
                if (baseresponse.getCode() == HttpConstants.RESP_OK_CODE) {
                    ToastUtil.showToast(baseresponse.getMessage());
                    if (mineViewModel != null) {
                        mineViewModel.getUserGuardList(String.valueOf(mListType), 0, 20);
                    }
                } else {
                    ToastUtil.showToast(baseresponse.getMessage());
                }
                if (mRenewalPopupWindow != null && mRenewalPopupWindow.isShowing()) {
                    mRenewalPopupWindow.dismiss();
                }
            });

        }
    }

    /**
     * The selected card gets the ic_guard_year background and its figure gets
     * fanqie_primary_color_4; the other card gets ic_guard_monthly and comfirm_color_new6. The two
     * backgrounds therefore mark selected and unselected states, not plans. tvYk belongs to the
     * monthly card and tvYear to the yearly one.
     */
    private void updateSelectionUI(ConstraintLayout rlMonthly, ConstraintLayout rlYearly, boolean isMonthlySelected) {
        if (isMonthlySelected) {
            rlMonthly.setBackgroundResource(R.mipmap.ic_guard_year);
            rlYearly.setBackgroundResource(R.mipmap.ic_guard_monthly);
            tvYk.setTextColor(mContext.getResources().getColor(R.color.fanqie_primary_color_4));
            tvYear.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new6));
        } else {
            rlMonthly.setBackgroundResource(R.mipmap.ic_guard_monthly);
            rlYearly.setBackgroundResource(R.mipmap.ic_guard_year);
            tvYk.setTextColor(mContext.getResources().getColor(R.color.comfirm_color_new6));
            tvYear.setTextColor(mContext.getResources().getColor(R.color.fanqie_primary_color_4));
        }

    }
}
