/*
 * Binds blocked-user entries to rows with avatar, nickname, ID, age and a sex-based badge
 * background, and forwards taps on the row's block button to a BlockClickCallback. setCallback
 * must be called before any such tap, because the click handler calls the callback directly.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackLisEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackListAdapter extends BaseQuickAdapter<BlackLisEntity, BaseViewHolder> {
    /**
     * Holds only the avatar view of the most recently bound row; each convert call overwrites it.
     */
    private CircleImageView ivHead;
    private BlockClickCallback callback;

    public void setCallback(BlockClickCallback callback) {
        this.callback = callback;
    }

    public BlackListAdapter() {
        super(R.layout.item_recycler_black_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackLisEntity item) {
        ivHead = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(mContext, item.getHeadimage(), ivHead);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        tvNickName.setText(item.getNickname());
        TextView tvSign = helper.getView(R.id.tv_sign);
        tvSign.setText("ID：" + item.getUid());
        SemiboldTextView tvAge = helper.getView(R.id.tvAge);
        LinearLayout llAgr = helper.getView(R.id.ll_agr);
        Log.e("TagA", "convert: " + item.getAge());
        tvAge.setText(item.getAge() + "");

        // A new listener is set on every bind, so the callback always receives the entity
        // currently shown in this row.
        helper.getView(R.id.tv_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onBlockClick(item);
            }
        });
        // Sex is compared as text: 1 selects ll_sex_dt_boy and 2 selects ll_sex_dt_girl, while any
        // other value leaves whatever background the recycled view already had.
        if (TextUtils.equals("1", String.valueOf(item.getSex()))) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        } else if (TextUtils.equals("2", String.valueOf(item.getSex()))) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        }
    }

    /**
     * Implemented by the host to handle a tapped block button; it receives the entity of the row
     * whose button was tapped.
     */
    public interface BlockClickCallback {
        void onBlockClick(BlackLisEntity entity);
    }
}
