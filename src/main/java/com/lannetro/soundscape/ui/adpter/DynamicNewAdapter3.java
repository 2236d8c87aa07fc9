/*
 * Binds feed posts (DynamicNewEntity) into list rows: the author header, follow and greeting
 * buttons, one photo or a 3-column photo grid, a voice clip, a video cover, the time, place and
 * view count, and the like state. Photo and video boxes are sized at bind time from the item's
 * reported pixel size and fixed dp bounds. Post text is measured after layout: convert marks the
 * item as measuring and posts a SafePostTask, which sets the text, waits for one global layout,
 * records whether the text runs past MAX_COLLAPSE_LINES, and then styles it collapsed or expanded.
 * toggleExpand flips the item's flag and rebinds the row. Taps go to the callback interfaces at
 * the bottom, which the host installs through the setters.
 */
package com.lannetro.soundscape.ui.adpter;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Per-row UI state (playing, measuring, expandable, expanded) lives on the DynamicNewEntity
 * objects themselves. Posted tasks compare entities by identity, so an entity must still be the
 * one in getData() at that position for its pending styling to apply.
 */
public class DynamicNewAdapter3 extends BaseQuickAdapter<DynamicNewEntity, BaseViewHolder> {
    public static final String DYNAMIC_TYPE_ALL = "all_dynamic";
    private final String mType;
    private FollowClickCallback followClickCallback;
    /**
     * Plain string exposed through getIsFollow and setIsFollow; the per-row follow icon is driven
     * by item.getIs_follow(), not by this field.
     */
    private String isFollow;
    private DelCallback mDelCallback;
    private DynamicImgCallback mDynamicImgCallback;
    private DynamicAudioCallback mDynamicAudioCallback;
    private DynamicVideoCallback mDynamicVideoCallback;
    private GiveLikeClickCallback mGiveLikeClickCallback;
    //打招呼
    private HelloClickCallback mHelloCallback;
    private boolean noParty = false;


    /**
     * Starts with no data; rows are supplied later through the base adapter's data methods, such
     * as setNewData.
     */
    public DynamicNewAdapter3(String type) {
        super(R.layout.item_dynamic_1_5, null);
        mType = type;

    }

