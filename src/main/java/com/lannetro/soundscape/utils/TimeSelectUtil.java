/*
 * Shows a year-month-day wheel picker for a birthday, limited to dates from January 1 eighty years
 * back up to today's month and day eighteen years ago. The initial wheel position comes from the
 * logged-in user's stored birthday, otherwise from today minus 18 or 22 years depending on type.
 * The picker uses a custom layout whose submit button pushes the chosen date to the caller's
 * TimeCallback and closes it. The built picker is kept in a static field so that button's listener
 * can reach it.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.login.TimeCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelectUtil {

    /**
     * Holds the most recently built picker; each call overwrites it, and the submit handler reads
     * it only when clicked.
     */
    private static TimePickerView pvTime;

    /**
     * Type 2 starts the wheels at the youngest allowed age; any other value starts them 22 years
     * back.
     */
    public static void timeSelect(Context context, int type, TimeCallback timeCallback) {
        Calendar startDate = null; // 开始时间
        Calendar endDate = null;   // 结束时间
        Calendar selectedDate = null; // 选择时间

        // A parse failure is only printed, so any Calendar not yet assigned stays null and is
        // handed to the builder as it is.
        try {
            // 定义日期格式
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            // 获取当前日期
            startDate = Calendar.getInstance();
            int currentYear = startDate.get(Calendar.YEAR); // 获取当前年份
            int currentMonth = startDate.get(Calendar.MONTH) + 1; // 获取当前月份（0-11，需要+1）
            int currentDay = startDate.get(Calendar.DAY_OF_MONTH); // 获取当前日期

            // 最早可选年份（当前年份往前 80 年）
            int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 80;
            LogUtils.e("weqqwr", maxYear + "");

            // The lower bound is January 1 of the year computed above, so only the year changes
            // from call to call.
            Date startDateParse = format.parse(maxYear + "-01-01");
            // The upper bound makes every selectable birthday at least 18 years old; month and day
            // are written without padding, such as "-3-7", which the yyyy-MM-dd pattern still
            // parses.
            Date endDateParse = format.parse((currentYear - 18) + "-" + currentMonth + "-" + currentDay);

            // startDate held today only to read the current year, month and day; from here on it
            // is reused as the lower bound.
            startDate.setTime(startDateParse); // 设置为你想要的开始日期

            endDate = Calendar.getInstance();
            endDate.setTime(endDateParse); // 设置为你想要的结束日期

            // The stored birthday must parse as yyyy-MM-dd, otherwise the ParseException path is
            // taken.
            if (AppMemContext.getUserEntiry() != null
                    && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getBirthday())) {
                //当前已经登录了，并且已有出生日期了
                Date selectDateParse = format.parse(AppMemContext.getUserEntiry().getBirthday());
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(selectDateParse); // 设置为你想要选中的日期

            } else {
                String selectDateString = "";
                selectedDate = Calendar.getInstance();
                // Type 2 preselects the upper bound itself; other types sit four years inside the
                // range.
                if (type == 2) {
                    selectDateString = "" + (currentYear - 18) + "-" + currentMonth + "-" + currentDay;
                    Date selectDateParse = format.parse(selectDateString);
                    selectedDate.setTime(selectDateParse); // 设置为你想要选中的日期
                } else {
                    selectDateString = "" + (currentYear - 22) + "-" + currentMonth + "-" + currentDay;
                    Date selectDateParse = format.parse(selectDateString);
                    selectedDate.setTime(selectDateParse); // 设置为你想要选中的日期
                }

            }
        } catch (ParseException e) {
            e.printStackTrace(); // 处理解析异常
        }

        // 构建并显示时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeCallback.onTimeSelected(date, v);

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(15)//标题文字大小 sp
                .setContentTextSize(15)//滚轮文字大小
                .setLayoutRes(com.lannetro.soundscape.R.layout.time_choose_dialog_1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout must contain a RoundLinearLayout with id btnSubmit.
                        RoundLinearLayout btnSubmit = v.findViewById(com.lannetro.soundscape.R.id.btnSubmit);

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheel's current date through
                                // onTimeSelect, and so to the TimeCallback, before the picker is
                                // dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setTitleText("选择生日日期")
                .setTitleSize(15)
                .setDividerColor(Color.parseColor("#00FFBB"))
                .setOutSideCancelable(true)
                .setTitleBgColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "号", "时", "分", "秒")
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#00FFBB"))
                .setCancelColor(Color.parseColor("#00FFBB"))
                .setTitleColor(Color.parseColor("#FF000000"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(3f)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

}
