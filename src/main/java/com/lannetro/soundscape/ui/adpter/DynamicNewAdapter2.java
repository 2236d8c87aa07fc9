/*
 * Binds each DynamicNewEntity post in a BaseQuickAdapter list to an item_dynamic_1_4 row: avatar
 * frame or online badge, a sized single image or a three-column photo grid, a voice clip, a video
 * cover, time, views, follow and like state, and text that folds past four lines. Row taps go to
 * listener interfaces the host sets through the setters. Folding runs in steps: convert resets the
 * row and posts a SafePostTask, which calls updateItemState to count lines after layout, and
 * applyItemState then picks the collapsed, expanded or plain form. toggleExpand flips a flag kept
 * on the entity and rebinds the row, so the same steps run again.
 */
package com.lannetro.soundscape.ui.adpter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.view.PlayVideoView;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.TimeUtil;
import com.youth.banner.indicator.CircleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds one listener per interface type, and each setter replaces the previous one. The image,
 * audio and video click sites skip a null listener; the hello and follow sites call theirs
 * directly.
 */
public class DynamicNewAdapter2 extends BaseQuickAdapter<DynamicNewEntity, BaseViewHolder> {

    public static final String DYNAMIC_TYPE_ALL = "all_dynamic";
    private String isFollow;
    private FollowClickCallback followClickCallback;
    private DynamicAudioCallback mDynamicAudioCallback;
    private DynamicVideoCallback mDynamicVideoCallback;
    private DynamicImgCallback mDynamicImgCallback;
    private DelCallback mDelCallback;
    private GiveLikeClickCallback mGiveLikeClickCallback;
    private HelloClickCallback mHelloCallback;
    /**
     * Time of the last accepted hello click, from SystemClock.elapsedRealtime. There is one field
     * for the whole adapter, so a tap on any row within one second of an accepted tap on another
     * row is ignored too.
     */
    private long mLastHelloClickTime;
    private final String mType;

    /**
     * Line count above which text folds, and also the number of lines kept when collapsed, so
     * showCollapsed cuts at the end of line index MAX_COLLAPSE_LINES - 1.
     */
    private static final int MAX_COLLAPSE_LINES = 4;

