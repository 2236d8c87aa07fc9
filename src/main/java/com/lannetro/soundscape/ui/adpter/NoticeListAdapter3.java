/*
 * Binds notice-history entries into list rows that show the sender's avatar, name and time, then a
 * body chosen by notice type: comments (types 3 and 4) with a media preview or voice clip, likes
 * (type 2), invitations (5) and decoration notices (6). convert first looks up the row's views
 * into instance fields, so goneNeedView and fillDataByType act on the row being bound.
 * goneNeedView hides the optional views before the type branch shows some of them again, which
 * keeps recycled rows from showing leftovers. Each clickable view carries its entity as a tag
 * under R.id.notice_item, and the shared onClick reads it back and forwards it to the listener.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.message.WebViewActivity;
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeHistoryEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeListOnClickListener3;

import java.util.List;
import java.util.Locale;

public class NoticeListAdapter3 extends BaseQuickAdapter<NoticeHistoryEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Receives row click callbacks; while it is null, onClick returns at once for every view.
     */
    private NoticeListOnClickListener3 listOnClickListener;
    /**
     * These view fields are reassigned on every convert call and point at the row most recently
     * bound, so any method using them must run inside convert after the lookups.
     */
    private ImageView mNoticeHeadimgIv;
    private TextView mNoticeNameTv;
    private TextView mNoticeCommentTv;
    private TextView mNoticeTimeTv;
    private ImageView mNoticePicIv;
    private CardView mNoticeMediaShowCv;
    private TextView mNoticeTypeTextDescTv;
    private ImageView mNoticeVideoPlayIconIv;
    private TextView voiceTime;
    private View voiceContainer;
    private int mType;
    private TextView checkoutInvite;
    private TextView decorateCheck;
    private View rootLayoutVv;
    private static final String TAG = "NoticeListAdapter3";

    public NoticeListAdapter3() {
        super(R.layout.im_notice_list_item3, null);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeHistoryEntity item) {
        // The lookups must come before goneNeedView and fillDataByType, because both only touch
        // these fields.
        mNoticeHeadimgIv = helper.getView(R.id.iv_notice_headimg);
        mNoticeNameTv = helper.getView(R.id.tv_notice_name);
        mNoticeCommentTv = helper.getView(R.id.tv_notice_desc);
        mNoticeTimeTv = helper.getView(R.id.tv_notice_time);
        mNoticePicIv = helper.getView(R.id.iv_notice_pic);
        mNoticeVideoPlayIconIv = helper.getView(R.id.iv_notice_video_play_icon);
        mNoticeTypeTextDescTv = helper.getView(R.id.tv_notice_type_text_desc);
        mNoticeMediaShowCv = helper.getView(R.id.cv_notice_media_show);
        voiceTime = helper.getView(R.id.voiceTime);
        voiceContainer = helper.getView(R.id.voiceContainer);
        checkoutInvite = helper.getView(R.id.tv_checkout);
        decorateCheck = helper.getView(R.id.decorateCheck);
        rootLayoutVv = helper.getView(R.id.notice_item_root);

        ImageLoader.getInstance().loadCircle(mContext, item.getUser().getFrom_headimage(), mNoticeHeadimgIv);
        mNoticeNameTv.setText(item.getUser().getFrom_nickname());
        mNoticeTimeTv.setText(item.getNotice_addtime());
        // Tagging each clickable view with its entity lets the single onClick find which notice
        // was tapped without a per-row listener object.
        rootLayoutVv.setTag(R.id.notice_item, item);
        mNoticeHeadimgIv.setTag(R.id.notice_item, item);
        mNoticeMediaShowCv.setTag(R.id.notice_item, item);
        voiceContainer.setTag(R.id.notice_item, item);

        mNoticeHeadimgIv.setOnClickListener(this);
        mNoticeMediaShowCv.setOnClickListener(this);
        rootLayoutVv.setOnClickListener(this);
        voiceContainer.setOnClickListener(this);
        // The invitation page URL is the H5 base URL plus a path, with the current user's token as
        // a query parameter, opened in WebViewActivity.
        checkoutInvite.setOnClickListener(view -> WebViewActivity.open(view.getContext(), HttpConstants.BASE_H5_URL + "/activity/invitation?token=" + AppMemContext.getUserEntiry().getToken()));
        decorateCheck.setOnClickListener(this);
        // The reset must run before fillDataByType; in the other order it would hide the views the
        // type branch had just made visible.
        goneNeedView();
        fillDataByType(item);

    }

    /**
     * The comment text and media card become INVISIBLE and keep their space in the layout, while
     * the other optional views become GONE and take none.
     */
    private void goneNeedView() {
        mNoticeCommentTv.setVisibility(View.INVISIBLE);
        mNoticeMediaShowCv.setVisibility(View.INVISIBLE);
        mNoticeTypeTextDescTv.setVisibility(View.GONE);
        mNoticeVideoPlayIconIv.setVisibility(View.GONE);
        mNoticePicIv.setVisibility(View.GONE);
        voiceContainer.setVisibility(View.GONE);
        checkoutInvite.setVisibility(View.GONE);
        decorateCheck.setVisibility(View.GONE);
    }


    /**
     * Any type other than 2 to 6 leaves only the avatar, name and time that convert already set.
     */
    private void fillDataByType(NoticeHistoryEntity item) {
        switch (item.getNotice_type()) {
            // 评论
            case 3:
            case 4:
                setMediaContentShow(item);
                // The grey colour is set on every comment row even when the comment text stays
                // hidden.
                mNoticeCommentTv.setTextColor(Color.parseColor("#8C9494"));
                // The play icon needs a non-empty video list and content that is not deleted;
                // otherwise it stays hidden.
                if (item.getDynamic_commont_delete() != 1 && item.getDynamic_delete() != 1
                        && item.getDynamic_video() != null && item.getDynamic_video().size() > 0) {
                    mNoticeVideoPlayIconIv.setVisibility(View.VISIBLE);
                }
                String dynamicCommont = item.getDynamic_commont();
                // Empty or null comment text leaves the comment view as setMediaContentShow or the
                // reset left it, so no empty "评论：" prefix is shown.
                if (!TextUtils.isEmpty(dynamicCommont)) {
                    mNoticeCommentTv.setVisibility(View.VISIBLE);
                    mNoticeCommentTv.setText("评论：" + dynamicCommont);
                }

                List<NoticeHistoryEntity.NoticeMediaVoice> voice = item.getDynamic_voice();
                // With no voice clip, the media preview from setMediaContentShow stays as the
                // row's content.
                if (CollectionUtils.isEmpty(voice)) {
                    break;
                }
                // A voice clip takes the preview's place: the card is hidden but keeps its space,
                // and the voice container shows the first clip's duration.
                mNoticeMediaShowCv.setVisibility(View.INVISIBLE);
                voiceContainer.setVisibility(View.VISIBLE);
                String duration = voice.get(0).getDuration();
                // Only the whole-seconds part is kept: "12.5" splits on the literal dot into "12"
                // and "5", and the label reads 12″.
                String[] split = duration.split("\\.");
                if (split.length > 0) {
                    duration = split[0];
                    voiceTime.setText(String.format(Locale.getDefault(), "%s″", duration));
                }
                break;
            // 点赞
            case 2:
                mNoticeCommentTv.setVisibility(View.VISIBLE);
                mNoticeCommentTv.setText("点赞：点赞了你的动态~");
                mNoticeCommentTv.setTextColor(Color.parseColor("#8C9494"));
                setMediaContentShow(item);
                break;
            // 邀请
            case 5:
                checkoutInvite.setVisibility(View.VISIBLE);
                // For invitation and decoration rows, the name line is overwritten with getFname
                // in place of the sender nickname set in convert.
                mNoticeNameTv.setText(item.getFname());
                break;
            // 装扮
            case 6:
                decorateCheck.setVisibility(View.VISIBLE);
                mNoticeNameTv.setText(item.getFname());
                break;
            default:
                break;
        }

    }

    /**
     * Makes the media card visible and fills it with one of three things: a deleted-content
     * notice, the dynamic's text, or a thumbnail image.
     */
    private void setMediaContentShow(NoticeHistoryEntity item) {

        mNoticeMediaShowCv.setVisibility(View.VISIBLE);
        // When both flags are set, the deleted-comment message wins; the early return skips all
        // media lookups.
        if (item.getDynamic_commont_delete() == 1 || item.getDynamic_delete() == 1) {
            mNoticeCommentTv.setVisibility(View.GONE);
            mNoticeTypeTextDescTv.setVisibility(View.VISIBLE);
            mNoticePicIv.setVisibility(View.GONE);
            mNoticeVideoPlayIconIv.setVisibility(View.GONE);
            String dynamicType = item.getDynamic_commont_delete() == 1 ? "当前评论已删除" : "当前动态已删除";
            mNoticeTypeTextDescTv.setText(dynamicType);
            return;
        }
        // This applies only when both lists are null; empty but non-null lists fall through and
        // end in the text fallback below.
        if (item.getDynamic_video() == null && item.getDynamic_photo() == null) {
            mNoticeTypeTextDescTv.setVisibility(View.VISIBLE);
            mNoticeTypeTextDescTv.setText(item.getDynamic_content());
            return;
        }

        String path = "";
        if (item.getDynamic_video() != null && item.getDynamic_video().size() > 0) {
            mNoticeVideoPlayIconIv.setVisibility(View.VISIBLE);
            path = item.getDynamic_video().get(0).getImageurl();
        }

        // A photo thumbnail replaces the video cover when both exist, while the play icon set just
        // above stays visible.
        if (item.getDynamic_photo() != null && item.getDynamic_photo().size() > 0) {
            path = item.getDynamic_photo().get(0).getPhotothumburl();
        }

        // An empty path, for example when both lists are empty, falls back to showing the
        // dynamic's text.
        if (!TextUtils.isEmpty(path)) {
            mNoticePicIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mContext, path, mNoticePicIv);
        } else {
            mNoticePicIv.setVisibility(View.GONE);
            mNoticeTypeTextDescTv.setVisibility(View.VISIBLE);
            mNoticeTypeTextDescTv.setText(item.getDynamic_content());
        }
    }

    public void setOnClickListener(NoticeListOnClickListener3 listener3) {
        this.listOnClickListener = listener3;
    }


    @Override
    public void onClick(View v) {
        // Because of this early return, the decoration toast below also appears only after a
        // listener has been set.
        if (listOnClickListener == null) {
            return;
        }
        if (v.getId() == R.id.iv_notice_headimg) {
            listOnClickListener.onHeadImgClick((NoticeHistoryEntity) v.getTag(R.id.notice_item));
        } else if (v.getId() == R.id.cv_notice_media_show) {
            listOnClickListener.onMediaClick((NoticeHistoryEntity) v.getTag(R.id.notice_item));
        } else if (v.getId() == R.id.notice_item_root) {
            // A tap on the root or on the voice container both end up in onItemClick.
            listOnClickListener.onItemClick((NoticeHistoryEntity) v.getTag(R.id.notice_item));
        } else if (v.getId() == R.id.voiceContainer) {
            listOnClickListener.onItemClick((NoticeHistoryEntity) v.getTag(R.id.notice_item));
        } else if (v.getId() == R.id.decorateCheck) {
            // The decoration button does not reach the listener; it only shows a fixed toast.
            ToastUtil.showToast("我的装扮");
        }
    }

}
