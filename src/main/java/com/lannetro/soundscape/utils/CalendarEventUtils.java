/*
 * Adds an event with one alert reminder to the device calendar through the calendar content
 * provider, and shows the outcome in a toast. It checks permissions, takes the first calendar
 * row's id, inserts the event, then uses the id parsed from the returned event URI to insert the
 * reminder.
 */
package com.lannetro.soundscape.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.XXPermissions;
import com.lannetro.soundscape.dialog.ToastUtil;

import java.util.TimeZone;

public class CalendarEventUtils {
    private static final String TAG = "CalendarEventUtils";

    public static final String[] CALENDAR_PERMISSION = {
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    public static void onCreateSchedule(Context context, String title, String remark, long startTime, long endTime, int reminderTime) {
        // Both read and write calendar permission must already be granted; the method only checks
        // them and never requests them.
        if (!XXPermissions.isGranted(context, CALENDAR_PERMISSION)) {
            ToastUtil.showToast("权限暂未授予，请打开权限后再试。");
            return;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            Uri queryUri = Uri.parse("content://com.android.calendar/calendars");
            Cursor cursor = contentResolver.query(queryUri, null, null, null, null);
            String calId = "";
            try {
                // Only the first calendar returned is used as the target, and the cursor is closed
                // in finally even if reading it fails.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    calId = cursor.getString(cursor.getColumnIndex("_id"));
                }
            } finally {
                cursor.close();
            }
            // 时间参数以秒为单位，日历需要毫秒
            event.put(CalendarContract.Events.DTSTART, startTime * 1000);
            // For example, an endTime 3600 seconds after startTime becomes 3,600,000 milliseconds
            // later.
            event.put(CalendarContract.Events.DTEND, endTime * 1000);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, remark);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            // The zone is the default zone's ID.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri != null && uri.getLastPathSegment() != null) {
                // The insert returns a URI ending in the new row id, such as .../events/42, and
                // that id links the reminder to the event.
                long eventId = Long.parseLong(uri.getLastPathSegment());

                ContentValues reminder = new ContentValues();
                // Minutes before the event start at which the alert fires.
                reminder.put(CalendarContract.Reminders.MINUTES, reminderTime);
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                ToastUtil.showToast("事件设置成功");
            } else {
                ToastUtil.showToast("事件设置失败");
                LogUtils.e(TAG, "onCreateSchedule uri.getLastPathSegment() is null" + (uri == null || uri.getLastPathSegment() == null) + "\n uri is null" + (uri == null));
            }
        } catch (Exception e) {
            ToastUtil.showToast("事件设置失败");
            LogUtils.e(TAG, e.getMessage(), true);
        }
    }
}
