/*
 * A transparent EditText lies over a row of four TextViews and receives the typing. A TextWatcher
 * copies each character into its box after every change, and tells the listener when the text gets
 * shorter or reaches four digits. getEditContent, clearEditText and changeToRedText act on the
 * hidden field or the boxes from outside. Focus requests go to the field, so it is what gains
 * focus.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Four-box digit code input: a hidden EditText takes the digits, the boxes show them. */
public class ComoCustomerYoungBoyOneCodeView extends FrameLayout {
    /**
     * COUNT sets both the number of boxes and the EditText length limit, so the two stay equal.
     */
    private static final int COUNT = 4;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    /**
     * May be null; the watcher then only updates the boxes.
     */
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    public ComoCustomerYoungBoyOneCodeView(Context context) {
        this(context, null);
    }

    public ComoCustomerYoungBoyOneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp times density. For example, at density 3 each box is 150 px square, with
        // 18 px side margins and a 24 px corner radius.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(8 * d);
            box.setBackground(bg);
            // Weight 1 shares any spare row width equally among the boxes, on top of their 50 dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (50 * d), (int) (50 * d), 1);
            lp.setMargins((int) (6 * d), 0, (int) (6 * d), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first, so the EditText added later lies on top of it and takes the
        // touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter keeps the text at four characters at most, so the watcher never sees more
        // than COUNT.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // No background, no cursor and transparent text leave the field invisible while it still
        // takes input.
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            // Length before each change, compared after it to tell a deletion from an addition.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes past the text length are emptied. Every edit resets the colour to
                    // black, which undoes changeToRedText.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                    boxes[i].setTextColor(Color.BLACK);
                }
                if (inputCompleteListener == null) return;
                // A shorter text reports deleteContent(true); otherwise exactly four characters
                // reports inputComplete. For example, "123" to "1234" fires inputComplete, and
                // "1234" to "123" fires deleteContent.
                if (s.length() < before) inputCompleteListener.deleteContent(true);
                else if (s.length() == COUNT) inputCompleteListener.inputComplete();
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Only recolours the boxes; the next text change turns them black again.
     */
    public void changeToRedText() {
        for (TextView box : boxes) box.setTextColor(Color.RED);
    }

    public void clearEditText() {
        // Setting empty text runs the watcher, so the boxes empty. If there was text, a listener
        // gets deleteContent(true).
        editText.setText("");
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus goes to the hidden field rather than this layout, so typing reaches the EditText.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
