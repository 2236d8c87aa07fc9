/*
 * Maps a heart-match room's grab-hat state onto display resources and builds a shareable result
 * image. The lookup methods read one side's hat grade and sub-level from a GrabHatInfoBodyEntity.
 * They turn these into mipmap ids, SVGA asset names, color ints, level text or rounded
 * GradientDrawable backgrounds, and return -1, an empty string or null when nothing applies.
 * setUpPrice and setDownPrice store one on-mic user's uid and hot price in static fields, and the
 * price getters read those fields, so the setters must run first or the getters report only the
 * defaults. drawFlagsToBitmap loads both avatars with Glide and, once both arrive, one of four
 * drawUser2Bitmap layouts paints them with nicknames, the date and the room id, then saveBitmap
 * inserts the result into the media store.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.HeartResultEntity;
import com.lannetro.soundscape.data.entity.MicEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.utils.FileUtils;
import com.lannetro.soundscape.utils.TimeUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 这里不要做太复杂的逻辑处理，主要用来放一下单一的工具方法
 */
public class LiveRoomGrabHatHelper {

    //记录左侧抢到帽子最多的人uid,默认下-100
    public static String leftHotUid = "-100";
    //记录右侧抢到帽子最多的人uid
    public static String rightHotUid = "-100";

    //记录左侧的抢帽子的总价格
    private static long upHotPrice = 0l;
    //记录右侧的抢帽子的总价格
    private static long downHotPrice = 0l;

    /**
     * 获取心动拉手帽子女生
     *
     * @return -1 表示无帽子
     */
    public static int getHeartManHat(GrabHatInfoBodyEntity grabInfo) {
        // A null entity and any grade outside 1 to 6 both end in -1, so one check for -1 covers
        // both missing data and unknown grades.
        if (grabInfo == null) return -1;
        // Only the down side's grade is consulted; its sub-level from getDownMaxHatLevel plays no
        // part in choosing the image.
        int maxHatLevel = grabInfo.getDownMaxHatGrade();
        int resId = -1;
        if (maxHatLevel == 1) {
            resId = R.mipmap.heart_hat_woman_lv_1;
        } else if (maxHatLevel == 2) {
            resId = R.mipmap.heart_hat_woman_lv_2;
        } else if (maxHatLevel == 3) {
            resId = R.mipmap.heart_hat_woman_lv_3;
        } else if (maxHatLevel == 4) {
            resId = R.mipmap.heart_hat_woman_lv_4;
        } else if (maxHatLevel == 5) {
            resId = R.mipmap.heart_hat_woman_lv_5;
        } else if (maxHatLevel == 6) {
            resId = R.mipmap.heart_hat_woman_lv_6;
        }
        return resId;
    }

    /**
     * 获取心动拉手帽子女生
     *
     * @return -1 表示无帽子
     */
    public static int getHeartManPngHat(GrabHatInfoBodyEntity grabInfo) {
        // Same mapping as getHeartManHat: it reads the down grade and yields the same six images
        // for the same inputs, so the two stay interchangeable only while both chains are edited
        // together.
        if (grabInfo == null) return -1;
        int maxHatLevel = grabInfo.getDownMaxHatGrade();
        int resId = -1;
        if (maxHatLevel == 1) {
            resId = R.mipmap.heart_hat_woman_lv_1;
        } else if (maxHatLevel == 2) {
            resId = R.mipmap.heart_hat_woman_lv_2;
        } else if (maxHatLevel == 3) {
            resId = R.mipmap.heart_hat_woman_lv_3;
        } else if (maxHatLevel == 4) {
            resId = R.mipmap.heart_hat_woman_lv_4;
        } else if (maxHatLevel == 5) {
            resId = R.mipmap.heart_hat_woman_lv_5;
        } else if (maxHatLevel == 6) {
            resId = R.mipmap.heart_hat_woman_lv_6;
        }
        return resId;
    }

    /**
     * 获取心动拉手帽子女生
     *
     * @return 空字符串表示无帽子
     */
    public static String getHeartManSVGA(GrabHatInfoBodyEntity grabInfo) {
        // Only the top two grades have an animation. Grades 5 and 6 give an SVGA asset name, and
        // every other grade or a null entity gives an empty string, so callers check for emptiness
        // before loading.
        if (grabInfo == null) return "";
        int maxHatLevel = grabInfo.getDownMaxHatGrade();
        String resId = "";
        if (maxHatLevel == 5) {
            resId = "heart_hat_man_lv_5.svga";
        } else if (maxHatLevel == 6) {
            resId = "heart_hat_man_lv_6.svga";
        }
        return resId;
    }

    /**
     * 获取心动拉手帽子男生
     *
     * @return -1 表示无帽子
     */
    public static int getHeartWomanHat(GrabHatInfoBodyEntity grabInfo) {
        // Mirror of getHeartManHat for the up side: getUpMaxHatGrade drives the choice, grades 1
        // to 6 map to the man-series mipmaps, and anything else or a null entity gives -1.
        if (grabInfo == null) return -1;
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        int resId = -1;
        if (maxHatLevel == 1) {
            resId = R.mipmap.heart_hat_man_lv_1;
        } else if (maxHatLevel == 2) {
            resId = R.mipmap.heart_hat_man_lv_2;
        } else if (maxHatLevel == 3) {
            resId = R.mipmap.heart_hat_man_lv_3;
        } else if (maxHatLevel == 4) {
            resId = R.mipmap.heart_hat_man_lv_4;
        } else if (maxHatLevel == 5) {
            resId = R.mipmap.heart_hat_man_lv_5;
        } else if (maxHatLevel == 6) {
            resId = R.mipmap.heart_hat_man_lv_6;
        }

        return resId;
    }

