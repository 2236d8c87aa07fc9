/*
 * Binds the guardian rows of one list type into a RecyclerView and turns the action button on each
 * row into a release request or a withdrawal of one. The host hands in the list, the list type and
 * a shared MineViewModel. onBindViewHolder picks one of three row styles from status and type,
 * then fills in the level and experience text. The confirm handlers call getFreezeUserGuard on the
 * view model with the list type current at confirm time. Nothing happens when no view model has
 * been set.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.GeneralDialogNew;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardlistEntity;
import com.lannetro.soundscape.ui.view.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护列表适配器
 */
public class GuardListAdapter extends RecyclerView.Adapter<GuardListAdapter.ViewHolder> {

    /**
     * Holds the list reference passed to setData as is, not a copy, so a caller that later clears
     * or refills its own list changes what this adapter shows.
     */
    private List<GuardlistEntity.Item0> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private String UserNiaem;
    private MineViewModel mineViewModel;
    /**
     * Read only inside the dialog confirm handlers and passed as the list-type argument of
     * getFreezeUserGuard, so changing it after binding still affects rows already on screen.
     */
    private int mListType = 1; // 列表类型：1-普通守护，2-真爱

    public interface OnItemClickListener {
        void onItemClick(GuardlistEntity.Item0 data);
    }

    public GuardListAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null; the
     * whole list is redrawn on every call.
     */
    public void setData(List<GuardlistEntity.Item0> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置ViewModel
     */
    public void setMineViewModel(MineViewModel viewModel) {
        this.mineViewModel = viewModel;
    }

    /**
     * 设置列表类型
     */
    public void setListType(int listType) {
        this.mListType = listType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guard_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rows are recycled, so every branch below must set each styled property again (visibility,
     * text, colors, backgrounds, stroke); a property set in only one branch would carry over to
     * rows bound later.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuardlistEntity.Item0 item = mData.get(position);

        // 加载头像
        String headimage = item.getGuard_headimage();
        // A null or empty URL loads the placeholder resource itself, so a recycled row never keeps
        // the previous user's avatar.
        if (headimage != null && !headimage.isEmpty()) {
            Glide.with(mContext)
                    .load(headimage)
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

            // 设置用户名
            holder.tvName.setText(item.getGuard_nickname());

        // 设置守护类型标签
        String tagText = item.getTag_text();
        holder.tvGuardType.setText(tagText);

        // Status 2 is tested before type, so a row with status 2 always gets this style and the
        // withdraw wording whatever its type; only rows with another status fall through to the
        // type-2 or default style.
        if (item.getStatus() == 2) {

            // The action button appears only when is_freeze_initiator is 1, in all three branches
            // alike.
            if (item.getIs_freeze_initiator() == 1){
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            }else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }

            // The deadline line is shown only in this branch; the other two branches hide it again
            // for recycled rows.
            holder.tv_days_new.setText("撤销截止时间:"+item.getFreeze_deadline());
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
        } else if (item.getType() == 2) {



            if (item.getIs_freeze_initiator() == 1){
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            }else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }

            holder.tv_days_new.setVisibility(View.GONE);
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
        } else {

            if (item.getIs_freeze_initiator() == 1){
                holder.tv_guard_lift.setVisibility(View.VISIBLE);
            }else {
                holder.tv_guard_lift.setVisibility(View.GONE);
            }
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
        }

        // A non-empty end time takes the place of the level, e.g. end time present gives "到期:"
        // plus it, otherwise level 4 gives "Lv.4".
        String endTime = item.getEnd_time();
        // 有到期时间时显示到期时间，否则显示等级
        if (endTime != null && !endTime.isEmpty()) {
                holder.tvDays.setText("到期:" + endTime);
        } else {
            holder.tvDays.setText("Lv." + item.getLevel());
        }

        holder.tv_current_guard.setText("当前守护值:"+item.getExperience());
        // Points still needed to reach the next level, e.g. next_exp 500 and experience 320 give
        // 180, shown as "下一级等级:180守护值".
        int i = item.getNext_exp()-item.getExperience();

        // A next_exp of 0 is treated as the top level and shows the full-level text instead of the
        // difference.
        if(item.getNext_exp()==0){
            holder.tv_net_guard.setText("当前经验已满级");
        }else {
            holder.tv_net_guard.setText("下一级等级:" + i +"守护值");
        }

        // 设置点击事件
       holder.itemView.setOnClickListener(v -> {
            // Passes the item captured at bind time; clicks are dropped when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });


        // The listener is replaced on every bind, so a recycled button always opens the dialog
        // matching its current row's status.
        if (item.getStatus() == 2) {
            holder.tv_guard_lift.setOnClickListener(v -> {
                new GeneralDialog(mContext)
                        .setTitle("授权申请")
                        .setContent("您确定要撤销解除申请？")
                        .setBtnText("取消", "确定")
                        .setOnClickListener(new GeneralDialog.OnClickListener() {
                            @Override
                            public void onCertification() {
                                // The row is looked up again when the user confirms, not at bind
                                // time, so the call targets the item now at this position; a row
                                // already removed from the adapter returns NO_POSITION and is
                                // skipped.
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                GuardlistEntity.Item0 data = mData.get(adapterPosition);
                                if (mineViewModel != null) {
                                    // 调用撤销解除申请接口
                                    mineViewModel.getFreezeUserGuard(data.getGuard_uid(), mListType, 2);

                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
            });
        } else {
            holder.tv_guard_lift.setOnClickListener(v -> {
                // Here the row is resolved when the button is tapped, and the dialog later uses
                // that item even if the list changes while it is open.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                GuardlistEntity.Item0 clickItem = mData.get(adapterPosition);
                String guardNickname = clickItem.getGuard_nickname();
                // Nicknames longer than five characters are cut for the dialog text, e.g.
                // "ABCDEFGH" becomes "ABCDE..."; null or empty names are left as they are.
                if (!TextUtils.isEmpty(guardNickname) && guardNickname.length()>5){
                    guardNickname = guardNickname.substring(0,5) + "...";
                }

                new GeneralDialogNew(mContext)
                        .setTitle("申请解除关系")
                        .setContent("您确定要解除与"+guardNickname+"的守护关系？")
                        .setContentnew("注：7天冷静期结束后正式解除关系，冷静期间关系权益仍在，可随时撤回解除申请")
                        .setBtnText("取消", "确定")
                        .setOnClickListener(new GeneralDialogNew.OnClickListener() {
                            @Override
                            public void onCertification() {

                                if (mineViewModel != null) {
                                    // 调用解除守护接口
                                    mineViewModel.getFreezeUserGuard(clickItem.getGuard_uid(), mListType, 1);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks each child view up once when the holder is created, so binding reuses the stored
     * references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        StrokeTextView tvGuardType;
        TextView tvDays;
        TextView tv_guard_xf, tv_net_guard, tv_current_guard, tv_guard_lift, tv_days_new;
        ConstraintLayout cc_list;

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

        }
    }
}