    public String getIsFollow() {
        return isFollow;

    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Must be set before any follow icon is tapped, since the follow click handler calls it
     * directly.
     */
    public void setCallback(FollowClickCallback followClickCallback) {
        this.followClickCallback = followClickCallback;
    }

    public void setParty(boolean b) {
        noParty = true;
    }

    /**
     * Must be set before a greeting button is tapped, since the greeting subscription calls it
     * directly.
     */
    public void setHelloCallback(HelloClickCallback callback) {
        mHelloCallback = callback;
    }

    public void setGiveLikeClickCallback(GiveLikeClickCallback callback) {
        mGiveLikeClickCallback = callback;
    }

    public void setDynamicAudioCallback(DynamicAudioCallback callback) {
        mDynamicAudioCallback = callback;
    }

    public void setDynamicVideoCallback(DynamicVideoCallback callback) {
        mDynamicVideoCallback = callback;
    }

    public void setDynamicImgCallback(DynamicImgCallback callback) {
        mDynamicImgCallback = callback;
    }

    public void setDelCallback(DelCallback callback) {
        mDelCallback = callback;
    }


    /**
     * Binds one row. It runs for each new or changed position, including after notifyItemChanged
     * from toggleExpand. Visibility and content are set on each path because a recycled row still
     * carries the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicNewEntity item) {
        final ImageView iv_dynamic_image_main_body = holder.getView(
                R.id.iv_dynamic_image_main_body);
        RecyclerView rv_dynamic_images = holder.getView(R.id.rv_dynamic_images);

        ImageView imgDZH = holder.getView(R.id.img_dt_dzh);
        TextView tv_dynamic_view = holder.getView(R.id.tv_dynamic_views);
        TextView tv_showAll = holder.getView(R.id.tv_showAll);
        //浏览量,位置
        TextView tv_dynamic_browse = holder.getView(R.id.tv_dynamic_browse);
        ImageView iv_video_small = holder.getView(R.id.iv_video_small);
        PlayVideoView fl_video = (PlayVideoView) holder.getView(R.id.fl_video);
        SVGAImageView svg_frame = (SVGAImageView) holder.getView(R.id.svg_frame);
        // The frame path is kept in the row's tag so onViewAttachedToWindow can load it; a null
        // tag tells that method to skip the row.
        if (item.getInfo() != null && !TextUtils.isEmpty(item.getInfo().getAvatar_frame()) && !TextUtils.isEmpty(item.getInfo().getAvatar_frame())) {
            svg_frame.setVisibility(View.VISIBLE);
            holder.itemView.setTag(item.getInfo().getAvatar_frame());
        } else {
            svg_frame.setVisibility(View.GONE);
            holder.itemView.setTag(null);
        }

        LinearLayout ll_dynamic_audio = holder.getView(R.id.ll_dynamic_audio);
        //显示图片
        if (null != item.getPhoto() && item.getPhoto().size() > 0) {
            LogUtils.e("12313e", holder.getAdapterPosition() + "++" + item.getPhoto().size());

            // Two or more photos go to a new 3-column grid built on each bind; a single photo is
            // shown in the sized main image view instead.
            if (item.getPhoto().size() > 1) {
                //单个图片和多个图片展示不同
                iv_dynamic_image_main_body.setVisibility(View.GONE);
                rv_dynamic_images.setVisibility(View.VISIBLE);
                DynamicNewImagesThreeAdapter adapter = new DynamicNewImagesThreeAdapter();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                adapter.setNewData(item.getPhoto());
                rv_dynamic_images.setLayoutManager(gridLayoutManager);
                rv_dynamic_images.setAdapter(adapter);
                // A grid tap passes the grid adapter, the tapped index, and this row's item and
                // holder to the image callback.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    DynamicImgCallback imgCallback = (DynamicImgCallback) mDynamicImgCallback;
                    if (imgCallback != null) {
                        imgCallback.onDynamicImgCallback(adapter1, view, position, item, holder);
                    }

                });

            } else {
                //onbind的时候来计算
                //单个图片
                DynamicNewEntity.PhotoBean bean = item.getPhoto().get(0);
                // Single-photo bounds in pixels: 187 x 247 dp at most. The lower marks are checked
                // crosswise further down, with height compared to mMinW (140 dp) and width
                // compared to mMinH (163 dp).
                int mW = DensityUtils.dp2px(mContext, 187);
                int mMinW = DensityUtils.dp2px(mContext, 140);

                int mH = DensityUtils.dp2px(mContext, 247);
                int mMinH = DensityUtils.dp2px(mContext, 163);
                int mW2 = bean.getPhoto_width();
                int mH2 = bean.getPhoto_height();
                //如果原图过大，就等比缩放
                if (bean.getPhoto_height() > mH || bean.getPhoto_width() > mW) {
                    //宽比高大
                    if (bean.getPhoto_width() > bean.getPhoto_height()) {
                        // Wider photo: fit the width to mW, scale the height by the same ratio,
                        // then raise it to mMinW. At density 1, a 400 x 200 photo gives 187 x
                        // (200*187/400 = 93), which is raised to 187 x 140.
                        mW2 = mW;
                        mH2 = bean.getPhoto_height() * mW / bean.getPhoto_width();
                        if (mH2 < mMinW) {
                            mH2 = Math.max(mH2, mMinW);
                        }
                    } else if (bean.getPhoto_width() == bean.getPhoto_height()) {
                        // Oversized square: a square mW on each side.
                        mW2 = mW;
                        mH2 = mW2;
                    } else {
                        //高比宽大
                        mW2 = mMinH;
                        // Oversized tall photo: a fixed box mMinH wide and mH high, without
                        // keeping the ratio.
                        mH2 = Math.max(mH, mH);
                    }
                }

                // The second pass checks the original size again. Photos at least mMinW tall and
                // mMinH wide keep the first-pass result; smaller ones are resized below.
                if (bean.getPhoto_height() >= mMinW && bean.getPhoto_width() >= mMinH) {

                } else {
                    if (bean.getPhoto_width() < bean.getPhoto_height()) {
                        mH2 = Math.min(mH, mH);
                        // At density 1, a 100 x 150 photo passes the first check unchanged but
                        // fails this one (width 100 < 163), so it becomes (100*247/150 = 164) x
                        // 247.
                        mW2 = bean.getPhoto_width() * mH / bean.getPhoto_height();
                    } else if (bean.getPhoto_width() == bean.getPhoto_height()) {
                        mW2 = mW;
                        mH2 = mW2;
                    } else {
                        // Small wide photo: full mW width and a proportional height, capped at
                        // mMinW. At density 1, 150 x 100 becomes 187 x (100*187/150 = 124), and
                        // 124 stays because it is under 140.
                        mW2 = mW;
                        mH2 = bean.getPhoto_height() * mW2 / bean.getPhoto_width();
                        if (mH2 <= mH) {
                            mH2 = Math.min(mH2, mMinW);
                        }
                    }

                }
                // The size is applied before loading so the rounded thumbnail draws into the
                // computed box; the grid is hidden because only one photo view shows at a time.
                ViewGroup.LayoutParams layoutParams = iv_dynamic_image_main_body.getLayoutParams();
                layoutParams.width = mW2;
                layoutParams.height = mH2;
                iv_dynamic_image_main_body.setLayoutParams(layoutParams);
                iv_dynamic_image_main_body.setVisibility(View.VISIBLE);
                rv_dynamic_images.setVisibility(View.GONE);
                String url = item.getPhoto().get(0).getPhotothumburl();//缩略图
                ImageLoader.getInstance().loadRound(mContext, url, iv_dynamic_image_main_body, DensityUtils.dp2px(mContext, 4));
                // Single-photo taps go to ononeCallback rather than to the grid callback.
                iv_dynamic_image_main_body.setOnClickListener(v -> {
                    DynamicImgCallback imgCallback = (DynamicImgCallback) mDynamicImgCallback;
                    if (imgCallback != null) {
                        imgCallback.ononeCallback(item, holder);
                    }

                });
            }

        } else {
            // No photos: both photo views are hidden so a recycled row does not keep showing old
            // images.
            iv_dynamic_image_main_body.setVisibility(View.GONE);
            rv_dynamic_images.setVisibility(View.GONE);
        }

        //打招呼
        if (!TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
            // The greeting button is shown only on other users' posts.
            imgDZH.setVisibility(View.VISIBLE);
        } else {
            imgDZH.setVisibility(View.GONE);
        }
        imgDZH.setOnClickListener(new View.OnClickListener() {
            // Time of the last accepted tap for this listener. A new listener is created on each
            // bind, so it starts at zero again after a rebind.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Taps within one second of the last accepted tap are dropped. For example, taps
                // at 1000 ms and 1600 ms send one greeting, and a later tap at 2100 ms sends
                // another.
                if (lastClickTime != 0 && now - lastClickTime < TimeUnit.SECONDS.toMillis(1)) {
                    return;
                }
                lastClickTime = now;
                // A new Observable is built for each accepted tap, so throttleFirst only ever sees
                // that one emission; the one-second check above is what limits repeats.
                Observable.create(emitter -> emitter.onNext(new Object()))
                        .throttleFirst(1, TimeUnit.SECONDS)//清除抖动
                        .subscribe(o -> {
                            mHelloCallback.onHelloClick(item);
                        });


            }
        });


        ImageView playPause = holder.getView(R.id.iv_dynamic_play);
        // The voice icon follows item.getPlay(). Any running animation is stopped first so a
        // recycled row does not keep animating, and then the icon is replaced.
        if (item != null && playPause != null) {
            Boolean isPlaying = item.getPlay();
            if (isPlaying != null && isPlaying) {
                //如果正在播放则暂停
                Drawable drawable = playPause.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable ad = (AnimationDrawable) drawable;
                    if (ad.isRunning()) {
                        ad.stop();
                    }
                }
                playPause.setImageResource(R.drawable.play_voice);
                Drawable drawable2 = playPause.getDrawable();
                if (drawable2 instanceof AnimationDrawable) {
                    AnimationDrawable ad = (AnimationDrawable) drawable2;
                    // play_voice is started when it is an AnimationDrawable; otherwise the still
                    // icon icon_voice4 is shown instead.
                    ad.start();
                } else {
                    playPause.setImageResource(R.drawable.icon_voice4);
                }


            } else {
                Drawable drawable = playPause.getDrawable();
                //如果正在播放则暂停
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable ad = (AnimationDrawable) drawable;
                    if (ad.isRunning()) {
                        ad.stop();
                    }
                }
                playPause.setImageResource(R.drawable.icon_voice4);

            }
        }
        // Only the first voice clip is shown. Its duration is printed with two single quotes after
        // it, so 12 is shown as 12''.
        if (null != item.getVoice() && item.getVoice().size() > 0) {
            ll_dynamic_audio.setVisibility(View.VISIBLE);
            TextView tv_dynamic_seconds = holder.getView(R.id.tv_dynamic_seconds);
            tv_dynamic_seconds.setText(item.getVoice().get(0).getDuration() + "''");
            ll_dynamic_audio.setOnClickListener(v -> {
                DynamicAudioCallback audioCallback = (DynamicAudioCallback) mDynamicAudioCallback;
                if (audioCallback != null) {
                    // The position is read at click time, so it follows moves made since the bind
                    // and is NO_POSITION if the row has been removed.
                    audioCallback.onDynamicAudioCallback(item.getInfo().getUid(), item.getInfo().getNickname(), item, holder.getAdapterPosition());
                }

            });

        } else {
            ll_dynamic_audio.setVisibility(View.GONE);
        }
        // Video views are reset first. This block runs after the photo block, so for an item with
        // both it hides the grid and the audio bar and takes over the main image view.
        iv_video_small.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        if (null != item.getVideo() && item.getVideo().size() > 0) {
            LogUtils.e("12313e", holder.getAdapterPosition() + "++" + item.getVideo().size());
            iv_video_small.setVisibility(View.VISIBLE);
            ll_dynamic_audio.setVisibility(View.GONE);
            rv_dynamic_images.setVisibility(View.GONE);
            //单个视频，onbind时来计算
            int mW = DensityUtils.dp2px(mContext, 191);
            // Video bounds: 191 x 214 dp at most, with 127 dp and 188 dp as the lower marks. The
            // same two-pass sizing as for a single photo follows.
            int mMinW = DensityUtils.dp2px(mContext, 127);

            int mH = DensityUtils.dp2px(mContext, 214);
            int mMinH = DensityUtils.dp2px(mContext, 188);
            DynamicNewEntity.VideoBean bean = item.getVideo().get(0);
            int mW2 = bean.getVideo_width();
            int mH2 = bean.getVideo_height();
            //如果原图过大，就等比缩放
            if (bean.getVideo_height() > mH || bean.getVideo_width() > mW) {
                //宽比高大
                if (bean.getVideo_width() > bean.getVideo_height()) {
                    // At density 1, a 1920 x 1080 video scales to 191 x (1080*191/1920 = 107). It
                    // keeps that size, because the original passes the second check.
                    mW2 = mW;
                    mH2 = bean.getVideo_height() * mW / bean.getVideo_width();
                    if (mH2 >= mMinW) {
                        mH2 = Math.max(mH2, mMinW);
                    }
                } else if (bean.getVideo_width() == bean.getVideo_height()) {
                    mW2 = mW;
                    mH2 = mW2;
                } else {
                    //高比宽大
                    mW2 = mMinH;
                    // Oversized tall video: a fixed box mMinH wide and mH high.
                    mH2 = Math.max(mH, mH);
                }
            }

            // Originals at least mMinW tall and mMinH wide keep the first-pass size.
            if (bean.getVideo_height() >= mMinW && bean.getVideo_width() >= mMinH) {

            } else {
                if (bean.getVideo_width() < bean.getVideo_height()) {
                    mH2 = Math.min(mH, mH);
                    // Small tall video: full mH height, with the width scaled by the same ratio.
                    mW2 = bean.getVideo_width() * mH / bean.getVideo_height();
                } else if (bean.getVideo_width() == bean.getVideo_height()) {
                    mW2 = mW;
                    mH2 = mW2;
                } else {
                    mW2 = mW;
                    mH2 = bean.getVideo_height() * mW2 / bean.getVideo_width();
                    if (mH2 <= mH) {
                        mH2 = Math.min(mH2, mMinW);
                    }
                }

            }
            // The cover frame from getImageurl() is fitted inside the computed box, with a
            // placeholder shown until it loads.
            ViewGroup.LayoutParams layoutParams = iv_dynamic_image_main_body.getLayoutParams();
            layoutParams.width = mW2;
            layoutParams.height = mH2;
            iv_dynamic_image_main_body.setLayoutParams(layoutParams);
            iv_dynamic_image_main_body.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getVideo().get(0).getImageurl()).fitCenter().placeholder(R.drawable.bg_default_planceholder).into(iv_dynamic_image_main_body);

            // This listener replaces the single-photo tap handler that was set on the same view
            // above. It passes the author's uid and nickname with the item to the video callback.
            iv_dynamic_image_main_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDynamicVideoCallback != null) {
                        mDynamicVideoCallback.onDynamicVideoCallback(item.getInfo().getUid(), item.getInfo().getNickname(), item);
                    }

                }
            });
        } else {
            iv_video_small.setVisibility(View.GONE);
        }

        // The time is shown only when curtime is not the empty string; it is parsed as a long
        // timestamp and turned into a relative description by TimeUtil.
        if (!TextUtils.equals("", item.getCurtime())) {
            //发布时间
            String time = TimeUtil.INSTANCE.getDescriptionTimeFromTimestamp(Long.parseLong(item.getCurtime()));
            tv_dynamic_view.setText(time);
        }

        final CircleImageView ivHead = holder.getView(R.id.ivHead);
        LinearLayout llAgr = holder.getView(R.id.ll_agr);
        ImageView ivFollow = holder.getView(R.id.ivFollow);
        TextView tvLike = holder.getView(R.id.tvLikeNum);
        LinearLayout ll_tag = holder.getView(R.id.ll_tag);
        // Registers these child views with the base adapter's child-click handling, which is
        // separate from the callback fields here.
        holder.addOnClickListener(R.id.tvLikeNum);
        holder.addOnClickListener(R.id.tvCommentNum);
        holder.addOnClickListener(R.id.ivHead);
        holder.addOnClickListener(R.id.ivLive);
        holder.addOnClickListener(R.id.ivFollow);
        TextView tvContent = holder.getView(R.id.tvContent);
        // is_follow 1 shows the followed icon. Otherwise the icon is hidden on the user's own post
        // and shown as not followed on others.
        if (item.getIs_follow() == 1) {
            ivFollow.setVisibility(View.VISIBLE);
            ivFollow.setImageResource(R.mipmap.icon_collected_bg);
        } else {
            if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                ivFollow.setVisibility(View.GONE);
            } else {
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setImageResource(R.mipmap.icon_collect_bg);
            }

        }
        ivFollow.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                //关注
                followClickCallback.onFollowClick(item);

            }

        });
        // Sex is compared as text, so the values 1 and 2 pick the two backgrounds; any other value
        // sets no background.
        if (TextUtils.equals("1", item.getInfo().getSex() + "")) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        } else if (TextUtils.equals("2", item.getInfo().getSex() + "")) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        }

        // Empty content hides the text and the show-all button. Any text set here is cleared by
        // resetViewState just below and set again by the measuring path.
        String content = item.getContent();
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
            tv_showAll.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }


        // Resetting to unlimited lines, a hidden button and empty text comes before the measuring
        // branch, so a recycled row starts without the previous item's collapsed style.
        resetViewState(tvContent, tv_showAll);
        // While this item's text is still being measured, show the plain content and post no
        // second measurement. The rest of the row below is still bound.
        if (item.isMeasuring()) {
            tvContent.setText(content);
        } else {
            // Mark the item busy before posting, so that binds arriving before the posted task runs
            // take the branch above.
            item.startMeasure();
            // 使用安全Runnable延迟处理
            tvContent.post(new SafePostTask(tvContent, item, holder));
        }
        // 监听按钮点击
        tv_showAll.setOnClickListener(view -> {
            //根据holder获取当前的子项
            int position = holder.getAdapterPosition();
            // A row that was removed reports NO_POSITION, which toggleExpand must not receive.
            if (position != RecyclerView.NO_POSITION) {
                toggleExpand(position);
            }
        });
        holder.setText(R.id.tvNickName, item.getInfo().getNickname());
        // Age is joined to an empty string so a number is set as text.
        holder.setText(R.id.tvAge, item.getInfo().getAge() + "");
        holder.setText(R.id.tvLikeNum, item.getUpnum());
        holder.setText(R.id.tvCommentNum, item.getReplynum());

        // The head image is cropped to a circle. Both outcomes make the head view visible, showing
        // either the bitmap or Glide's error drawable.
        RequestOptions options = RequestOptions.circleCropTransform();
        //加载圆形头像 默认
        Glide.with(mContext).asBitmap().load(item.getInfo().getHeadimage()).placeholder(R.mipmap.default_user_icon).apply(options).into(new BitmapImageViewTarget(ivHead) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setImageDrawable(errorDrawable);
            }
        });


        // Collects the large-image URL of every photo and builds a banner adapter and an indicator
        // from them; this method attaches neither of them to a view.
        if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
            //banner图片
            ArrayList<String> url = new ArrayList();
            for (int i = 0; i < item.getPhoto().size(); i++) {
                url.add(item.getPhoto().get(i).getPhotobigurl());
            }
            LuckydrawBannerAdapter2 bannerAdapter = new LuckydrawBannerAdapter2(url);
            CircleIndicator indicator = new CircleIndicator(mContext);
            bannerAdapter.setCallback(null);
            indicator.getIndicatorConfig().setGravity(1);
        }
        // With viewsnum 12 and no position, the line is " · 浏览12次"; a position is inserted after
        // the first dot. With no view count the line is cleared, even when a position exists.
        if (!TextUtils.isEmpty(item.getViewsnum())) {
            if (!TextUtils.isEmpty(item.getPosition())) {
                tv_dynamic_browse.setText(" · " + item.getPosition() + " · 浏览" + item.getViewsnum() + "次");
            } else {
                tv_dynamic_browse.setText(" · 浏览" + item.getViewsnum() + "次");
            }
        } else {
            tv_dynamic_browse.setText("");
        }
        // is_praise 1 shows the filled like icon to the left of the count; any other value shows
        // the empty icon.
        if (item.getIs_praise() == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_2), null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_un_like_2), null, null, null);

        }

    }

    /**
     * Loads the avatar frame only when the row reaches the window, using the path convert stored
     * in the tag. Rows whose frame view is hidden or whose tag is null are skipped, and 63 dp is
     * the frame size passed in.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svg_frame = (SVGAImageView) holder.getView(R.id.svg_frame);
        if (svg_frame == null) {
            return;
        }
        if (svg_frame.getVisibility() != View.VISIBLE) {
            return;
        }
        if (holder.itemView.getTag() == null) {
            return;
        }
        // 加载头像框
        BitmapUtils.setHeaderFrame(holder.itemView.getContext(), (String) holder.itemView.getTag(), svg_frame, ConvertUtils.dp2px(63));


    }

    /**
     * Called from SafePostTask. It sets the raw text, then waits for the next global layout, so
     * that getLayout() reflects this text before its lines are counted.
     */
    private void updateItemState(BaseViewHolder holder, DynamicNewEntity item, TextView tvContent) {
        // 同步设置文本内容
        tvContent.setText(item.getContent());

        // 在后续事件中更新状态
        tvContent.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first, so it runs once for this measurement
                        // rather than on every later layout.
                        tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Layout layout = tvContent.getLayout();
                        // With no layout yet, the expandable flag keeps its old value and no style
                        // is applied.
                        if (layout == null) return;

                        // More than 4 lines makes the post expandable; exactly 4 lines does not.
                        boolean expandable = layout.getLineCount() > MAX_COLLAPSE_LINES;
                        item.setExpandable(expandable);

                        // 延迟应用样式
                        new Handler(Looper.getMainLooper()).post(() -> {
                            //检查viewholder是否有效
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Double-check item validity
                            if (item != getItem(holder.getAdapterPosition())) {
                                return;
                            }
                            // Reached only when the row still shows this same entity (an identity
                            // comparison, not equals), since the row may have been recycled
                            // between the layout and this post.
                            applyItemState(holder, item, layout, tvContent);
                        });
                    }
                });
    }

    /**
     * Picks the text style from the item's flags. Non-expandable text is shown plain. Expanded
     * text is shown in full with a collapse label, and the button is hidden. Collapsed text is
     * shortened, and the button stays visible.
     */
    private void applyItemState(BaseViewHolder holder, DynamicNewEntity item,
                                Layout layout, TextView tvContent) {
        TextView tvShowAll = holder.getView(R.id.tv_showAll);

        if (item.isExpandable()) {
            tvShowAll.setVisibility(View.VISIBLE);

            if (item.isExpanded()) {
                tvShowAll.setVisibility(View.GONE);
                showExpanded(holder, item, tvContent);
            } else {
                showCollapsed(holder, item, layout, tvContent, tvShowAll);
            }
        } else {
            tvContent.setText(item.getContent());
            tvShowAll.setVisibility(View.GONE);
        }
    }

    private void showCollapsed(BaseViewHolder holder, DynamicNewEntity item, Layout layout,
                               TextView tvContent, TextView tvShowAll) {
        // Character offset where the 4th line ends in the measured layout; it matches the content
        // only because the layout was measured from that same text.
        int lineEnd = layout.getLineEnd(MAX_COLLAPSE_LINES - 1);
        // 截取折叠行数内的内容并添加省略号
        String displayText = item.getContent().substring(0, lineEnd)
                .replaceAll("\\s+$", "")  // 去除尾部空白
                .replaceAll("([^\\p{P}])$", "$1…"); // 末尾非标点添加省略号

        // 生成最终显示文本
        SpannableString ss = new SpannableString(displayText + " " );
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Uses the holder's position at tap time, so the toggle follows the row if it has
                // moved.
                toggleExpand(holder.getAdapterPosition());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#BABABA"));
                ds.setUnderlineText(false);
            }
        }, displayText.length() + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(ss);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The line cap holds the view at four lines even if the shortened text wraps differently
        // once the ellipsis is added.
        tvContent.setMaxLines(MAX_COLLAPSE_LINES);
    }

    private void showExpanded(BaseViewHolder holder, DynamicNewEntity item, TextView tvContent) {
        // The span starts one past the content, after the space, so only the collapse label is
        // tappable. For content of length 10, it runs from 11 to 13.
        SpannableString ss = new SpannableString(item.getContent() + " 收起");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggleExpand(holder.getAdapterPosition());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#BABABA"));
                ds.setUnderlineText(false);
            }
        }, item.getContent().length() + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(ss);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Lifts the four-line cap that showCollapsed set on this view.
        tvContent.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Flips the expanded flag and rebinds one row; convert then resets the text and posts a new
     * measurement, which reads the flag and styles the row. Positions outside getData() and items
     * that are not expandable are ignored.
     */
    private void toggleExpand(int position) {
        if (position < 0 || position >= getData().size()) return;

        DynamicNewEntity item = getItem(position);
        if (item == null || !item.isExpandable()) return;

        item.setExpanded(!item.isExpanded());
        notifyItemChanged(position);// 局部刷新
    }

    /**
     * Line limit for collapsed text, shared by the measurement and by the substring offset in
     * showCollapsed.
     */
    private static final int MAX_COLLAPSE_LINES = 4;

    /**
     * Click span tied to the position given at construction. Unlike the inline spans, it does not
     * follow later moves of the row, and it draws in a different gray.
     */
    private class SafeClickSpan extends ClickableSpan {
        private final int position;

        SafeClickSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            toggleExpand(position);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#8C9494"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Measurement task posted to the content view's queue. It holds weak references, so a pending
     * post does not keep a detached row or removed item reachable, and it clears the item's
     * measuring flag once it has either skipped or handed off the styling.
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
            TextView tvContent = tvRef.get();
            BaseViewHolder holder = holderRef.get();
            DynamicNewEntity item = itemRef.get();
            if (tvContent == null || holder == null || item == null) {
                return;
            }
            // Check holder position
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                // The row has left the adapter: clearing the flag lets the next bind post a fresh
                // task.
                item.finishMeasure();
                return;
            }
            // Check data consistency
            if (item != getItem(holder.getAdapterPosition())) {
                // The row now shows another entity: clear the flag and apply no styling.
                item.finishMeasure();
                return;
            }
            // Execute UI logic
            if (tvContent == null || item == null || holder == null) {
                return;
            }
            // Update text and expand button state
            updateItemState(holder, item, tvContent);
            // The flag is cleared as soon as the layout listener is added, before that listener
            // fires, so a rebind in that window posts another measurement.
            item.finishMeasure();
        }
    }

    /**
     * Runs at the start of each text bind, before the measuring branch.
     */
    private void resetViewState(TextView tvContent, TextView tvShowAll) {
        // Reset TextView default properties
        tvContent.setMaxLines(Integer.MAX_VALUE);       // Reset initial max lines (unlimited)
        tvShowAll.setVisibility(View.GONE);              // Hide the expand button
        tvContent.setText("");         // Clear possibly cached text content (optional)
    }

    //打招呼
    public interface HelloClickCallback {
        void onHelloClick(DynamicNewEntity value);
    }

    public interface FollowClickCallback {
        void onFollowClick(DynamicNewEntity value);
    }

    /**
     * Receives the author's uid and nickname with the item when a video cover is tapped.
     */
    public interface DynamicVideoCallback {
        void onDynamicVideoCallback(String uid, String nickname, DynamicNewEntity dynamicNewEntity);
    }

    /**
     * onDynamicImgCallback handles a tap in the photo grid and gets the grid adapter and index;
     * ononeCallback handles a tap on the single photo.
     */
    public interface DynamicImgCallback {
        void onDynamicImgCallback(BaseQuickAdapter adapter, View view, int position, DynamicNewEntity item, BaseViewHolder holder);//图片点击事件

        void ononeCallback(DynamicNewEntity item, BaseViewHolder holder);
    }

    public interface DynamicAudioCallback {
        /**
         * mPosition is the adapter position read when the audio bar is tapped.
         */
        void onDynamicAudioCallback(String uid, String nickname, DynamicNewEntity item, int mPosition);//语音点击事件
    }

    public interface DelCallback {
        void onDelDynamicCallback(int position, String id);
    }

    public interface GiveLikeClickCallback {
        void onGiveLikeClick(String id, String nickName, boolean isPraise, DynamicNewEntity item);
    }

}