    public DynamicNewAdapter2(String type) {
        // Rows inflate item_dynamic_1_4, and no list is passed in here, so rows appear only once
        // the host supplies data.
        super(R.layout.item_dynamic_1_4, null);
        mType = type;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public interface FollowClickCallback {
        void onFollowClick(DynamicNewEntity item);
    }

    //关注callback
    public void setCallback(FollowClickCallback followClickCallback) {
        this.followClickCallback = followClickCallback;
    }

    public void setHelloCallback(HelloClickCallback callback) {
        this.mHelloCallback = callback;
    }

    public void setGiveLikeClickCallback(GiveLikeClickCallback giveLikeClickCallback) {
        this.mGiveLikeClickCallback = giveLikeClickCallback;
    }

    public void setDynamicAudioCallback(DynamicAudioCallback callback) {
        this.mDynamicAudioCallback = callback;
    }

    public void setDynamicVideoCallback(DynamicVideoCallback callback) {
        this.mDynamicVideoCallback = callback;
    }

    public void setDynamicImgCallback(DynamicImgCallback callback) {
        this.mDynamicImgCallback = callback;
    }

    public void setDelCallback(DelCallback callback) {
        this.mDelCallback = callback;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicNewEntity item) {
        ImageView ivDynamicImageMainBody = helper.getView(R.id.iv_dynamic_image_main_body);
        RecyclerView rvDynamicImages = helper.getView(R.id.rv_dynamic_images);
        ImageView img_dt_dzh = helper.getView(R.id.img_dt_dzh);
        TextView tvDynamicViews = helper.getView(R.id.tv_dynamic_views);
        TextView tvShowAll = helper.getView(R.id.tv_showAll);
        TextView tvDynamicBrowse = helper.getView(R.id.tv_dynamic_browse);
        ImageView ivVideoSmall = helper.getView(R.id.iv_video_small);
        PlayVideoView flVideo = helper.getView(R.id.fl_video);
        ImageView iv_online = helper.getView(R.id.iv_online);
        SVGAImageView svg_frame = helper.getView(R.id.svg_frame);

        // 头像框：派对中显示SVGA动画，在线显示在线标识
        if (item.getInfo() != null) {
            // Both values fall back to 0 when parsing fails, so a missing or non-numeric room id
            // or status counts as no room and status 0.
            long rid = 0;
            try {
                rid = Long.parseLong(String.valueOf(item.getInfo().getUser_track_rid()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            int user_room_status = 0;
            try {
                user_room_status = Integer.parseInt(item.getInfo().getUser_room_status());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int sex = item.getInfo().getSex();

            // The cases are checked in order. A room id above 0 with status 2 or 3 plays the party
            // animation, and no room with status 1 shows the online badge. Status 0 shows the
            // frame view, and anything else hides both: for example, room id 5 with status 1 fails
            // the first three tests and lands in the last branch. The tag records what
            // onViewAttachedToWindow should load.
            if (rid > 0 && (user_room_status == 2 || user_room_status == 3)) {
                svg_frame.setVisibility(View.VISIBLE);
                // sex 1 男 2 女
                if (sex == 1) {
                    // Any sex value other than 1, including 0, takes the second animation.
                    BitmapUtils.loadSVGADecodeFromAssets("in_the_party_man.svga", svg_frame, true);
                    helper.itemView.setTag("in_the_party_man.svga");
                } else {
                    BitmapUtils.loadSVGADecodeFromAssets("in_the_party_woman.svga", svg_frame, true);
                    helper.itemView.setTag("in_the_party_woman.svga");
                }
                iv_online.setVisibility(View.GONE);
            } else if (rid <= 0 && user_room_status == 1) {
                // The tag is set although the frame view is hidden, and onViewAttachedToWindow
                // loads only into a visible frame view, so nothing is loaded for this case.
                iv_online.setVisibility(View.VISIBLE);
                svg_frame.setVisibility(View.GONE);
                helper.itemView.setTag(item.getInfo().getAvatar_frame());
            } else if (user_room_status == 0) {
                iv_online.setVisibility(View.GONE);
                helper.itemView.setTag(item.getInfo().getAvatar_frame());
                svg_frame.setVisibility(View.VISIBLE);
            } else {
                iv_online.setVisibility(View.GONE);
                svg_frame.setVisibility(View.GONE);
                helper.itemView.setTag(null);
            }
        }else {
            svg_frame.setVisibility(View.GONE);
            helper.itemView.setTag(null);
        }

        LinearLayout llDynamicAudio = helper.getView(R.id.ll_dynamic_audio);
        // Two or more photos use the grid, and exactly one uses the single image view, sized
        // below.
        if (item.getPhoto() != null && item.getPhoto().size() > 0) {
            LogUtils.e("12313e",helper.getAdapterPosition() +"++"+item.getPhoto().size());
            if (item.getPhoto().size() > 1) {
                ivDynamicImageMainBody.setVisibility(View.GONE);
                rvDynamicImages.setVisibility(View.VISIBLE);
                // A new grid adapter and a three-column layout manager are created on every bind
                // rather than reused from the recycled row.
                DynamicNewImagesThreeAdapter adapter = new DynamicNewImagesThreeAdapter();
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                adapter.setNewData(item.getPhoto());
                rvDynamicImages.setLayoutManager(layoutManager);
                rvDynamicImages.setAdapter(adapter);
                // The callback gets the inner grid adapter and the tapped index within this post's
                // photos, not the outer row position.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (mDynamicImgCallback != null) {
                        mDynamicImgCallback.onDynamicImgCallback(adapter1, view, position, item, helper);
                    }
                });
            } else {
                //只有一张图展示
                DynamicNewEntity.PhotoBean photoBean = item.getPhoto().get(0);
                // Bounds for the single image, converted from dp to pixels. Two passes follow: the
                // first shrinks large images and the second resizes small ones, and the second can
                // override the first. For non-negative sizes each division is by the larger side
                // of its pair, so a zero side never divides by zero.
                int minWidth = DensityUtils.dp2px(mContext, 187);
                int minHeight = DensityUtils.dp2px(mContext, 140);
                int maxHeight = DensityUtils.dp2px(mContext, 247);
                int maxWidth = DensityUtils.dp2px(mContext, 163);

                int width = photoBean.getPhoto_width();
                int height = photoBean.getPhoto_height();
                // If dp2px maps 1dp to 1px, a 300x600 photo is taller than maxHeight and is
                // portrait, so it becomes 163x247. The second pass then skips it, because 600 is
                // not below 140 and 300 is not below 163.
                if (photoBean.getPhoto_height() > maxHeight || photoBean.getPhoto_width() > minWidth) {
                    if (photoBean.getPhoto_width() > photoBean.getPhoto_height()) {
                        width = minWidth;
                        // Landscape is scaled to the fixed width, keeping the aspect ratio, then
                        // raised to minHeight. For example, 1200x600 gives minWidth wide and
                        // minHeight tall.
                        height = width * photoBean.getPhoto_height() / photoBean.getPhoto_width();
                        height = Math.max(height, minHeight);
                    } else if(photoBean.getPhoto_width() == photoBean.getPhoto_height()) {
                        width = minWidth;
                        height = minWidth;
                    }else {
                        width = maxWidth;
                        height = Math.max(maxHeight, maxHeight);
                    }
                }
                // At 1dp to 1px, a 100x400 photo is first set to 163x247. Then, since 100 is below
                // 163 and the photo is portrait, its width becomes 100*247/400 = 61 and its height
                // stays 247. A 150x100 photo skips the first pass and becomes 187 wide and
                // 187*100/150 = 124 tall here.
                if(photoBean.getPhoto_height() < minHeight || photoBean.getPhoto_width() < maxWidth) {
                    if(photoBean.getPhoto_width() < photoBean.getPhoto_height()){
                        width = photoBean.getPhoto_width()*maxHeight/photoBean.getPhoto_height();
                        height = Math.min(maxHeight, maxHeight);
                    }else if(photoBean.getPhoto_width() == photoBean.getPhoto_height()) {
                        width = minWidth;
                        height = minWidth;
                    }else {
                        width = minWidth;
                        height = width*photoBean.getPhoto_height()/photoBean.getPhoto_width();
                        // A computed height up to maxHeight is capped at minHeight, and a taller
                        // one is kept as is.
                        if(height <= maxHeight) {
                            height = Math.min(height, minHeight);
                        }
                    }
                }

                // The sizes go on the view's existing layout params, so its other layout
                // attributes stay as they were.
                ViewGroup.LayoutParams layoutParams = ivDynamicImageMainBody.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                ivDynamicImageMainBody.setLayoutParams(layoutParams);

                ivDynamicImageMainBody.setVisibility(View.VISIBLE);
                rvDynamicImages.setVisibility(View.GONE);
                // Loads the thumbnail URL with 4dp rounded corners. The grid path above leaves
                // this view hidden.
                ImageLoader.getInstance().loadRound(mContext, item.getPhoto().get(0).getPhotothumburl(), ivDynamicImageMainBody, DensityUtils.dp2px(mContext, 4));
                ivDynamicImageMainBody.setOnClickListener(v -> {
                    if (mDynamicImgCallback != null) {
                        mDynamicImgCallback.ononeCallback(item, helper);
                    }
                });
            }
        } else {
            // The video block below may show the single view again to hold a cover.
            ivDynamicImageMainBody.setVisibility(View.GONE);
            rvDynamicImages.setVisibility(View.GONE);
        }

        // The hello button is shown only on other users' posts, and not on a post without user
        // info.
        if (item.getInfo() != null && !TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
            img_dt_dzh.setVisibility(View.VISIBLE);
        } else {
            img_dt_dzh.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures this row's item.
        img_dt_dzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - mLastHelloClickTime < TimeUnit.SECONDS.toMillis(1)) {
                    return;
                }
                mLastHelloClickTime = now;
                // The Observable emits one value as soon as it is subscribed, so mHelloCallback
                // runs inside this click. It is called without a null check, so the host must set
                // it before this button can be tapped.
                Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                                emitter.onNext(new Object());
                            }
                        }).throttleFirst(1, TimeUnit.SECONDS) //1秒内只允许点击1次
                        .subscribe(o -> {
                            mHelloCallback.onHelloClick(item);
                        });
            }
        });

        ImageView iv_dynamic_play = helper.getView(R.id.iv_dynamic_play);
        if (item != null && iv_dynamic_play != null) {
            // A null getPlay counts as not playing.
            Boolean play = item.getPlay();
            if (play != null && play) {
                // Any animation still running from the recycled row is stopped before the drawable
                // is replaced. Then play_voice is started, and if that resource is not an
                // animation, the still icon_voice4 is shown instead.
                Drawable drawable = iv_dynamic_play.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                iv_dynamic_play.setImageResource(R.drawable.play_voice);
                Drawable drawableNew = iv_dynamic_play.getDrawable();
                if (drawableNew instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawableNew).start();
                } else {
                    iv_dynamic_play.setImageResource(R.drawable.icon_voice4);
                }
            } else {
                Drawable drawable = iv_dynamic_play.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                iv_dynamic_play.setImageResource(R.drawable.icon_voice4);
            }
        }

        // Only the first voice entry is shown, and its duration is printed with two apostrophes
        // after it.
        if (item.getVoice() != null && item.getVoice().size() > 0) {
            llDynamicAudio.setVisibility(View.VISIBLE);
            TextView tvDynamicSeconds = helper.getView(R.id.tv_dynamic_seconds);
            tvDynamicSeconds.setText(item.getVoice().get(0).getDuration() + "''");

            // The click reads uid and nickname from getInfo, so a post with voice must carry user
            // info. The position is the holder's position at click time, not at bind time.
            llDynamicAudio.setOnClickListener(v -> {
                if (mDynamicAudioCallback != null) {
                    mDynamicAudioCallback.onDynamicAudioCallback(item.getInfo().getUid(), item.getInfo().getNickname(), item, helper.getAdapterPosition());
                }
            });
        } else {
            llDynamicAudio.setVisibility(View.GONE);
        }

        // Both views start hidden on every bind so a recycled row drops the previous post's video
        // state. Only the small marker is shown again below.
        ivVideoSmall.setVisibility(View.GONE);
        flVideo.setVisibility(View.GONE);
        if (item.getVideo() != null && item.getVideo().size() > 0) {
            LogUtils.e("12313e",helper.getAdapterPosition() +"++"+item.getVideo().size());
            // A video takes over the media area: the voice row and photo grid are hidden, and the
            // cover goes in the single image view, replacing any single photo set above.
            ivVideoSmall.setVisibility(View.VISIBLE);
            llDynamicAudio.setVisibility(View.GONE);
            rvDynamicImages.setVisibility(View.GONE);

            // Uses the same two-pass sizing as the single photo, with its own bounds. At 1dp to
            // 1px, a 1920x1080 video is landscape and large, so its width becomes 191 and its
            // height 191*1080/1920 = 107. That height is kept although it is below minHeight, and
            // the second pass skips the video since 1080 is not below 127 and 1920 is not below
            // 188.
            int minWidth = DensityUtils.dp2px(mContext, 191);
            int minHeight = DensityUtils.dp2px(mContext, 127);
            int maxHeight = DensityUtils.dp2px(mContext, 214);
            int maxWidth = DensityUtils.dp2px(mContext, 188);

            int width = 0;
            int height = 0;

            DynamicNewEntity.VideoBean videoBean = item.getVideo().get(0);
            width = videoBean.getVideo_width();
            height = videoBean.getVideo_height();

            if (videoBean.getVideo_height() > maxHeight || videoBean.getVideo_width() > minWidth) {
                if (videoBean.getVideo_width() > videoBean.getVideo_height()) {
                    width = minWidth;
                    height = width * videoBean.getVideo_height() / videoBean.getVideo_width();
                    if(height < minHeight) {
                    }else{
                        height = Math.max(height, minHeight);
                    }
                } else if(videoBean.getVideo_width() == videoBean.getVideo_height()) {
                    width = minWidth;
                    height = minWidth;
                }else {
                    width = maxWidth;
                    height = Math.max(maxHeight, maxHeight);
                }
            }

            if(videoBean.getVideo_height() < minHeight || videoBean.getVideo_width() < maxWidth) {
                if(videoBean.getVideo_width() < videoBean.getVideo_height()){
                    width = videoBean.getVideo_width()*maxHeight/videoBean.getVideo_height();
                    height = Math.min(maxHeight, maxHeight);
                }else if(videoBean.getVideo_width() == videoBean.getVideo_height()) {
                    width = minWidth;
                    height = minWidth;
                }else {
                    width = minWidth;
                    height = width*videoBean.getVideo_height()/videoBean.getVideo_width();
                    if(height <= maxHeight){
                        height = Math.min(height, minHeight);
                    }
                }
            }

            ViewGroup.LayoutParams layoutParams = ivDynamicImageMainBody.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivDynamicImageMainBody.setLayoutParams(layoutParams);
            ivDynamicImageMainBody.setVisibility(View.VISIBLE);
            // The cover URL is fitted inside the sized view, with a placeholder shown while it
            // loads.
            Glide.with(mContext)
                    .load(item.getVideo().get(0).getImageurl())
                    .fitCenter()
                    .placeholder(R.drawable.bg_default_planceholder)
                    .into(ivDynamicImageMainBody);
            ivDynamicImageMainBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDynamicVideoCallback != null) {
                        // Like the audio click, this reads uid and nickname from getInfo.
                        mDynamicVideoCallback.onDynamicVideoCallback(item.getInfo().getUid(), item.getInfo().getNickname(), item);
                    }
                }
            });
        } else {
            ivVideoSmall.setVisibility(View.GONE);
        }

        // A non-empty curtime must parse as a long timestamp, or parseLong throws.
        if (!TextUtils.equals("", item.getCurtime())) {
            tvDynamicViews.setText(TimeUtil.INSTANCE.getDescriptionTimeFromTimestamp(Long.parseLong(item.getCurtime())));
        }

        CircleImageView ivHead = helper.getView(R.id.ivHead);
        LinearLayout ll_agr = helper.getView(R.id.ll_agr);
        ImageView ivFollow = helper.getView(R.id.ivFollow);
        TextView tvLikeCount = helper.getView(R.id.tvLikeNum);

        // Taps on these four views are reported to the base adapter's item-child click listener
        // set by the host.
        helper.addOnClickListener(R.id.tvLikeNum);
        helper.addOnClickListener(R.id.tvCommentNum);
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.ivFollow);

        TextView tvContent = helper.getView(R.id.tvContent);
        // Followed posts always show the followed icon. Otherwise the follow button is hidden on
        // the user's own posts and on a post without user info.
        if (item.getIs_follow() == 1) {
            ivFollow.setVisibility(View.VISIBLE);
            ivFollow.setImageResource(R.mipmap.icon_collected_bg);
        } else {
            if (item.getInfo() == null || TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                ivFollow.setVisibility(View.GONE);
            } else {
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setImageResource(R.mipmap.icon_details_follows);
            }
        }

        // followClickCallback is called without a null check, so setCallback must run before a
        // follow button can be tapped.
        ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickCallback.onFollowClick(item);
            }
        });
        // Sex is compared as text. Values other than 1 or 2, or no user info, leave the
        // background as the recycled view had it.
        if (item.getInfo() != null && TextUtils.equals("1", "" + item.getInfo().getSex())) {
            ll_agr.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        } else if (item.getInfo() != null && TextUtils.equals("2", "" + item.getInfo().getSex())) {
            ll_agr.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        }

        // Text first goes in unfolded. resetViewState, SafePostTask and the layout listener then
        // decide whether it folds, and these steps also run for empty content.
        String content = item.getContent();
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
            tvShowAll.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);  // 内容不为空时显示
            tvContent.setText(content);
        }

        // 重置视图状态（防止RecyclerView复用问题）
        resetViewState(tvContent, tvShowAll);

        // A measure is posted on every bind. A task queued earlier from another holder finds that
        // holder now shows a different entity and is dropped.

        item.startMeasure(); // 标记开始测量

        // post任务（带生命周期检查）
        tvContent.post(new SafePostTask(tvContent, item, helper));

        // 点击展开
        tvShowAll.setOnClickListener(v -> {
            // The position is read at click time because the row may have moved since this bind.
            final int position = helper.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggleExpand(position);
            }
        });


        // A post without user info shows an empty nickname and age.
        helper.setText(R.id.tvNickName, item.getInfo() == null ? "" : item.getInfo().getNickname());
        helper.setText(R.id.tvAge, item.getInfo() == null ? "" : "" + item.getInfo().getAge());
        helper.setText(R.id.tvLikeNum, item.getUpnum() );
        helper.setText(R.id.tvCommentNum, item.getReplynum() );

        RequestOptions circleCropOptions = RequestOptions.circleCropTransform();
        RequestBuilder<Bitmap> avatarRequest = Glide.with(mContext).asBitmap()
                .load(item.getInfo() == null ? null : item.getInfo().getHeadimage())
                .placeholder(R.mipmap.default_user_icon);
        // The custom target makes the avatar visible on both success and failure, so a row where
        // it was hidden shows it again.
        avatarRequest.apply(circleCropOptions).into(new BitmapImageViewTarget(ivHead) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setImageDrawable(errorDrawable);
            }
        });

        if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
            ArrayList<String> mDatas = new ArrayList<>();
            for (int i = 0; i < item.getPhoto().size(); i++) {
                mDatas.add(item.getPhoto().get(i).getPhotobigurl());
            }
            LuckydrawBannerAdapter2 adapter = new LuckydrawBannerAdapter2(mDatas);

            CircleIndicator indicator = new CircleIndicator(mContext);
            adapter.setCallback(null);
            //设置指示器居中
            indicator.getIndicatorConfig().setGravity(1);
        }

        // With a views count, the position, if any, comes first after a dot separator. With no
        // count, the text is cleared.
        if (!TextUtils.isEmpty(item.getViewsnum())) {
            if (!TextUtils.isEmpty(item.getPosition())) {
                tvDynamicBrowse.setText(" · " + item.getPosition() + " · 浏览" + item.getViewsnum() + "次");
            } else {
                tvDynamicBrowse.setText(" · 浏览" + item.getViewsnum() + "次");
            }
        } else {
            tvDynamicBrowse.setText("");
        }

        // An is_praise of 1 shows the liked icon to the left of the count, and any other value
        // shows the unliked one.
        if (item.getIs_praise() == 1) {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_2), null, null, null);
        } else {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_un_like_2), null, null, null);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svg_frame = holder.getView(R.id.svg_frame);
        if (svg_frame == null) {
            return;
        }
        // 仅在头像框可见且有标记时加载
        if (svg_frame.getVisibility() == View.VISIBLE && holder.itemView.getTag() != null) {
            String headFrame = (String) holder.itemView.getTag();
            // The two party names are asset files and are loaded directly. Any other value goes to
            // setHeaderFrame at a 63dp size.
            if (headFrame.equals("in_the_party_man.svga") || headFrame.equals("in_the_party_woman.svga")) {
                BitmapUtils.loadSVGADecodeFromAssets(headFrame, svg_frame, true);
            } else {
                BitmapUtils.setHeaderFrame(holder.itemView.getContext(), headFrame, svg_frame, ConvertUtils.dp2px(63));
            }
        }
    }

    /**
     * Sets the full text, then waits for the next layout pass to read its line count. The listener
     * removes itself at once so it runs for one pass only. A post with more than
     * MAX_COLLAPSE_LINES lines becomes expandable; for example, six lines give true and four give
     * false.
     */
    private void updateItemState(BaseViewHolder helper, DynamicNewEntity item, TextView tvContent) {
        // 原始文本显示（保证正常测量）
        tvContent.setText(item.getContent());

        ViewTreeObserver observer = tvContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Layout layout = tvContent.getLayout();
                // With no layout yet, the expandable flag is not updated, and since the listener
                // is already removed, nothing retries on this bind.
                if (layout == null) return; // 如果布局为空，返回

                int lineCount = layout.getLineCount();
                boolean needExpand = lineCount > MAX_COLLAPSE_LINES;
                item.setExpandable(needExpand);

                // Applying is deferred to a later message, after the current layout pass. By then
                // the holder may have been rebound or removed, so its position and the item at
                // that position are checked again. The flag set on the entity is kept either way.
                new Handler(Looper.getMainLooper()).post(() -> { // 确保在主线程中更新 UI
                    if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return; // 如果位置无效，返回
                    }
                    if (item != getItem(helper.getAdapterPosition())) {
                        return; // 如果 item 不匹配，返回
                    }
                    // 正式应用状态
                    applyItemState(helper, item, layout, tvContent);
                });
            }
        });
    }

    /**
     * Picks the form from the entity flags. Expandable and expanded shows the full text with a
     * trailing label and hides tvShowAll. Expandable and collapsed shows four lines with the
     * tvShowAll button. Anything else shows plain text with no button.
     */
    private void applyItemState(BaseViewHolder helper, DynamicNewEntity item,
                                Layout layout, TextView tvContent) {
        // 在布局中找到 tvShowAll 的视图
        TextView tvShowAll = helper.getView(R.id.tv_showAll);
        if (item.isExpandable()) {
            // 显示正常状态
            tvShowAll.setVisibility(View.VISIBLE);

            if (item.isExpanded()) {
                tvShowAll.setVisibility(View.GONE);
                showExpanded(helper, item, tvContent);
            } else {
                showCollapsed(helper, item, layout, tvContent, tvShowAll);
            }
        } else {
            tvContent.setText(item.getContent()); // 设置内容文本
            tvShowAll.setVisibility(View.GONE); // 隐藏展开/收起按钮
        }
    }

    /**
     * Cuts the text at the end of the fourth line. That line exists because this method is reached
     * only when the same layout counted more than MAX_COLLAPSE_LINES lines.
     */
    private void showCollapsed(BaseViewHolder helper, DynamicNewEntity item,
                               Layout layout, TextView tvContent, TextView tvShowAll) {
        // 获取前4行的结束位置
        int end = layout.getLineEnd(MAX_COLLAPSE_LINES - 1);
        // Trailing whitespace is stripped, then an ellipsis is added unless the last character is
        // punctuation. For example, a cut ending in "today  " becomes "today…", and one ending in
        // "today." stays as is. The layout offset indexes this same string, because
        // updateItemState set exactly item.getContent() before layout.
        String truncated = item.getContent().substring(0, end).replaceAll("\\s+$", "")
                .replaceAll("([^\\p{P}])$", "$1…");
        SpannableString spannable = new SpannableString(truncated + " ");

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggleExpand(helper.getAdapterPosition());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#BABABA"));
                ds.setUnderlineText(false);
            }
        }, truncated.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannable);
        // LinkMovementMethod lets taps on a ClickableSpan reach its onClick, and the span reads
        // the holder's position when tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setMaxLines(MAX_COLLAPSE_LINES);
    }

    /**
     * Shows the full text followed by a space and a label. The span starts after that space, so
     * only the label is tappable and drawn in the span's color without an underline.
     */
    private void showExpanded(BaseViewHolder helper, DynamicNewEntity item,
                              TextView tvContent) {
        SpannableString spannable = new SpannableString(
                item.getContent() + " 收起"
        );

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggleExpand(helper.getAdapterPosition());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#BABABA"));
                ds.setUnderlineText(false);
            }
        }, item.getContent().length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannable);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The line cap is lifted so the whole text shows.
        tvContent.setMaxLines(Integer.MAX_VALUE); // 显示全部内容
    }

    /**
     * Ignores positions outside the list, such as NO_POSITION from a detached holder, and posts
     * never measured as expandable. Flipping the flag and calling notifyItemChanged makes convert
     * run again, which measures anew and applies the other form.
     */
    private void toggleExpand(final int position) {
        if (position < 0 || position >= getData().size()) return;

        DynamicNewEntity item = getItem(position);
        if (item == null || !item.isExpandable()) return;

        // 切换展开状态
        item.setExpanded(!item.isExpanded());
        notifyItemChanged(position); // 刷新当前项
    }

    /**
     * Queued from convert on the text view. It holds weak references, so a pending task keeps
     * neither the view, the holder nor the post alive. It proceeds only if all three still exist
     * and the holder still shows this same post object, since the holder may have been rebound
     * before the task runs.
     */
    private class SafePostTask implements Runnable {
        private final WeakReference<TextView> tvRef;
        private final WeakReference<DynamicNewEntity> itemRef;
        private final WeakReference<BaseViewHolder> holderRef;


        SafePostTask(TextView tv, DynamicNewEntity item, BaseViewHolder holder) {
            this.tvRef = new WeakReference<>(tv);
            this.itemRef = new WeakReference<>(item);
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            TextView tv = tvRef.get();
            BaseViewHolder holder = holderRef.get();
            DynamicNewEntity item = itemRef.get();

            if (tv == null || holder == null || item == null) return;
            // finishMeasure is not called on these early returns.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return; // 如果位置无效，返回
            if (item != getItem(holder.getAdapterPosition())) {
                // 数据变化，放弃本次更新
                item.finishMeasure();
                return;
            }

            // 执行更新逻辑
            updateItemState(holder, item, tv);
            // finishMeasure runs right after updateItemState returns, before its layout listener
            // fires, so it marks when the listener was registered, not when the line count is
            // known.
            item.finishMeasure();
        }
    }

    /**
     * Clears the line cap and hides the expand button on every bind, so a recycled row starts from
     * the unfolded state.
     */
    private void resetViewState(TextView tvContent, TextView tvShowAll) {
        tvContent.setMaxLines(Integer.MAX_VALUE); // 重置最大行数
        tvShowAll.setVisibility(View.GONE); // 隐藏展开/收起按钮
    }

    /**
     * A clickable span tied to the position given at creation. It toggles that row's expand state
     * and draws in its own color without an underline.
     */
    private class SafeClickSpan extends ClickableSpan {
        private final int position;

        SafeClickSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View widget) {
            toggleExpand(position);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#8C9494"));
            ds.setUnderlineText(false);
        }
    }

    public interface DynamicAudioCallback {
        /**
         * Voice row tap: the poster's uid and nickname, the post, and the holder's position at
         * click time.
         */
        void onDynamicAudioCallback(String uid, String nickname, DynamicNewEntity item, int position);
    }

    public interface DynamicVideoCallback {
        /**
         * Video cover tap: the poster's uid and nickname, and the post.
         */
        void onDynamicVideoCallback(String uid, String nickname, DynamicNewEntity item);
    }

    public interface DynamicImgCallback {
        /**
         * onDynamicImgCallback is for a grid photo, with the inner grid adapter and the index
         * within the post's photos. ononeCallback is for the single image, with the post and its
         * holder.
         */
        void onDynamicImgCallback(BaseQuickAdapter adapter, View view, int position, DynamicNewEntity item, BaseViewHolder helper);

        void ononeCallback(DynamicNewEntity item, BaseViewHolder helper);
    }

    public interface DelCallback {
        void onDelDynamicCallback(int position, String dynamicid);
    }

    public interface GiveLikeClickCallback {
        void onGiveLikeClick(String dynamicId, String dynamicUid, boolean isLike, DynamicNewEntity item);
    }


    public interface HelloClickCallback {
        /**
         * Hello button tap, sent only after the one-second check in convert.
         */
        void onHelloClick(DynamicNewEntity item);
    }
}
