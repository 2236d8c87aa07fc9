/*
 * A ConstraintLayout widget that shows a red-versus-blue PK between two rooms: a seek bar for the
 * score share, both heads and room IDs, win streaks or results, a remaining-time label and a
 * collapsible top-three contribution strip. setPkData either starts a live round (intro SVGA, then
 * the panel scales in and a countdown drives tvTime) or shows the result and schedules a 30-second
 * auto-hide; updatePkData applies pushed score changes. Both paths share setScheduleData for the
 * bar and updateRankContentUI for the strip. mRxTimer serves both the 3.5-second intro delay and
 * the auto-hide countdown, mCountDownRxTimer drives the time label, and both are cancelled on
 * detach.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomadapter.PkHeadImageAdapter;
import com.lannetro.soundscape.ui.room.roomadapter.PkRankAdapter;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Taps on the time label, the PK panel and the two heads are routed to this view's own onClick,
 * registered in initView.
 */
public class ScuffleView extends ConstraintLayout implements View.OnClickListener {

    private ConstraintLayout clPk;
    private TextView tvRoomIdRed;
    private TextView tvTime;
    private TextView tvRoomIdBlue;
    private SeekBar pKSeekBar;
    private CircleImageView ivHeadRed;
    private CircleImageView ivHeadBlue;
    private TextView tvRedResult;
    private TextView tvBlueResult;
    private TextView tvReadNum;
    private TextView tvBlueNum;
    /**
     * Whether the rank strip is expanded; flipped on each showRankContentAnim call and starts
     * false to match the zero height set in initView.
     */
    boolean flag = false;
    /**
     * Shared by the intro delay in setPkData and the auto-hide countdown; set back to null by
     * cancelRxTimer so the next user creates a fresh instance.
     */
    private RxTimer mRxTimer;
    /**
     * Drives the remaining-time label; replaced on each startCountPkDownTime call so only one
     * countdown writes tvTime.
     */
    private RxTimer mCountDownRxTimer;
    private SVGAImageView mSVGAImageView;
    private TextView tvOneName;
    private TextView tvOneNum;
    private CircleImageView ivOne;
    private CircleImageView ivTwo;
    private CircleImageView ivThird;
    private TextView tvTwoName;
    private TextView tvTwoNum;
    private TextView tvThirdName;
    private TextView tvThirdNum;
    private ConstraintLayout mClRankContent;
    /**
     * Layout params object of mClRankContent, kept and mutated on every animation frame instead of
     * being fetched again.
     */
    private ViewGroup.LayoutParams params;
    private int startHeight;
    private int targetHeight;
    /**
     * Room IDs posted when a head is tapped; they stay 0 until setPkData runs with gameStatus 1.
     */
    private int mRedRoomId;
    private int mBlueRoomId;
    private SVGAParser parser;
    private ImageView ivOneDefault;
    private ImageView ivTwoDefault;
    private ImageView ivThirdDefault;


    public ScuffleView(Context context) {
        this(context, null);
    }

