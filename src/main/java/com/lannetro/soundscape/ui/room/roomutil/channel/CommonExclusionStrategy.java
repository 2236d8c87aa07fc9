/*
 * Tells Gson which fields to leave out when it serializes or deserializes with this strategy.
 * Fields declared in MsgHeadEntiry are always kept. For every other class, a field is skipped when
 * its name matches one of the checks below. No whole class is ever excluded.
 */
package com.lannetro.soundscape.ui.room.roomutil.channel;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;

public class CommonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // This check compares the declaring class by full name, so a subclass of MsgHeadEntiry
        // does not match here and falls through to the name checks.
        boolean eq = TextUtils.equals(f.getDeclaringClass().getName(), MsgHeadEntiry.class.getName());
        if (eq) {
            return false;
        }
        return f.getName() == "token"
                || f.getName() == "birthday"
                || f.getName() == "accountname"
                || f.getName() == "tokencoin"
                || f.getName() == "headimage"
                || f.getName() == "money"
                || f.getName() == "phone"
                || f.getName() == "level"
                || f.getName() == "age"
                || f.getName() == "sex"
                || f.getName() == "fanscount"
                || TextUtils.equals(f.getName(), "signature")
                || TextUtils.equals(f.getName(), "txImSign")
                || TextUtils.equals(f.getName(), "uid")
                || TextUtils.equals(f.getName(), "rid");

    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }

}
