/*
 * Shows a host's fan ranking with at least three rows. getItemCount returns the list size when it
 * exceeds 3 and returns 3 otherwise, so missing top-three entries appear as empty seats. Each bind
 * first resets the row to placeholder values, then sets the rank marker by position and fills in
 * whatever the fan entry provides. The first three positions use medal images, and later positions
 * show the entry's sort value as text. Tapping a filled row's avatar opens that fan's user page
 * through CcProxy.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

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

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.HostFansEntity;
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;

import java.util.ArrayList;
import java.util.List;

public class HostFansListAdapter extends RecyclerView.Adapter {

    class VH extends RecyclerView.ViewHolder {
        public CommonFansIconView cfiv;
        public TextView tv_intimacy_value;  //亲密度值
        public TextView tv_nick_name;       //昵称
        public ImageView iv_headimg;
        public ImageView iv_rank;  //排名奖章图标
        public TextView tv_rank;   //排名
        public ConstraintLayout cl;

        public VH(View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            iv_rank = itemView.findViewById(R.id.iv_rank);
            iv_headimg = itemView.findViewById(R.id.iv_headimg);
            tv_nick_name = itemView.findViewById(R.id.tv_nick_name);
            cfiv = itemView.findViewById(R.id.cfiv);
            tv_intimacy_value = itemView.findViewById(R.id.tv_intimacy_value);
            cl = itemView.findViewById(R.id.cl_hfl_item);
        }
    }


    /**
     * setHostFansList stores the caller's list object itself, so addHostFansList appends into that
     * same list.
     */
    private List<HostFansEntity.ListBean> mHostFansList = new ArrayList<>();
    private Context mContext;

    public HostFansListAdapter(Context context) {
        this.mContext = context;
    }

    public void setHostFansList(List<HostFansEntity.ListBean> hostfansList) {
        this.mHostFansList = hostfansList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.rv_item_host_fans_liveroom, parent, false));
    }

    public void addHostFansList(List<HostFansEntity.ListBean> mList) {
        mHostFansList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VH itemHolder = (VH) holder;
        // This reset runs on every bind because rows are recycled; without it an empty seat would
        // keep the previous fan's name, avatar, badge and click handler.
        itemHolder.cfiv.setTextSize(9);
        ImageLoader.getInstance().loadCircle(mContext, "", itemHolder.iv_headimg);
        itemHolder.tv_nick_name.setText("虚位以待");
        itemHolder.tv_intimacy_value.setText("0");
        itemHolder.iv_headimg.setOnClickListener(null);
        itemHolder.cfiv.setVisibility(View.GONE);
        // Positions 0 to 2 never read the list in this branch, so they render even when it has
        // fewer entries. Rows from position 3 on exist only when the list has more than 3 entries,
        // so get(position) stays in range.
        if (position == 0) {
            itemHolder.tv_rank.setVisibility(View.INVISIBLE);
            itemHolder.iv_rank.setVisibility(View.VISIBLE);
            itemHolder.iv_rank.setImageResource(R.mipmap.host_fans_1);
        } else if (position == 1) {
            itemHolder.tv_rank.setVisibility(View.INVISIBLE);
            itemHolder.iv_rank.setVisibility(View.VISIBLE);
            itemHolder.iv_rank.setImageResource(R.mipmap.host_fans_2);
        } else if (position == 2) {
            itemHolder.tv_rank.setVisibility(View.INVISIBLE);
            itemHolder.iv_rank.setVisibility(View.VISIBLE);
            itemHolder.iv_rank.setImageResource(R.mipmap.host_fans_3);
        } else {
            HostFansEntity.ListBean rankEntity = mHostFansList.get(position);
            itemHolder.tv_rank.setVisibility(View.VISIBLE);
            itemHolder.iv_rank.setVisibility(View.INVISIBLE);
            itemHolder.tv_rank.setText(Integer.toString(rankEntity.getSort()));
        }

        // For example, with 2 entries rows 0 and 1 are filled, while row 2 keeps "虚位以待", a score
        // of "0" and a hidden badge.
        if (mHostFansList != null && position < mHostFansList.size()) {
            final HostFansEntity.ListBean hostFansEntity = mHostFansList.get(position);
            if (hostFansEntity != null) {
                if (!TextUtils.isEmpty(hostFansEntity.getNickname())) {
                    itemHolder.tv_nick_name.setText(hostFansEntity.getNickname());
                }

                // Integer.toString never returns an empty string, so the badge data is set for
                // every non-null entry.
                if (!TextUtils.isEmpty(Integer.toString(hostFansEntity.getLevel()))) {    //粉丝团等级
                    itemHolder.cfiv.setFansData(Integer.toString(hostFansEntity.getLevel()),
                            hostFansEntity.getFans_name());  //设置粉丝等级和团名称
                }

                // Empty fields keep the placeholder text or image from the reset.
                if (!TextUtils.isEmpty(hostFansEntity.getExper())) {   //亲密度值
                    itemHolder.tv_intimacy_value.setText(hostFansEntity.getExper());
                }

                if (!TextUtils.isEmpty(hostFansEntity.getHeadimage())) {
                    ImageLoader.getInstance().loadCircle(mContext, hostFansEntity.getHeadimage(), itemHolder.iv_headimg);
                }
                itemHolder.cfiv.setVisibility(View.VISIBLE);

                itemHolder.iv_headimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty fans uid makes the tap do nothing.
                        if (!TextUtils.isEmpty(hostFansEntity.getFans_uid())) {
                            CcProxy.startOtherUserInfo2(hostFansEntity.getFans_uid(), 0, 1);
                        }
                    }
                });

            } else {
                // A null entry within range keeps the placeholder row with the badge hidden.
                itemHolder.cfiv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mHostFansList != null && mHostFansList.size() > 3) {
            return mHostFansList.size();
        }
        return 3;
    }


}
