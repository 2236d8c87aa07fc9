/*
 * Shows a sectioned list of profile visits. Header entries print their header string as a date
 * line. Content entries bind a UserVisitEntity.Item0 into friends_focus_item_new with avatar,
 * nickname, an age label coloured by sex, and the visit time of day. A row tap hands the visitor's
 * uid to CcProxy.startOtherUserInfo.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserVisitEntity;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FriendsVisitAdapter extends BaseSectionQuickAdapter<FriendsVisitAdapter.VisitSectionEntity, BaseViewHolder> {


    public FriendsVisitAdapter(List<VisitSectionEntity> data) {
        // Content rows use friends_focus_item_new and header rows friends_visit_header_item;
        // VisitSectionEntity tells the base adapter which one each entry needs.
        super(R.layout.friends_focus_item_new, R.layout.friends_visit_header_item, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VisitSectionEntity item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        tv_date.setText(item.header);

    }

    /**
     * Converts whole seconds to milliseconds and formats only the time of day in the device's
     * default time zone. For example, "0" becomes "00:00:00" under UTC and "08:00:00" under UTC+8.
     */
    private String timestampToDateTime(String timestamp) {
        try {
            // 将时间戳字符串转换为长整型
            long unixTimestamp = Long.parseLong(timestamp);

            // 将 Unix 时间戳转换为 Date 对象
            Date date = new Date(unixTimestamp * 1000); // 乘以 1000 是因为 Date 对象需要毫秒级的时间戳

            // 使用 SimpleDateFormat 进行格式化
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

            return sdf.format(date);
        } catch (NumberFormatException e) {
            // 处理无效的时间戳字符串
            e.printStackTrace();
            // Only NumberFormatException is caught, which also covers a null string; the raw input
            // is shown instead, so "abc" stays "abc".
            return timestamp; // 返回输入的字符串作为默认值
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitSectionEntity item) {
        bindContentView(helper, item.t);
    }

    /**
     * 绑定内容布局
     */
    private void bindContentView(BaseViewHolder containerListHolder, UserVisitEntity.Item0 dataBean) {
        CircleImageView civHead = containerListHolder.getView(R.id.img_pic);
        TextView tvSex = containerListHolder.getView(R.id.tv_sex_lable);
        TextView tv_titme = containerListHolder.getView(R.id.tv_titme);
        LinearLayout llLableSex = containerListHolder.getView(R.id.ll_lable_sex);
        TextView nickName = containerListHolder.getView(R.id.tv_name);
        ConstraintLayout cl = containerListHolder.getView(R.id.cl);
        ImageLoader.getInstance().loadRoundTransformation(containerListHolder.itemView.getContext(), dataBean.getVisitheadimage(), civHead, MyGlideRoundedCornersTransformation.CornerType.ALL, 200);

        tvSex.setText(dataBean.getAge() + "");
        // 设置性别：
        setSexLabel(dataBean, tvSex, llLableSex);
        tv_titme.setText(timestampToDateTime(dataBean.getVisit_time()) + "访问了您的主页");
        cl.setOnClickListener(v -> {
            // The uid is turned to text with String.valueOf, whatever type getVisit_uid returns; 1
            // is passed unchanged.
            CcProxy.startOtherUserInfo(String.valueOf(dataBean.getVisit_uid()), 1);
        });
        nickName.setText(dataBean.getVisit_nickname());


    }

    /**
     * 标签 性别
     */
    private void setSexLabel(UserVisitEntity.Item0 dataBean, TextView tvSex, LinearLayout llLableSex) {

        // 获取性别
        String sex = String.valueOf(dataBean.getSex());
        // Comparing the String.valueOf form lets the same check handle a numeric or text sex. Any
        // value besides 1 and 2 leaves the label unchanged.
        if (TextUtils.equals("2", sex)) {
            tvSex.setTextColor(Color.parseColor("#FFFFFF"));
            llLableSex.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        } else if (TextUtils.equals("1", sex)) {
            tvSex.setTextColor(Color.parseColor("#FFFFFF"));
            llLableSex.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        }

    }

    public static class VisitSectionEntity extends SectionEntity<UserVisitEntity.Item0> {

        /**
         * Builds a header entry whose string convertHead shows in tv_date.
         */
        public VisitSectionEntity(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Builds a content entry; convert passes the wrapped item, t, to bindContentView.
         */
        public VisitSectionEntity(UserVisitEntity.Item0 column) {
            super(column);
        }

    }
}