    /**
     * 获取心动拉手帽子男生
     *
     * @return -1 表示无帽子
     */
    public static int getHeartWomanPngHat(GrabHatInfoBodyEntity grabInfo) {
        // Same mapping as getHeartWomanHat; both read the up grade and return identical ids for
        // every input.
        if (grabInfo == null) return -1;
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        int resId = -1;
        if (maxHatLevel == 1) {
            resId = R.mipmap.heart_hat_man_lv_1;
        } else if (maxHatLevel == 2) {
            resId = R.mipmap.heart_hat_man_lv_2;
        } else if (maxHatLevel == 3) {
            resId = R.mipmap.heart_hat_man_lv_3;
        } else if (maxHatLevel == 4) {
            resId = R.mipmap.heart_hat_man_lv_4;
        } else if (maxHatLevel == 5) {
            resId = R.mipmap.heart_hat_man_lv_5;
        } else if (maxHatLevel == 6) {
            resId = R.mipmap.heart_hat_man_lv_6;
        }

        return resId;
    }

    /**
     * 获取心动拉手帽子男生
     *
     * @return 空字符串表示无帽子
     */
    public static String getHeartWomanSVGA(GrabHatInfoBodyEntity grabInfo) {
        // As in getHeartManSVGA, only grades 5 and 6 produce an asset name; this one reads the up
        // grade and returns the woman-series file names.
        if (grabInfo == null) return "";
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        String resId = "";
        if (maxHatLevel == 5) {
            resId = "heart_hat_woman_lv_5.svga";
        } else if (maxHatLevel == 6) {
            resId = "heart_hat_woman_lv_6.svga";
        }

        return resId;
    }

    /**
     * 获取心动拉手帽子等级背景颜色
     *
     * @return -1 表示无帽子
     */
    public static int getHeartManHatLevelColor(GrabHatInfoBodyEntity grabInfo) {
        // Grade alone picks the color, from 1 to 11, and anything else or a null entity returns
        // -1. The int returned is an already parsed ARGB color, not a resource id, even though the
        // variable is called resId.
        if (grabInfo == null) return -1;
        int maxHatLevel = grabInfo.getDownMaxHatGrade();
        int resId = -1;
        // Grades 6, 7 and 8 reuse the colors of grades 3, 4 and 5, so changing one of those colors
        // means changing its twin as well if they are to stay matched.
        if (maxHatLevel == 1) {
            //17957f
            resId = Color.parseColor("#17957f");
        } else if (maxHatLevel == 2) {
            //652a07
            resId = Color.parseColor("#652a07");
        } else if (maxHatLevel == 3) {
            //146b7b
            resId = Color.parseColor("#146b7b");
        } else if (maxHatLevel == 4) {
            //052d88
            resId = Color.parseColor("#052d88");
        } else if (maxHatLevel == 5) {
            //350773
            resId = Color.parseColor("#350773");
        } else if (maxHatLevel == 6) {
            //146b7b
            resId = Color.parseColor("#146b7b");
        } else if (maxHatLevel == 7) {
            //052d88
            resId = Color.parseColor("#052d88");
        } else if (maxHatLevel == 8) {
            //350773
            resId = Color.parseColor("#350773");
        } else if (maxHatLevel == 9) {
            //582a02
            resId = Color.parseColor("#582a02");
        } else if (maxHatLevel == 10) {
            //3e3948
            resId = Color.parseColor("#3e3948");
        } else if (maxHatLevel == 11) {
            //774d12
            resId = Color.parseColor("#774d12");
        }
        return resId;
    }

