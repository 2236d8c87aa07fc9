/*
 * Base TextWatcher that funnels afterTextChanged into an overridable hook. It also holds a nested
 * watcher that regroups phone digits as 3-4-4 in the same Editable and restores the cursor by
 * counting digits.
 */
package com.lannetro.soundscape.app.web;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher whose subclasses only need onAfterTextChanged.
 */
public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    public void onAfterTextChanged(Editable editable) {
    }

    /**
     * Shows a phone number as "138 0013 8000" while typing; the cursor stays after the
     * same digit.
     */
    public static class PhoneTextWatcher extends MyTextWatcher {
        private final EditText editText;
        private boolean formatting;

        public PhoneTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Replacing the text below fires afterTextChanged again; this flag makes that nested
            // call return at once.
            if (formatting) return;
            String digits = s.toString().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // Spaces go only before the 4th and 8th digits, so a 12th digit just extends the
                // last group.
                if (i == 3 || i == 7) sb.append(' ');
                sb.append(digits.charAt(i));
            }
            String text = sb.toString();
            if (!text.equals(s.toString())) {
                int cursor = editText.getSelectionEnd();
                // Counts the digits left of the cursor, then the loop below walks the new text to
                // just past that many digits. For example, typing 1380 with the cursor at 4 gives
                // pos 5 in "138 0".
                int digitsBefore = s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
                formatting = true;
                s.replace(0, s.length(), text);
                formatting = false;
                int pos = 0;
                for (int seen = 0; pos < text.length() && seen < digitsBefore; pos++) {
                    if (text.charAt(pos) != ' ') seen++;
                }
                editText.setSelection(Math.min(pos, editText.getText().length()));
            }
            onAfterTextChanged(s);
        }
    }
}
