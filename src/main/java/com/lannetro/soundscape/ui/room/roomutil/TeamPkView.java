/*
 * A compound view for a two-team PK round: it inflates one layout holding three display-only
 * progress bars, live score labels, result score labels and a punishment caption. Callers choose
 * the visible bar with updateSeekBarBackground, then pass each status update to updateTeamData or
 * updateTeamDatared. Both of those write the labels and hand the scores to setScheduleData, which
 * positions the bars and, for a finished game, switches to the result labels through showPkResult.
 * hideResultUI and clearPkData both return to the live labels, and only clearPkData also recentres
 * the bars at 50.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;

/**
 * 组件名称: PK抢帽子组件
 */
public class TeamPkView extends ConstraintLayout {
    /**
     * Its progress is the share of the redScore argument of setScheduleData; it is the bar shown
     * when updateSeekBarBackground gets 2.
     */
    private SeekBar pKSeekBar;
    /**
     * Its progress is the blue share; it is the bar shown for any updateSeekBarBackground value
     * other than 1 or 2.
     */
    private SeekBar pKSeekBar2;
    private TextView mTvLiftNumResult;//左边结果的数字
    private TextView mTvRightNumResult;
    /**
     * Live score labels, visible while no result is shown; showResultUI hides them and shows the
     * *NumResult labels instead.
     */
    private TextView mTvLiftNum;
    private TextView mTvRightNum;

    private ImageView mIvPkResultLift;//左边结果
    private ImageView mIvPkResultRight;

    private TextView mPunishTopic;// 惩罚题目
    /**
     * Always set to the same progress as pKSeekBar2; it is the bar shown when
     * updateSeekBarBackground gets 1.
     */
    private SeekBar pKSeekBarnew;

    public TeamPkView(Context context) {
        this(context, null);
    }