    /**
     * 生成背景
     */
    public static GradientDrawable getHeartManBackground(GrabHatInfoBodyEntity grabInfo) {
        // Returns null only for a null entity. Every other call builds and returns a new drawable,
        // so callers never share drawable state and may mutate the result freely.
        if (grabInfo == null) return null;
        // Grade picks the fill color from 1 to 11, and the sub-level read below picks one of three
        // stroke colors within that grade. A grade outside 1 to 11 falls through every branch,
        // leaving the drawable with only its rectangle shape and corner radius and no fill or
        // stroke.
        int maxHatLevel = grabInfo.getDownMaxHatGrade();
        int maxHatType = grabInfo.getDownMaxHatLevel();
        GradientDrawable drawable = new GradientDrawable();
        //矩形
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置带圆角的矩形
        drawable.setCornerRadius(ConvertUtils.dp2px(5));
        //设置颜色
        if (maxHatLevel == 1) {
            //#329B3D
            drawable.setColor(Color.parseColor("#329B3D"));
            //LV1-1~3：#FFFFFF
//            LV1-4~6：#CC77FF83
//            LV1-7~10：#CC1FDD00
            if (maxHatType > 0 && maxHatType < 4) {
                // dp2px converts with the device density, so at 3 pixels per dp the border is 3
                // pixels wide and the corner radius 15 pixels. Sub-levels 1 to 3 always get a
                // plain white border.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                // Sub-levels 4 to 6 get the middle color. For grade 1 with sub-level 5 the fill is
                // #329B3D and the stroke #CC77FF83, an ARGB value whose CC alpha makes the border
                // partly transparent.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC77FF83"));
            } else {
                // The else branch catches 7 and above but also 0 and negative sub-levels, so a
                // sub-level of 0 draws the last and strongest border color rather than the white
                // one.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC1FDD00"));
            }
        } else if (maxHatLevel == 2) {
            //#4FCCFF
            drawable.setColor(Color.parseColor("#4FCCFF"));
//            LV2-1~3：#FFFFFF
//            LV2-4~6：#CCB5E8FF
//            LV2-7~10：#CC00B3FF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCB5E8FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC00B3FF"));
            }

        } else if (maxHatLevel == 3) {
            //#FFA320
            drawable.setColor(Color.parseColor("#FFA320"));
//            LV3-1~3：#FFFFFF
//            LV3-4~6：#CCFFDBA8
//            LV3-7~10：#CCFF6600
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFDBA8"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF6600"));
            }

        } else if (maxHatLevel == 4) {
            //#5763FF
            drawable.setColor(Color.parseColor("#5763FF"));
//            LV4-1~3：#FFFFFF
//            LV4-4~6：#CCA0A5FF
//            LV4-7~10：#CC000DFF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCA0A5FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC000DFF"));
            }

        } else if (maxHatLevel == 5) {
            //#223ADF
            drawable.setColor(Color.parseColor("#223ADF"));
//            LV5-1~3：#FFFFFF
//            LV5-4~6：#CC8B9BFF
//            LV5-7~10：#CC000859
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC8B9BFF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC000859"));
            }

        } else if (maxHatLevel == 6) {
            //#6896FF
            drawable.setColor(Color.parseColor("#6896FF"));
//            LV6-1~3：#FFFFFF
//            LV6-4~6：#CCB1C9FF
//            LV6-7~10：#CC004EFF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCB1C9FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC004EFF"));
            }

        } else if (maxHatLevel == 7) {
            //#5232F4
            drawable.setColor(Color.parseColor("#5232F4"));
//            LV7-1~3：#FFFFFF
//            LV7-4~6：#CCAA97FF
//            LV7-7~10：#CC2700D3
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCAA97FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC2700D3"));
            }

        } else if (maxHatLevel == 8) {
            //#6100D8
            drawable.setColor(Color.parseColor("#6100D8"));
//            LV8-1~3：#FFFFFF
//            LV8-4~6：#CCC086FF
//            LV8-7~10：#CC1E003E
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCC086FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC1E003E"));
            }


        } else if (maxHatLevel == 9) {
            //#00C7F2
            drawable.setColor(Color.parseColor("#00C7F2"));
//            LV9-1~3：#FFFFFF
//            LV9-4~6：#CC83E8FF
//            LV9-7~10：#CC0083A0
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC83E8FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC0083A0"));
            }


        } else if (maxHatLevel == 10) {
            //#0051DC
            drawable.setColor(Color.parseColor("#0051DC"));
//            LV10-1~3：#FFFFFF
//            LV10-4~6：#CC5FA0FF
//            LV10-7~10：#CC002763
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC5FA0FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC002763"));
            }

        } else if (maxHatLevel == 11) {
            //#0020E2
            drawable.setColor(Color.parseColor("#0020E2"));
//            LV11-1~3：#FFFFFF
//            LV11-4~6：#CC7A8CFF
//            LV11-7~10：#CC000a6e
            if (maxHatType > 0 && maxHatType < 4) {
                // Grade 11 is the last grade handled; its lowercase hex in the last band is parsed
                // by Color.parseColor the same way as the uppercase values.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC7A8CFF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC000a6e"));
            }

        }
        return drawable;
    }

    /**
     * 获取心动拉手帽子等级背景颜色
     *
     * @return -1 表示无帽子
     */
    public static int getHeartWomanHatLevelColor(GrabHatInfoBodyEntity grabInfo) {
        // Up-side counterpart of getHeartManHatLevelColor, reading getUpMaxHatGrade. Only grades 1
        // and 2 differ between the two tables; grades 3 to 11 give the same colors on both sides.
        if (grabInfo == null) return -1;
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        int resId = -1;
        if (maxHatLevel == 1) {
            resId = Color.parseColor("#6e1127");
        } else if (maxHatLevel == 2) {
            resId = Color.parseColor("#6b0955");
        } else if (maxHatLevel == 3) {
            resId = Color.parseColor("#146b7b");
        } else if (maxHatLevel == 4) {
            resId = Color.parseColor("#052d88");
        } else if (maxHatLevel == 5) {
            resId = Color.parseColor("#350773");
        } else if (maxHatLevel == 6) {
            resId = Color.parseColor("#146b7b");
        } else if (maxHatLevel == 7) {
            resId = Color.parseColor("#052d88");
        } else if (maxHatLevel == 8) {
            resId = Color.parseColor("#350773");
        } else if (maxHatLevel == 9) {
            resId = Color.parseColor("#582a02");
        } else if (maxHatLevel == 10) {
            resId = Color.parseColor("#3e3948");
        } else if (maxHatLevel == 11) {
            resId = Color.parseColor("#774d12");
        }
        return resId;
    }

    /**
     * 获取心动拉手帽子等级文字，如 LV1-2
     *
     * @return null 表示无帽子
     */
    public static String getHeartWomanHatLevel(GrabHatInfoBodyEntity grabInfo) {
        // A null entity gives null, the same value as a missing grade or sub-level, so callers
        // need only the null check.
        if (grabInfo == null) return null;
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        int hatType = grabInfo.getUpMaxHatLevel();
        String text = null;
        // The label needs both a positive grade and a positive sub-level: grade 3 with sub-level 7
        // gives "LV3-7", while grade 3 with sub-level 0 gives null rather than a partial label.
        if (maxHatLevel > 0 && hatType > 0) {
            // %s on an int prints its plain decimal form with no padding, so grade 11 with
            // sub-level 10 becomes "LV11-10".
            text = String.format("LV%s-%s", maxHatLevel, hatType);
        }
        return text;
    }

    /**
     * 生成背景
     */
    public static GradientDrawable getHeartWomanBackground(GrabHatInfoBodyEntity grabInfo) {
        // Up-side counterpart of getHeartManBackground: same rectangle, 5dp radius, 1dp stroke and
        // three sub-level bands, with fill and band colors taken from the up side's table and read
        // from getUpMaxHatGrade and getUpMaxHatLevel.
        if (grabInfo == null) return null;
        int maxHatLevel = grabInfo.getUpMaxHatGrade();
        int maxHatType = grabInfo.getUpMaxHatLevel();
        GradientDrawable drawable = new GradientDrawable();
        //矩形
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置带圆角的矩形
        drawable.setCornerRadius(ConvertUtils.dp2px(5));
        //设置颜色
        if (maxHatLevel == 1) {
            //#FF7CD4
            drawable.setColor(Color.parseColor("#FF7CD4"));

//            LV1-1~3：#FFFFFF
//            LV1-4~6：#CCFFBFE9
//            LV1-7~10：#CCFF34BC
            if (maxHatType > 0 && maxHatType < 4) {
                // As on the down side, sub-levels 1 to 3 get a white border, 4 to 6 the middle
                // color, and 0, negatives and 7 and above fall into the else branch.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFBFE9"));
            } else {
                // For grade 1 with sub-level 8 the fill is #FF7CD4 and the stroke #CCFF34BC.
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF34BC"));
            }

        } else if (maxHatLevel == 2) {
            //#FF9DC9
            drawable.setColor(Color.parseColor("#FF9DC9"));
//            LV2-1~3：#FFFFFF
//            LV2-4~6：#CCFFC5DE
//            LV2-7~10：#CCFF2A89
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFC5DE"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF2A89"));
            }

        } else if (maxHatLevel == 3) {
            //#32B5FC
            drawable.setColor(Color.parseColor("#32B5FC"));
//            LV3-1~3：#FFFFFF
//            LV3-4~6：#CCA4DEFF
//            LV3-7~10：#CC006CFF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCA4DEFF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC006CFF"));
            }

        } else if (maxHatLevel == 4) {
            //#FFA4E6
            drawable.setColor(Color.parseColor("#FFA4E6"));
//            LV4-1~3：#FFFFFF
//            LV4-4~6：#CCFF6FE0
//            LV4-7~10：#CCFF00B4
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF6FE0"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF00B4"));
            }

        } else if (maxHatLevel == 5) {
            //#FF71F0
            drawable.setColor(Color.parseColor("#FF71F0"));
//            LV5-1~3：#FFFFFF
//            LV5-4~6：#CCFFBEFB
//            LV5-7~10：#CCFF00EF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFBEFB"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF00EF"));
            }

        } else if (maxHatLevel == 6) {
            //#DD0099
            drawable.setColor(Color.parseColor("#DD0099"));
//            LV6-1~3：#FFFFFF
//            LV6-4~6：#CCFF8FDE
//            LV6-7~10：#CC8C0062
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF8FDE"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CC8C0062"));
            }

        } else if (maxHatLevel == 7) {
            //#FF21AE
            drawable.setColor(Color.parseColor("#FF21AE"));
//            LV7-1~3：#FFFFFF
//            LV7-4~6：#CCFFA8E2
//            LV7-7~10：#CCB1006F
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFA8E2"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCB1006F"));
            }

        } else if (maxHatLevel == 8) {
            //#FD6DCE
            drawable.setColor(Color.parseColor("#FD6DCE"));
//            LV8-1~3：#FFFFFF
//            LV8-4~6：#CCFFBDEB
//            LV8-7~10：#CCFF0083
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFFBDEB"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF0083"));
            }

        } else if (maxHatLevel == 9) {
            //#FF4986
            drawable.setColor(Color.parseColor("#FF4986"));
//            LV9-1~3：#FFFFFF
//            LV9-4~6：#CCFF8CB3
//            LV9-7~10：#CCFF0056
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF8CB3"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF0056"));
            }

        } else if (maxHatLevel == 10) {
            //#CC0080
            drawable.setColor(Color.parseColor("#CC0080"));
//            LV10-1~3：#FFFFFF
//            LV10-4~6：#CCFF7ECF
//            LV10-7~10：#CCFF1D97
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF7ECF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCFF1D97"));
            }

        } else if (maxHatLevel == 11) {
            //#990FA1
            drawable.setColor(Color.parseColor("#990FA1"));
//            LV11-1~3：#FFFFFF
//            LV11-4~6：#CCEF60FF
//            LV11-7~10：#CCF400FF
            if (maxHatType > 0 && maxHatType < 4) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#FFFFFF"));
            } else if (maxHatType >= 4 && maxHatType < 7) {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCEF60FF"));
            } else {
                drawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#CCF400FF"));
            }

        }
        return drawable;
    }


    //按麦位序号（1~8）取对应麦位数据
    public static MicEntity getMicBean(HeartResultEntity entity, int position) {
        // Positions are 1-based and map to getMic1 through getMic8. Position 0, 9 or any other
        // value returns null just as a null entity does, so the result alone cannot tell the two
        // cases apart.
        if (entity == null) return null;
        MicEntity bean = null;
        if (position == 1) {
            bean = entity.getMic1();
        } else if (position == 2) {
            bean = entity.getMic2();
        } else if (position == 3) {
            bean = entity.getMic3();
        } else if (position == 4) {
            bean = entity.getMic4();
        } else if (position == 5) {
            bean = entity.getMic5();
        } else if (position == 6) {
            bean = entity.getMic6();
        } else if (position == 7) {
            bean = entity.getMic7();
        } else if (position == 8) {
            bean = entity.getMic8();
        }
        return bean;
    }

    public static void setUpPrice(String uid, List<OnlineMicEntity> OnlineMicEntityList) {
        // The list's size is read before any check, so it must not be null. An empty list, or one
        // without the uid, leaves both static fields holding whatever an earlier call stored,
        // since nothing here resets them.
        for (int i = 0; i < OnlineMicEntityList.size(); i++) {
            OnlineMicEntity onlineMicEntity = OnlineMicEntityList.get(i);
            // TextUtils.equals treats two nulls as equal, so a null uid matches an entry whose uid
            // is also null. Each match overwrites the fields, so with duplicate uids the last
            // entry in the list wins.
            if (TextUtils.equals(uid, onlineMicEntity.getUid())) {
                //这里开始处理 流程 左侧头像 显示价格
                upHotPrice = onlineMicEntity.getHotprice();
                // The stored uid is the entry's uid, which equals the argument after a match;
                // before any match leftHotUid keeps its "-100" default.
                leftHotUid = onlineMicEntity.getUid();
            }
        }
    }

    public static void setDownPrice(String uid, List<OnlineMicEntity> OnlineMicEntityList) {
        // Same scan as setUpPrice, with the same null-list precondition and last-match-wins rule,
        // but it fills downHotPrice and rightHotUid, which getRightHotPrice and other readers of
        // rightHotUid see.
        for (int i = 0; i < OnlineMicEntityList.size(); i++) {
            OnlineMicEntity onlineMicEntity = OnlineMicEntityList.get(i);
            if (TextUtils.equals(uid, onlineMicEntity.getUid())) {
                //这里开始处理 流程 右侧头像 显示价格
                downHotPrice = onlineMicEntity.getHotprice();
                rightHotUid = onlineMicEntity.getUid();
            }

        }
    }

    /**
     * 获取左侧头像应该显示的价格数字
     */
    public static long getLeftHotPrice() {
        // Returns the hot price from the last matching setUpPrice call, or 0 if none has matched
        // yet; only setUpPrice writes this field.
        return upHotPrice;
    }

    /**
     * 获取右侧头像应该显示的价格数字
     */
    public static long getRightHotPrice() {
        // Returns the hot price from the last matching setDownPrice call, or 0 if none has matched
        // yet; only setDownPrice writes this field.
        return downHotPrice;
    }

    /**
     * 将头像和底图叠加
     */
    public static void drawFlagsToBitmap(Context mContext, GrabHatInfoBodyEntity mHeartResultEntity) {
        // getSvgaLevel dereferences the entity at once, so a null entity throws here and is caught
        // and logged below, and nothing is loaded or drawn.
        try {
            // One-element arrays let the two anonymous targets share the loaded avatars, because
            // locals captured by inner classes must be effectively final while the slots still
            // need to be filled later.
            final Bitmap[] upBitmap = {null};
            final Bitmap[] downBitmap = {null};
            // svgaLevel is read once and picks both the layout method and its background: 1 to 4
            // map to drawUser2Bitmap1 to 4 with bg_heart_result_1 to 4. Any other level still
            // loads both avatars but never draws or saves an image.
            final int svgaLevel = mHeartResultEntity.getSvgaLevel();
            // Glide circle-crops the up-side avatar before it reaches the layout code, so the draw
            // methods only scale and position it.
            Glide.with(mContext).asBitmap().load(mHeartResultEntity.getUpMaxHeadImage()).apply(RequestOptions.circleCropTransform()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    upBitmap[0] = bitmap;
                    // Whichever load finishes second finds the other slot filled and does the
                    // drawing; the first one only stores its bitmap. Without this check the layout
                    // would run while one avatar is still null and fail when reading its width.
                    if (downBitmap[0] != null) {
                        if (svgaLevel == 1) {
                            drawUser2Bitmap1(mContext, R.mipmap.bg_heart_result_1, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 2) {
                            drawUser2Bitmap2(mContext, R.mipmap.bg_heart_result_2, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 3) {
                            drawUser2Bitmap3(mContext, R.mipmap.bg_heart_result_3, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 4) {
                            drawUser2Bitmap4(mContext, R.mipmap.bg_heart_result_4, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        }
                    }
                }
            });

            // Down-side avatar load. Its callback mirrors the one above with the two slots
            // swapped, so the order in which the requests complete does not matter.
            Glide.with(mContext).asBitmap().load(mHeartResultEntity.getDownMaxHeadImage()).apply(RequestOptions.circleCropTransform()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    downBitmap[0] = bitmap;
                    if (upBitmap[0] != null) {
                        if (svgaLevel == 1) {
                            drawUser2Bitmap1(mContext, R.mipmap.bg_heart_result_1, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 2) {
                            drawUser2Bitmap2(mContext, R.mipmap.bg_heart_result_2, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 3) {
                            drawUser2Bitmap3(mContext, R.mipmap.bg_heart_result_3, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        } else if (svgaLevel == 4) {
                            drawUser2Bitmap4(mContext, R.mipmap.bg_heart_result_4, upBitmap[0], downBitmap[0], mHeartResultEntity);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // The failure is logged and swallowed, so the caller gets no signal that no image was
            // produced.
            LogUtils.e("drawFlagsToBitmap : " + e.getLocalizedMessage());
        }
    }

    //合并头像
    private static void drawUser2Bitmap1(Context context, int resId, Bitmap headImgUp, Bitmap headImgDown, GrabHatInfoBodyEntity bean) {
        // Bitmaps decoded from resources are immutable by default and a Canvas needs a mutable
        // bitmap, so the background is copied into a mutable ARGB_8888 bitmap. That copy becomes
        // both the drawing surface and the saved result.
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bgBitmap);
        // 消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画背景图
        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth(), bgBitmap.getHeight(), null);

        // 画头像
        int w = 140;
        Matrix matrix = new Matrix();
        // Avatars are scaled to a fixed 140-pixel width: the factor is 140 divided by the loaded
        // width and is applied to both axes, so a 280-pixel avatar scales by 0.5 and keeps its
        // square shape.
        float scale2 = (float) w / headImgDown.getWidth();
        matrix.postScale(scale2, scale2);
        // The down avatar sits left of center, its right edge dp2px(10) from the middle and its
        // top at a third of the height plus 10dp. With a 750-pixel-wide background at 3 pixels per
        // dp, x is 375 - 140 - 30 = 205. getWidth() / 2 is integer division, so an odd width
        // rounds down.
        matrix.postTranslate(bgBitmap.getWidth() / 2 - w - ConvertUtils.dp2px(10), bgBitmap.getHeight() / 3 + ConvertUtils.dp2px(10));
        canvas.drawBitmap(headImgDown, matrix, null);

        // 画头像
        matrix = new Matrix();
        scale2 = (float) w / headImgUp.getWidth();
        matrix.postScale(scale2, scale2);
        // The up avatar mirrors it on the right, its left edge dp2px(10) past the middle, 405 in
        // the same example, leaving a 20dp gap between the two.
        matrix.postTranslate(bgBitmap.getWidth() / 2 + ConvertUtils.dp2px(10), bgBitmap.getHeight() / 3 + ConvertUtils.dp2px(10));
        canvas.drawBitmap(headImgUp, matrix, null);

        Paint mPaint = new Paint();
        // Nickname text is 8sp converted to pixels, so it follows the user's font scale, while the
        // footer below uses fixed pixel sizes of 34 and 30.
        int textSize = ConvertUtils.sp2px(8);
        mPaint.setTextSize(textSize);
        mPaint.setColor(context.getResources().getColor(R.color.room_color_333333));
        mPaint.setAntiAlias(true);

        // Only this layout shortens nicknames: longer than five chars becomes the first five plus
        // an ellipsis. The setter writes the shortened name back into the entity, so the caller's
        // object keeps it afterwards.
        if (bean.getSvgaLevel() == 1 && bean.getUpMaxNickname().length() > 5) {
            bean.setUpMaxNickname(bean.getUpMaxNickname().substring(0, 5) + "…");
        }

        if (bean.getSvgaLevel() == 1 && bean.getDownMaxNickname().length() > 5) {
            bean.setDownMaxNickname(bean.getDownMaxNickname().substring(0, 5) + "…");
        }

        float textWidth = mPaint.measureText(bean.getUpMaxNickname());
        float leftTextWidth = mPaint.measureText(bean.getDownMaxNickname());
        // After reassignment these variables hold x positions, not widths. Each name is centered
        // under its avatar: the down avatar's center is W/2 - dp2px(10) - 70, 70 being half of
        // 140, minus half the text width. In the example that center is 275, so a 60-pixel name
        // starts at 245.
        leftTextWidth = (float) (bgBitmap.getWidth() / 2 - leftTextWidth / 2.0f - ConvertUtils.dp2px(10) - 70);
        // The up name is centered on W/2 + dp2px(10) + 70, which is 475 in the example, the middle
        // of the up avatar spanning 405 to 545.
        textWidth = (float) (bgBitmap.getWidth() / 2 - textWidth / 2.0f + ConvertUtils.dp2px(10) + 70);
        // Both names share this baseline, a third of the height plus 70dp, which places them below
        // avatars whose tops start at a third plus 10dp.
        float textHeight = bgBitmap.getHeight() / 3 + ConvertUtils.dp2px(70);
        canvas.drawText(bean.getUpMaxNickname(), textWidth, textHeight, mPaint);
        canvas.drawText(bean.getDownMaxNickname(), leftTextWidth, textHeight, mPaint);


        //绘制文字
        TextPaint paint = new TextPaint();
        paint.setTextSize(34);
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        // The date comes from TimeUtil, and the caption joins the current room id, read through
        // MicStatusManager's host status and room info, into a fixed sentence. That chain must be
        // populated by the time the image is drawn.
        String format = TimeUtil.INSTANCE.getFormatDay();
        String text = "我们在声漫时光语音房ID:" + MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid() + "甜蜜牵手";
        //绘制时间
        canvas.drawText(format,
                (bgBitmap.getWidth() - paint.measureText(format)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(95),
                paint);
        //绘制文字
        paint.setTextSize(30);
        // Each footer line is centered by starting at half of the background width minus its
        // measured width. The date baseline is 95dp above the bottom and the caption 80dp above,
        // and the caption is measured after setTextSize(30) so its centering uses the smaller
        // size.
        canvas.drawText(text,
                (bgBitmap.getWidth() - paint.measureText(text)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(80),
                paint);

        canvas.save();
        // The returned path is not used here; the image reaches the device gallery through the
        // media store insert inside saveBitmap.
        saveBitmap(context, bgBitmap);
    }

    //合并头像
    private static void drawUser2Bitmap2(Context context, int resId, Bitmap headImgUp, Bitmap headImgDown, GrabHatInfoBodyEntity bean) {
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bgBitmap);
        // 消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画背景图
        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth(), bgBitmap.getHeight(), null);

        // 画头像
        int w = 140;
        Matrix matrix = new Matrix();
        float scale2 = (float) w / headImgDown.getWidth();
        matrix.postScale(scale2, scale2);
        // Same pipeline as drawUser2Bitmap1 with a different layout: 140-pixel avatars placed 16dp
        // either side of center, tops at a quarter of the height minus 10dp, and no nickname
        // truncation, so long names are drawn in full.
        matrix.postTranslate(bgBitmap.getWidth() / 2 - w - ConvertUtils.dp2px(16), bgBitmap.getHeight() / 4 - ConvertUtils.dp2px(10));
        canvas.drawBitmap(headImgDown, matrix, null);

        // 画头像
        matrix = new Matrix();
        scale2 = (float) w / headImgUp.getWidth();
        matrix.postScale(scale2, scale2);
        matrix.postTranslate(bgBitmap.getWidth() / 2 + ConvertUtils.dp2px(16), bgBitmap.getHeight() / 4 - ConvertUtils.dp2px(10));
        canvas.drawBitmap(headImgUp, matrix, null);

        Paint mPaint = new Paint();
        int textSize = ConvertUtils.sp2px(8);
        mPaint.setTextSize(textSize);
        mPaint.setColor(context.getResources().getColor(R.color.room_color_333333));
        mPaint.setAntiAlias(true);

        float textWidth = mPaint.measureText(bean.getUpMaxNickname());
        float leftTextWidth = mPaint.measureText(bean.getDownMaxNickname());
        leftTextWidth = (float) (bgBitmap.getWidth() / 2 - leftTextWidth / 2.0f - ConvertUtils.dp2px(16) - 70);
        textWidth = (float) (bgBitmap.getWidth() / 2 - textWidth / 2.0f + ConvertUtils.dp2px(16) + 70);
        // Names share a baseline a quarter of the height plus 46dp down, and the offsets add or
        // subtract 70, half the avatar width, to keep each name centered under its avatar.
        float textHeight = bgBitmap.getHeight() / 4 + ConvertUtils.dp2px(46);
        canvas.drawText(bean.getUpMaxNickname(), textWidth, textHeight, mPaint);
        canvas.drawText(bean.getDownMaxNickname(), leftTextWidth, textHeight, mPaint);


        //绘制文字
        TextPaint paint = new TextPaint();
        paint.setTextSize(34);
        // This layout draws the footer in a parsed color instead of the white resource the other
        // three layouts use. Below, the date sits 85dp and the caption 70dp above the bottom edge.
        paint.setColor(Color.parseColor("#ff516e"));
        paint.setAntiAlias(true);
        String format = TimeUtil.INSTANCE.getFormatDay();
        String text = "我们在声漫时光语音房ID:" + MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid() + "甜蜜牵手";
        //绘制时间
        canvas.drawText(format,
                (bgBitmap.getWidth() - paint.measureText(format)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(85),
                paint);
        //绘制文字
        paint.setTextSize(30);
        canvas.drawText(text,
                (bgBitmap.getWidth() - paint.measureText(text)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(70),
                paint);

        canvas.save();
        saveBitmap(context, bgBitmap);
    }

    //合并头像
    private static void drawUser2Bitmap3(Context context, int resId, Bitmap headImgUp, Bitmap headImgDown, GrabHatInfoBodyEntity bean) {
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bgBitmap);
        // 消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画背景图
        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth(), bgBitmap.getHeight(), null);

        // 画头像
        int w = 152;
        Matrix matrix = new Matrix();
        float scale2 = (float) w / headImgDown.getWidth();
        matrix.postScale(scale2, scale2);
        matrix.postTranslate(bgBitmap.getWidth() / 2 - w - ConvertUtils.dp2px(36), bgBitmap.getHeight() / 3 - ConvertUtils.dp2px(16.5f));
        canvas.drawBitmap(headImgDown, matrix, null);

        // 画头像
        matrix = new Matrix();
        scale2 = (float) w / headImgUp.getWidth();
        matrix.postScale(scale2, scale2);
        matrix.postTranslate(bgBitmap.getWidth() / 2 + ConvertUtils.dp2px(36), bgBitmap.getHeight() / 3 - ConvertUtils.dp2px(16.5f));
        canvas.drawBitmap(headImgUp, matrix, null);

        Paint mPaint = new Paint();
        int textSize = ConvertUtils.sp2px(8);
        mPaint.setTextSize(textSize);
        mPaint.setColor(context.getResources().getColor(R.color.room_color_333333));
        mPaint.setAntiAlias(true);

        float textWidth = mPaint.measureText(bean.getUpMaxNickname());
        float leftTextWidth = mPaint.measureText(bean.getDownMaxNickname());
        // 76 is half of the 152-pixel avatar width, so each name stays centered under its avatar,
        // with the baseline a third of the height plus 58dp down.
        leftTextWidth = (float) (bgBitmap.getWidth() / 2 - leftTextWidth / 2.0f - ConvertUtils.dp2px(36) - 76);
        textWidth = (float) (bgBitmap.getWidth() / 2 - textWidth / 2.0f + ConvertUtils.dp2px(36) + 76);
        float textHeight = bgBitmap.getHeight() / 3 + ConvertUtils.dp2px(58);
        canvas.drawText(bean.getUpMaxNickname(), textWidth, textHeight, mPaint);
        canvas.drawText(bean.getDownMaxNickname(), leftTextWidth, textHeight, mPaint);


        //绘制文字
        TextPaint paint = new TextPaint();
        paint.setTextSize(34);
        // Footer lines use the same sizes as layout 1, 34 and 30 pixels, but sit 115dp and 100dp
        // above the bottom edge.
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        String format = TimeUtil.INSTANCE.getFormatDay();
        String text = "我们在声漫时光语音房ID:" + MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid() + "甜蜜牵手";
        //绘制时间
        canvas.drawText(format,
                (bgBitmap.getWidth() - paint.measureText(format)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(115),
                paint);
        //绘制文字
        paint.setTextSize(30);
        canvas.drawText(text,
                (bgBitmap.getWidth() - paint.measureText(text)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(100),
                paint);

        canvas.save();
        saveBitmap(context, bgBitmap);
    }

    //合并头像
    private static void drawUser2Bitmap4(Context context, int resId, Bitmap headImgUp, Bitmap headImgDown, GrabHatInfoBodyEntity bean) {
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bgBitmap);
        // 消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画背景图
        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth(), bgBitmap.getHeight(), null);

        // 画头像
        Matrix matrix = new Matrix();
        // Layout 4 sizes avatars in dp rather than fixed pixels: each is scaled to dp2px(40) wide,
        // so at 3 pixels per dp a 200-pixel avatar scales by 0.6 to 120 pixels.
        float scale2 = (float) ConvertUtils.dp2px(40) / headImgDown.getWidth();
        matrix.postScale(scale2, scale2);
        // The down avatar starts 60dp left of center, so its right edge lands 20dp left of the
        // middle; the up avatar starts 20dp right of center, leaving a 40dp gap.
        matrix.postTranslate(bgBitmap.getWidth() / 2 - ConvertUtils.dp2px(60), bgBitmap.getHeight() / 3 - ConvertUtils.dp2px(20));
        canvas.drawBitmap(headImgDown, matrix, null);

        // 画头像
        matrix = new Matrix();
        scale2 = (float) ConvertUtils.dp2px(40) / headImgUp.getWidth();
        matrix.postScale(scale2, scale2);
        matrix.postTranslate(bgBitmap.getWidth() / 2 + ConvertUtils.dp2px(20), bgBitmap.getHeight() / 3 - ConvertUtils.dp2px(20));
        canvas.drawBitmap(headImgUp, matrix, null);

        Paint mPaint = new Paint();
        int textSize = ConvertUtils.sp2px(8);
        mPaint.setTextSize(textSize);
        mPaint.setColor(context.getResources().getColor(R.color.room_color_333333));
        mPaint.setAntiAlias(true);

        float textWidth = mPaint.measureText(bean.getUpMaxNickname());
        float leftTextWidth = mPaint.measureText(bean.getDownMaxNickname());
        // Avatar centers are half of the 40dp width plus 20dp from the middle. At 3 pixels per dp
        // and 750 pixels wide, the down center is 375 - 60 - 60 = 255. dp2px(40) / 2 is integer
        // division, so an odd pixel width loses half a pixel.
        leftTextWidth = bgBitmap.getWidth() / 2 - leftTextWidth / 2.0f - ConvertUtils.dp2px(40) / 2 - ConvertUtils.dp2px(20);
        textWidth = bgBitmap.getWidth() / 2 - textWidth / 2.0f + ConvertUtils.dp2px(40) / 2 + ConvertUtils.dp2px(20);
        // The baseline is a third of the height plus 30dp, 10dp below the bottom of the square
        // 40dp avatars, which start at a third minus 20dp.
        float textHeight = bgBitmap.getHeight() / 3 + ConvertUtils.dp2px(30);
        canvas.drawText(bean.getUpMaxNickname(), textWidth, textHeight, mPaint);
        canvas.drawText(bean.getDownMaxNickname(), leftTextWidth, textHeight, mPaint);


        //绘制文字
        TextPaint paint = new TextPaint();
        paint.setTextSize(34);
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        String format = TimeUtil.INSTANCE.getFormatDay();
        String text = "我们在声漫时光语音房ID:" + MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid() + "甜蜜牵手";
        //绘制时间
        canvas.drawText(format,
                (bgBitmap.getWidth() - paint.measureText(format)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(115),
                paint);
        //绘制文字
        paint.setTextSize(30);
        canvas.drawText(text,
                (bgBitmap.getWidth() - paint.measureText(text)) / 2f,
                bgBitmap.getHeight() - ConvertUtils.dp2px(100),
                paint);

        // save() only records canvas state; the pixels are already in bgBitmap, which is what
        // saveBitmap receives.
        canvas.save();
        saveBitmap(context, bgBitmap);
    }

    public static boolean isHasEmoji(String emoji) {
        // Matches a high surrogate U+D83C or U+D83D followed by any low surrogate, covering
        // supplementary code points U+1F000 to U+1F7FF, or a single char from U+2600 to U+27FF.
        String patter = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(patter);
        // find() succeeds on the first match anywhere in the string, so one qualifying character
        // makes the whole string count; the pattern is compiled again on every call.
        if (pattern.matcher(emoji).find()) {
            return true;
        }
        return false;
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param bmp     需要保存的Bitmap图片
     */
    public static String saveBitmap(Context context, Bitmap bmp) {
        // The timestamp has one-second resolution, so two saves within the same second build the
        // same path string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // sharePicPath is only built as a string, placed under the cache directory from FileUtils,
        // and used in the media store title. No file is written to it here, and it is what the
        // method returns.
        String sharePicPath = FileUtils.getCachDir(context) + File.separator + "heart_" + sdf.format(new Date()) + ".jpg";
        // insertImage compresses the bitmap into the device's image collection and returns a
        // content URI string, or null if the insert fails; that result is only logged.
        String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "yb_share_pic" + sharePicPath, "description");
        LogUtils.e("saveBitmap : " + insertImage);
        ToastUtil.showToast("保存图片成功！");
        return sharePicPath;
    }

    public static int getHatLevelRes(int sex){
        // Sex 1 selects the woman level background and 2 the man one; any other value, including
        // 0, returns -1.
        if (sex == 1){
            return R.mipmap.icon_beckongiong_leve_bg_woman;
        }else if(sex == 2){
            return R.mipmap.icon_beckongiong_leve_bg_man;
        }
        return -1;
    }
}