    public ScuffleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScuffleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }




    /**
     * endTime is in seconds, matching currentTimeMillis()/1000, and 4 seconds are added before
     * clamping at 0. Example: endTime 60 s ahead gives 64; endTime 10 s past gives -10+4 = -6,
     * clamped to 0.
     */
    public static int getCurrTeamPkTime(long endTime) {
        int time = (int) ((endTime - System.currentTimeMillis() / 1000));
        return Math.max(time + 4, 0);
    }

    private ScuffleUpdateBodyEntity mScuffleUpdateBodyEntity;
    //推送更新pk信息
    public void updatePkData(ScuffleUpdateBodyEntity data) {
        this.mScuffleUpdateBodyEntity = data;
        if (!TextUtils.isEmpty(data.getRedScore_new())) {
            tvReadNum.setText(data.getRedScore_new());
        } else {
            tvReadNum.setText("0");
        }
        if (!TextUtils.isEmpty(data.getBlueScore_new())) {
            tvBlueNum.setText(data.getBlueScore_new());
        } else {
            tvBlueNum.setText("0");
        }

        updateRankContentUI(data.getUserRank());

        setScheduleData(1, data.getRedScore(), data.getBlueScore());

    }

    /**
     * 30-step countdown on the shared mRxTimer, reusing it if it exists. When the callback reports
     * second 1 the whole widget is hidden and the timer cancelled and nulled.
     */
    public void startCountDownTime() {
        if (mRxTimer == null) {
            mRxTimer = new RxTimer();
        }
        mRxTimer.rxCountdown(30, new RxTimer.IRxActionListener() {
            @Override
            public void action(long second) {
                if(second == 1){
                    setVisibility(GONE);
                    cancelRxTimer();
                }
            }
        });
    }


    /**
     * gameStatus 1 takes the live-round path (intro, heads, IDs, scores, countdown, streaks); any
     * other value takes the result path. The bar is updated first in both cases.
     */
    public void setPkData(ScufflePkBodyEntity data) {
        setScheduleData(0, data.getRedScore(), data.getBlueScore());

        if (data.getGameStatus() == 1) {
            setVisibility(VISIBLE);
            //排行
            updateRankContentUI(data.getUserRank());
            //播放动画
            loadPkAnimation(data.getRedName(), data.getRedRid()+"", data.getBlueName(), data.getBlueRid()+"");

            ImageLoader.getInstance().loadCircle(getContext(), data.getRedImg(),ivHeadRed);
            ImageLoader.getInstance().loadCircle(getContext(), data.getBlueImg(),ivHeadBlue);

            if (mRxTimer == null) {
                mRxTimer = new RxTimer();
            }
            // After 3500 ms the intro SVGA is hidden and the panel, hidden by loadPkAnimation,
            // scales in, so the panel appears only once the intro has had time to play.
            mRxTimer.timer(3500, number -> {
                ObjectScaleAnim();
                mSVGAImageView.setVisibility(GONE);
            });



            mRedRoomId = data.getRedRid();
            mBlueRoomId = data.getBlueRid();
            tvRoomIdRed.setText("ID:" + data.getRedRid());
            tvRoomIdBlue.setText("ID:" + data.getBlueRid());
            if (!TextUtils.isEmpty(data.getRedScore_new())) {
                tvReadNum.setText(data.getRedScore_new());
            } else {
                tvReadNum.setText("0");
            }
            if (!TextUtils.isEmpty(data.getBlueScore_new())) {
                tvBlueNum.setText(data.getBlueScore_new());
            } else {
                tvBlueNum.setText("0");
            }
            // overTime is in seconds; a round already past its end skips the countdown and shows
            // the settlement text straight away.
            if ((data.getOverTime() - System.currentTimeMillis() / 1000) > 0) {
                startCountPkDownTime(data.getOverTime());
            } else {
                tvTime.setText("结算时间");
            }

            // A streak of 0 or less hides the label, so a streak label only appears for a side
            // with at least one win.
            if (data.getRed_winning_streak() > 0) {
                tvRedResult.setVisibility(VISIBLE);
                showRedWinningResult(data.getRed_winning_streak());
            } else {
                tvRedResult.setVisibility(GONE);
            }

            if (data.getBlue_winning_streak() > 0) {
                tvBlueResult.setVisibility(VISIBLE);
                showBlueWinningResult(data.getBlue_winning_streak());
            } else {
                tvBlueResult.setVisibility(GONE);
            }

        } else {
            // Result path: the time countdown stops so it cannot overwrite the result text set in
            // tvTime.
            cancelRxTimerPk();
            if (!TextUtils.isEmpty(data.getRoomRes())) {
                tvTime.setText(data.getRoomRes());
            }
            tvRedResult.setVisibility(VISIBLE);
            tvBlueResult.setVisibility(VISIBLE);

            // pkResult 1 is a red win, 2 a draw, and any other value is treated as a blue win.
            if (data.getPkResult() == 1) {
                tvRedResult.setText("胜利");
                tvBlueResult.setText("失败");
            } else if (data.getPkResult() == 2) {
                tvRedResult.setText("平局");
                tvBlueResult.setText("平局");
            } else {
                tvBlueResult.setText("胜利");
                tvRedResult.setText("失败");
            }

            // The auto-hide timer starts only if the widget is currently shown; a hidden widget
            // stays hidden and no timer runs.
            if (this.getVisibility() == VISIBLE){
                startCountDownTime();
            }

        }

    }


    /**
     * Below 100 the number is shown with the streak suffix (5 gives "5连胜"); 100 to 999 shows one
     * fixed label and 1000 or more another. Callers pass only positive values.
     */
    private void showRedWinningResult(int wining_streak) {
        if (wining_streak < 100) {
            tvRedResult.setText(wining_streak + "连胜");
        } else if (wining_streak >= 100 && wining_streak < 1000) {
            tvRedResult.setText("百连胜");
        } else if (wining_streak >= 1000) {
            tvRedResult.setText("千连胜");
        }
    }

    /**
     * Same thresholds as showRedWinningResult, applied to the blue label.
     */
    private void showBlueWinningResult(int wining_streak) {
        if (wining_streak < 100) {
            tvBlueResult.setText(wining_streak + "连胜");
        } else if (wining_streak >= 100 && wining_streak < 1000) {
            tvBlueResult.setText("百连胜");
        } else if (wining_streak >= 1000) {
            tvBlueResult.setText("千连胜");
        }
    }

    /**
     * Nulling the field after cancel lets startCountDownTime and setPkData create a new timer on
     * their next call.
     */
    private void cancelRxTimer() {
        if (mRxTimer != null) {
            mRxTimer.cancel();
            mRxTimer = null;
        }
    }

    /**
     * Also called at the start of startCountPkDownTime so an old countdown never runs beside a new
     * one.
     */
    private void cancelRxTimerPk() {
        if (mCountDownRxTimer != null) {
            mCountDownRxTimer.cancel();
            mCountDownRxTimer = null;
        }
    }


    /**
     * Progress is red's share of the total as a whole percent. Equal scores, including both 0,
     * give 50 and avoid a 0/0 division. Blue 0 with red non-zero gives 100. Otherwise the share is
     * truncated: red 1, blue 2 gives 33; red 30, blue 70 gives 30.
     */
    private void setScheduleData(int type, long redScore, long blueScore) {
        if (pKSeekBar == null) return;
        int progress;
        if (redScore == blueScore) {
            progress = 50;
        } else if (blueScore == 0) {
            progress = 100;
        } else {
            progress = (int) ((redScore * 1.0 / (blueScore + redScore)) * 100);
        }

        pKSeekBar.setProgress(progress);
    }

    /**
     * The panel is made visible first, because loadPkAnimation set it GONE, then grows from zero
     * to full size on both axes together over 1000 ms.
     */
    private void ObjectScaleAnim() {
        clPk.setVisibility(VISIBLE);
        ObjectAnimator oaX = ObjectAnimator.ofFloat(clPk, "scaleX", 0.0f, 1.0f);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(clPk, "scaleY", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(oaX, oaY);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    //播放动画
    public void loadPkAnimation(String redName, String redRoomId, String blueName, String blueRoomId) {
        // The intro view is shown and the panel hidden until the delayed ObjectScaleAnim call in
        // setPkData brings it back.
        mSVGAImageView.setVisibility(VISIBLE);
        clPk.setVisibility(GONE);

        // Parsing of pk.svga from assets is asynchronous. On completion, four dynamic text slots
        // keyed bitmap1 to bitmap4 get the red name, red room ID, blue name and blue room ID; null
        // names become "". Names use size 24 and IDs size 28, in pink for red and light blue for
        // blue.
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                TextPaint textPaint1 = getTextPaint(24, "#ff5fd2");
                TextPaint textPaint2 = getTextPaint(28, "#ff5fd2");
                TextPaint textPaint3 = getTextPaint(24, "#75c3fd");
                TextPaint textPaint4 = getTextPaint(28, "#75c3fd");


                if (TextUtils.isEmpty(redName)) dynamicEntity.setDynamicText("", textPaint1, "bitmap1");
                else dynamicEntity.setDynamicText(redName, textPaint1, "bitmap1");

                dynamicEntity.setDynamicText(redRoomId, textPaint2, "bitmap2");
                dynamicEntity.setDynamicText(blueName == null ? "" : blueName, textPaint3, "bitmap3");
                dynamicEntity.setDynamicText(blueRoomId, textPaint4, "bitmap4");

                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();


            }

            // Nothing is done on a parse error; when called from setPkData, the SVGA view is still
            // hidden by the 3500 ms timer.
            @Override
            public void onError() {

            }
        };
        parser.decodeFromAssets("pk.svga", completion);
    }

    /**
     * Text size is in raw pixels. Color.parseColor throws IllegalArgumentException on a malformed
     * string, and every caller passes a literal hex colour.
     */
    private TextPaint getTextPaint(int textSize, String color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor(color));
        return textPaint;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both timers are cancelled so no countdown callback touches these views after the widget
        // leaves the window.
        super.onDetachedFromWindow();
        cancelRxTimer();
        cancelRxTimerPk();
    }


    public void startCountPkDownTime(long endTime) {
        cancelRxTimerPk();
        mCountDownRxTimer = new RxTimer();
        // The duration includes the 4-second padding from getCurrTeamPkTime, so a round ending in
        // 60 s counts 64 steps.
        int time = getCurrTeamPkTime(endTime);
        mCountDownRxTimer.rxCountdown(time, new RxTimer.IRxActionListener() {

            @Override
            public void action(long second) {
                // Above 1 the remaining seconds are formatted by TeamPkHelper; at 1 or below the
                // fixed settlement text is shown.
                if (second > 1) {
                    tvTime.setText(TeamPkHelper.getPKToTime(second));
                } else {
                    tvTime.setText("结算时间");
                }
            }
        });
    }


    private void initView() {
        // Inflates the layout into this view itself, so all later findViewById calls resolve
        // against the inflated children.
        inflate(getContext(), R.layout.weight_scuffle_layout, this);
        clPk = findViewById(R.id.cl_pk);
        clPk.setOnClickListener(this);
        tvRoomIdRed = findViewById(R.id.tv_room_id_red);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        tvRoomIdBlue = findViewById(R.id.tv_room_id_blue);
        pKSeekBar = findViewById(R.id.pKSeekBar);
        ivHeadRed = findViewById(R.id.iv_head_red);
        ivHeadRed.setOnClickListener(this);
        ivHeadBlue = findViewById(R.id.iv_head_blue);
        ivHeadBlue.setOnClickListener(this);
        tvRedResult = findViewById(R.id.tv_red_result);
        tvBlueResult = findViewById(R.id.tv_blue_result);

        tvReadNum = findViewById(R.id.tv_red_score);
        tvBlueNum = findViewById(R.id.tv_blue_score);
        mSVGAImageView = findViewById(R.id.svga_pk);

        parser = SVGAParser.Companion.shareParser();

        mClRankContent = findViewById(R.id.cl_rank_content);
        // The rank strip starts collapsed at height 0, and the same params object is reused by the
        // expand/collapse animator.
        params = mClRankContent.getLayoutParams();
        params.height = 0;
        mClRankContent.setLayoutParams(params);

        mPkHeadImageRedAdapter = new PkHeadImageAdapter();
        mPkHeadImageBlueAdapter = new PkHeadImageAdapter();
        mPkRankAdapter = new PkRankAdapter();
        initRankContentView();
        // Starts at an even split before any score data arrives; zero padding lets the bar span
        // the full width.
        pKSeekBar.setProgress(50);
        pKSeekBar.setPadding(0,0,0,0);

        // Consuming every touch makes the seek bar display-only, so progress changes only through
        // setScheduleData.
        pKSeekBar.setOnTouchListener((v, event) -> true);
    }

    private void initRankContentView() {
        ivOne = findViewById(R.id.iv_one);
        tvOneName = findViewById(R.id.tv_one_name);
        tvOneNum = findViewById(R.id.tv_one_num);

        ivTwo = findViewById(R.id.iv_two);
        tvTwoName = findViewById(R.id.tv_two_name);
        tvTwoNum = findViewById(R.id.tv_two_num);

        ivThird = findViewById(R.id.iv_third);
        tvThirdName = findViewById(R.id.tv_third_name);
        tvThirdNum = findViewById(R.id.tv_third_num);

        ivOneDefault = findViewById(R.id.iv_one_default);
        ivTwoDefault = findViewById(R.id.iv_two_default);
        ivThirdDefault = findViewById(R.id.iv_third_default);
    }

    /**
     * Fills up to three rank slots. Slots without an entry get the placeholder name, a zero
     * contribution text and the default image in place of the head. Real entries show score_new as
     * a plain string, while placeholders use the spanned text from
     * getScuffleViewContributionNumStr. A list of more than three entries matches none of the
     * branches and leaves the slots as they were.
     */
    private void updateRankContentUI(List<ScuffleUpdateBodyEntity.RankResult> list) {
        // A null or empty list resets all three slots to placeholders and returns early.
        if (list == null || list.size() == 0) {
            tvOneName.setText("虚位以待");
            tvTwoName.setText("虚位以待");
            tvThirdName.setText("虚位以待");

            tvOneNum.setText(getScuffleViewContributionNumStr(0));
            tvTwoNum.setText(getScuffleViewContributionNumStr(0));
            tvThirdNum.setText(getScuffleViewContributionNumStr(0));

            ivOne.setVisibility(GONE);
            ivTwo.setVisibility(GONE);
            ivThird.setVisibility(GONE);


            ivOneDefault.setVisibility(VISIBLE);
            ivTwoDefault.setVisibility(VISIBLE);
            ivThirdDefault.setVisibility(VISIBLE);
            return;
        }
        // One entry: only the first slot gets a loaded head, and its default image is hidden.
        if (list.size() == 1){

            ImageLoader.getInstance().loadCircle(getContext(), list.get(0).headimage,ivOne);
            ivOne.setVisibility(VISIBLE);
            ivTwo.setVisibility(GONE);
            ivThird.setVisibility(GONE);

            ivOneDefault.setVisibility(GONE);
            ivTwoDefault.setVisibility(VISIBLE);
            ivThirdDefault.setVisibility(VISIBLE);

            tvOneName.setText( list.get(0).nickname);
            tvOneNum.setText( list.get(0).score_new);

            tvTwoName.setText("虚位以待");
            tvTwoNum.setText(getScuffleViewContributionNumStr(0));

            tvThirdName.setText("虚位以待");
            tvThirdNum.setText(getScuffleViewContributionNumStr(0));


        } else if (list.size() == 2){
            //显示前二的头像

            ImageLoader.getInstance().loadCircle(getContext(), list.get(0).headimage,ivOne);
            ImageLoader.getInstance().loadCircle(getContext(), list.get(1).headimage,ivTwo);
            ivOne.setVisibility(VISIBLE);
            ivTwo.setVisibility(VISIBLE);
            ivThird.setVisibility(GONE);


            ivOneDefault.setVisibility(GONE);
            ivTwoDefault.setVisibility(GONE);
            ivThirdDefault.setVisibility(VISIBLE);

            tvOneName.setText(list.get(0).nickname);
            tvOneNum.setText( list.get(0).score_new);

            tvTwoName.setText( list.get(1).nickname);
            tvTwoNum.setText( list.get(1).score_new);

            tvThirdName.setText("虚位以待");
            tvThirdNum.setText(getScuffleViewContributionNumStr(0));
        }

        else if (list.size() == 3) {
            //显示前3的头像
            ivOne.setVisibility(VISIBLE);
            ivTwo.setVisibility(VISIBLE);
            ivThird.setVisibility(VISIBLE);


            ivOneDefault.setVisibility(GONE);
            ivTwoDefault.setVisibility(GONE);
            ivThirdDefault.setVisibility(GONE);

            ImageLoader.getInstance().loadCircle(getContext(), list.get(0).headimage,ivOne);
            ImageLoader.getInstance().loadCircle(getContext(), list.get(1).headimage,ivTwo);
            ImageLoader.getInstance().loadCircle(getContext(), list.get(2).headimage,ivThird);

            tvOneName.setText(list.get(0).nickname);
            tvOneNum.setText( list.get(0).score_new);

            tvTwoName.setText( list.get(1).nickname);
            tvTwoNum.setText( list.get(1).score_new);

            tvThirdName.setText( list.get(2).nickname);
            tvThirdNum.setText( list.get(2).score_new);
        }

    }


    @Override
    public void onClick(View v) {
        // The time label and the panel both toggle the rank strip. A head posts the jump-room
        // event with that side's room ID from the last live setPkData.
        if (v.getId() == R.id.tv_time || v.getId() == R.id.cl_pk) {
            showRankContentAnim();
        } else if (v.getId() == R.id.iv_head_red) {
            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, mRedRoomId);
        } else if (v.getId() == R.id.iv_head_blue) {
            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, mBlueRoomId);
        }
    }


    private void showRankContentAnim() {
        // When collapsed, the strip animates from 0 to 56dp and flag becomes true; otherwise it
        // animates from 56dp to 0. Both branches set the same end drawable on the time label.
        if (!flag) {
            startHeight = 0;
            targetHeight = ConvertUtils.dp2px(56);
            flag = true;
            mClRankContent.getMeasuredHeight();
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.ic_smsg_icon), null);
        } else {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.ic_smsg_icon), null);
            flag = false;
            startHeight = ConvertUtils.dp2px(56);
            targetHeight = 0;
        }

        // Each frame's height is written into the shared params and reapplied, so the layout is
        // measured again over the 300 ms run.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                params.height = currentHeight;
                mClRankContent.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    private PkHeadImageAdapter mPkHeadImageRedAdapter;
    private PkHeadImageAdapter mPkHeadImageBlueAdapter;
    private CustomPopWindow mPopWindow;
    private PkRankAdapter mPkRankAdapter;


    /**
     * 公会贡献
     *
     * @param ContributionNum 公会贡献值
     */
    public SpannableString getScuffleViewContributionNumStr(long ContributionNum) {
        String contributionText = UiUtil.getHotConversion2(ContributionNum);
        String string = getResources().getString(R.string.team_contribution, contributionText);
        int indexOf = string.indexOf("：");
        SpannableString spannableString = new SpannableString(string);

        // The true flag makes both span sizes density-independent pixels instead of raw pixels.
        AbsoluteSizeSpan innerSpan = new AbsoluteSizeSpan(7, true);

        AbsoluteSizeSpan wordSpan = new AbsoluteSizeSpan(8, true);
        spannableString.setSpan(innerSpan, 0, indexOf, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (!string.contains("K"))
            spannableString.setSpan(wordSpan, indexOf, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        else
            spannableString.setSpan(wordSpan, indexOf, string.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }
}