    public TeamPkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamPkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_room_team_pk, this);
        mPunishTopic = findViewById(R.id.tv_punish_topic);
        pKSeekBar2 = findViewById(R.id.pKSeekBar2);
        pKSeekBar = findViewById(R.id.pKSeekBar);

        mIvPkResultLift = findViewById(R.id.iv_pk_result_left);
        mIvPkResultRight = findViewById(R.id.iv_pk_result_right);

        mTvLiftNumResult = findViewById(R.id.tv_left_num_result);
        mTvLiftNum = findViewById(R.id.tv_left_num);
        mTvRightNum = findViewById(R.id.tv_right_num);
        mTvRightNumResult = findViewById(R.id.tv_right_num_result);


        pKSeekBarnew = findViewById(R.id.pKSeekBarnew);
        // Starts at 50, the same value setScheduleData uses for equal scores; the padding is
        // cleared so the track is not inset inside the view.
        pKSeekBarnew.setProgress(50);
        pKSeekBarnew.setPadding(0,0,0,0);

        Drawable thumbnew = getResources().getDrawable(R.mipmap.icon_seekbar_thumb_team_pk);
        // Bounds come from the image's own size and are set before the drawable becomes the thumb;
        // each bar loads its own Drawable from the same image.
        thumbnew.setBounds(0,0,thumbnew.getIntrinsicWidth(),thumbnew.getIntrinsicHeight());

        pKSeekBarnew.setThumb(thumbnew);

        // 进度条只用于展示，屏蔽拖动
        pKSeekBarnew.setOnTouchListener((v, event) -> true);

        pKSeekBar.setProgress(50);
        pKSeekBar.setPadding(0,0,0,0);
        Drawable thumb = getResources().getDrawable(R.mipmap.icon_seekbar_thumb_team_pk);
        thumb.setBounds(0,0,thumb.getIntrinsicWidth(),thumb.getIntrinsicHeight());
        pKSeekBar.setThumb(thumb);
        pKSeekBar.setOnTouchListener((v, event) -> true);


        pKSeekBar2.setProgress(50);
        pKSeekBar2.setPadding(0,0,0,0);
        Drawable thumb2 = getResources().getDrawable(R.mipmap.icon_seekbar_thumb_team_pk);
        thumb2.setBounds(0,0,thumb2.getIntrinsicWidth(),thumb2.getIntrinsicHeight());
        pKSeekBar2.setThumb(thumb2);
        pKSeekBar2.setOnTouchListener((v, event) -> true);

    }

    /**
     * Exactly one bar is left visible: 1 shows pKSeekBarnew, 2 shows pKSeekBar, and any other
     * value, including 0 or a negative number, shows pKSeekBar2.
     */
    public void updateSeekBarBackground(int which) {
        if (which == 1) {
            pKSeekBar.setVisibility(GONE);
            pKSeekBar2.setVisibility(GONE);
            pKSeekBarnew.setVisibility(VISIBLE);
        } else if (which == 2) {
            pKSeekBar.setVisibility(VISIBLE);
            pKSeekBarnew.setVisibility(GONE);
            pKSeekBar2.setVisibility(GONE);
        } else {
            pKSeekBarnew.setVisibility(GONE);
            pKSeekBar.setVisibility(GONE);
            pKSeekBar2.setVisibility(VISIBLE);
        }
    }

    // 加载惩罚题目
    public void setPunishTopic(String punishTopic) {

        // The caption is the fixed prefix followed by the argument; with string concatenation, a
        // null argument shows up as the word null.
        mPunishTopic.setText("本次惩罚:" + punishTopic);

    }


    /**
     * 更新PK数据，左边显示 blue 分数，右边显示 red 分数
     *
     * @param data
     */
    public void updateTeamData(GrabHatInfoBodyEntity data, int which) {
        // A null entity leaves every view unchanged. Any status other than 3 hides the result
        // labels first, so an unfinished round always shows the live labels.
        if (data == null) return;
        if (data.getGameStatus() != 3) {
            hideResultUI();
        }
        int matchResult = data.getPkResult();
        // When which is 2, both the strings and the numbers are swapped, so from here on the red
        // side is handled as left/blue and the blue side as right/red.
        boolean isCompetitor = which == 2;
        long redScore = data.getRedScore();
        long blueScore = data.getBlueScore();

        String rightValue = data.getRedScore_new();
        String leftValue = data.getBlueScore_new();
        if (isCompetitor) {
            //竞争者要把左右对换
            String tempStr = leftValue;    //分数值
            leftValue = rightValue;
            rightValue = tempStr;

            long tempLong = redScore;
            redScore = blueScore;
            blueScore = tempLong;
        }
        // Non-empty score strings replace the numeric fields. Parsing stops at the first string
        // that fails: for example, rightValue "12" with leftValue "x" gives redScore 12, while
        // blueScore keeps the numeric field. The labels below still show the raw strings.
        try {
            if (!TextUtils.isEmpty(rightValue)) {
                redScore = Long.parseLong(rightValue);
            }
            if (!TextUtils.isEmpty(leftValue)) {
                blueScore = Long.parseLong(leftValue);
            }
        } catch (NumberFormatException e) {
            Log.e("TeamPkView", "parse score error: " + e.getMessage());
        }
        // Labels show the strings as received, or "0" when they are empty or null; the left labels
        // get leftValue and the right labels get rightValue.
        if (mTvLiftNum != null) mTvLiftNum.setText(TextUtils.isEmpty(leftValue) ? "0" : leftValue);
        if (mTvLiftNumResult != null)
            mTvLiftNumResult.setText(TextUtils.isEmpty(leftValue) ? "0" : leftValue);
        if (mTvRightNum != null) mTvRightNum.setText(TextUtils.isEmpty(rightValue) ? "0" : rightValue);
        if (mTvRightNumResult != null)
            mTvRightNumResult.setText(TextUtils.isEmpty(rightValue) ? "0" : rightValue);

        // pkResult is passed on only when the status is 3. The 0 used otherwise makes showPkResult
        // do nothing, so the results stay hidden.
        int finalMatchResult = data.getGameStatus() == 3 ? matchResult : 0;  //未结束时不展示结果
        setScheduleData(finalMatchResult, redScore, blueScore);

    }

    /**
     * 更新PK数据，左边显示 red 分数，右边显示 blue 分数
     */
    public void updateTeamDatared(GrabHatInfoBodyEntity data, int which) {
        // Same steps as updateTeamData, including the swap when which is 2 and the string parsing.
        // Only the labels differ: the red value goes on the left and the blue value on the right.
        // setScheduleData still gets the same arguments as in updateTeamData.
        if (data == null) return;
        if (data.getGameStatus() != 3) {
            hideResultUI();
        }
        int matchResult = data.getPkResult();
        boolean isCompetitor = which == 2;
        long redScore = data.getRedScore();
        long blueScore = data.getBlueScore();

        String rightValue = data.getRedScore_new();
        String leftValue = data.getBlueScore_new();
        if (isCompetitor) {
            //竞争者要把左右对换
            String tempStr = leftValue;    //分数值
            leftValue = rightValue;
            rightValue = tempStr;

            long tempLong = redScore;
            redScore = blueScore;
            blueScore = tempLong;
        }
        try {
            if (!TextUtils.isEmpty(rightValue)) {
                redScore = Long.parseLong(rightValue);
            }
            if (!TextUtils.isEmpty(leftValue)) {
                blueScore = Long.parseLong(leftValue);
            }
        } catch (NumberFormatException e) {
            Log.e("TeamPkView", "parse score error: " + e.getMessage());
        }
        if (mTvLiftNum != null) mTvLiftNum.setText(TextUtils.isEmpty(rightValue) ? "0" : rightValue);
        if (mTvLiftNumResult != null)
            mTvLiftNumResult.setText(TextUtils.isEmpty(rightValue) ? "0" : rightValue);
        if (mTvRightNum != null) mTvRightNum.setText(TextUtils.isEmpty(leftValue) ? "0" : leftValue);
        if (mTvRightNumResult != null)
            mTvRightNumResult.setText(TextUtils.isEmpty(leftValue) ? "0" : leftValue);

        int finalMatchResult = data.getGameStatus() == 3 ? matchResult : 0;  //未结束时不展示结果
        setScheduleData(finalMatchResult, redScore, blueScore);

    }

    /**
     * 进度条比例数据，比例限制在 15~85 之间。
     */
    private void setScheduleData(int matchResult, long redScore, long blueScore) {
        // Both bar groups are filled from the same two scores. Equal scores, including 0 and 0,
        // give 50 and avoid dividing by zero. A zero score gives its own side 15 and the other
        // side 85. Otherwise the share is truncated to an int and clamped to 15–85. Examples: red
        // 30 and blue 70 give 30 here and 70 below; red 1 and blue 2 give 33 and 66; red 5 and
        // blue 95 give 15 and 85.
        if (pKSeekBar == null) return;
        int generalNum;

        // pKSeekBar：显示 red 的比例
        if (redScore == blueScore) {
            generalNum = 50;
        } else if (redScore == 0) {
            generalNum = 15;
        } else if (blueScore == 0) {
            generalNum = 85;
        } else {
            generalNum = (int) ((double) redScore * 1 / (redScore + blueScore) * 100);
            if (generalNum <= 15) {
                generalNum = 15;
            } else if (generalNum >= 85) {
                generalNum = 85;
            }
        }
        pKSeekBar.setProgress(generalNum);
        // This runs before pKSeekBar2 and pKSeekBarnew get their new value. So showResultUI's
        // 20–80 narrowing applies to the new red share on pKSeekBar, but to the old progress of
        // the other two bars, which the code below then overwrites.
        showPkResult(matchResult);

        // pKSeekBar2 和 pKSeekBarnew：显示 blue 的比例
        if (pKSeekBar == null) return;

        if (redScore == blueScore) {
            generalNum = 50;
        } else if (blueScore == 0) {
            generalNum = 15;
        } else if (redScore == 0) {
            generalNum = 85;
        } else {
            generalNum = (int) ((double) blueScore * 1 / (redScore + blueScore) * 100);
            if (generalNum <= 15) {
                generalNum = 15;
            } else if (generalNum >= 85) {
                generalNum = 85;
            }
        }
        pKSeekBar2.setProgress(generalNum);
        pKSeekBarnew.setProgress(generalNum);
    }

    /**
     * 清零显示
     */
    public void clearPkData() {
        // Unlike hideResultUI, this also resets the live labels to 0 and recentres all three bars
        // at 50; it does not change which bar is visible.
        if (mTvLiftNum != null) {
            mTvLiftNum.setText("0");
            mTvLiftNum.setVisibility(View.VISIBLE);
        }
        if (mTvRightNum != null) {
            mTvRightNum.setText("0");
            mTvRightNum.setVisibility(View.VISIBLE);
        }
        if (mTvLiftNumResult != null) {
            mTvLiftNumResult.setText("0");
            mTvLiftNumResult.setVisibility(View.GONE);
        }
        if (mTvRightNumResult != null) {
            mTvRightNumResult.setText("0");
            mTvRightNumResult.setVisibility(View.GONE);
        }
        if (pKSeekBar != null) {
            pKSeekBar.setProgress(50);
        }
        if (pKSeekBar2 != null) {
            pKSeekBar2.setProgress(50);
        }
        if (pKSeekBarnew != null) {
            pKSeekBarnew.setProgress(50);
        }
    }

    /**
     * Values 1 and 2 both switch to the result view. Any other value, including the 0 passed for
     * unfinished games, changes nothing and does not hide a result already shown.
     */
    public void showPkResult(int matchResult) {
        if (matchResult == 2) {
            showResultUI();
        } else if (matchResult == 1) {
            showResultUI();
        }
    }

    /**
     * Resets the result labels to 0, hides them and shows the live labels; the bar progress is
     * left unchanged.
     */
    public void hideResultUI() {
        //恢复值的时候，全部隐藏数字 显示动态值
        if (mTvLiftNumResult != null) {
            mTvLiftNumResult.setText("0");
            mTvLiftNumResult.setVisibility(View.GONE);
        }
        if (mTvRightNumResult != null) {
            mTvRightNumResult.setText("0");
            mTvRightNumResult.setVisibility(View.GONE);
        }
        if (mTvLiftNum != null) {
            mTvLiftNum.setVisibility(View.VISIBLE);
        }
        if (mTvRightNum != null) {
            mTvRightNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The result labels are used without null checks, so initView must already have found them.
     * Each bar's current progress is then narrowed to 20–80; for example, 15 becomes 20 and 85
     * becomes 80.
     */
    private void showResultUI() {
        mTvRightNumResult.setVisibility(VISIBLE);
        mTvLiftNumResult.setVisibility(VISIBLE);
        mTvLiftNum.setVisibility(GONE);
        mTvRightNum.setVisibility(GONE);
        if (pKSeekBar != null) {
            int integer = pKSeekBar.getProgress();
            if (integer <= 20) {
                integer = 20;
            } else if (integer >= 80) {
                integer = 80;
            }
            pKSeekBar.setProgress(integer);
        }
        if (pKSeekBar2 != null) {
            int integer = pKSeekBar2.getProgress();
            if (integer <= 20) {
                integer = 20;
            } else if (integer >= 80) {
                integer = 80;
            }
            pKSeekBar2.setProgress(integer);
        }
        if (pKSeekBarnew != null) {
            int integer = pKSeekBarnew.getProgress();
            if (integer <= 20) {
                integer = 20;
            } else if (integer >= 80) {
                integer = 80;
            }
            pKSeekBarnew.setProgress(integer);
        }
    }
}
