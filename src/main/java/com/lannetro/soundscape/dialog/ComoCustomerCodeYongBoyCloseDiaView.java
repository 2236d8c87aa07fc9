/*
 * Collects a four-character code through a cursorless EditText whose TextWatcher moves each input
 * into stringBuffer, empties the field and paints one character per box in TextViews. Delete key
 * presses are caught by an OnKeyListener and passed to onKeyDelete, which drops the last character
 * and blanks its box. After each change, count mirrors the buffer length and inputContent holds
 * the string that getEditContent returns. InputCompleteListener is told when the fourth character
 * arrives and after each deletion.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class ComoCustomerCodeYongBoyCloseDiaView extends RelativeLayout  {

    private EditText editText;
    private InputCompleteListener inputCompleteListener;
    private String inputContent;
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Holds the number of entered characters; the delete path removes the character at count - 1.
     */
    private int count = 4;
    /**
     * The four slots match the cap of 4 used in afterTextChanged, so a higher cap would index past
     * this array.
     */
    private TextView[] TextViews = new TextView[4];

    public ComoCustomerCodeYongBoyCloseDiaView(Context context) {
        this(context, null);
    }

    public ComoCustomerCodeYongBoyCloseDiaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ComoCustomerCodeYongBoyCloseDiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_customer_code_com_dia_close_yb, this);
        editText = findViewById(R.id.et);
        TextViews[0] = findViewById(R.id.item_iv1);
        TextViews[1] = findViewById(R.id.item_iv2);
        TextViews[2] = findViewById(R.id.item_iv3);
        TextViews[3] = findViewById(R.id.item_iv4);

        editText.setCursorVisible(false);
        setListener();
    }

    private void setListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editText.setText("") below re-enters this callback with empty text, and this
                // check makes that second pass do nothing.
                if (!TextUtils.equals(editable.toString(), "")) {
                    if (stringBuffer.length() > 3) {
                        editText.setText("");
                    } else {
                        // Only the free slots are filled. For example, with "12" stored and "5678"
                        // pasted, min(4, 4 - 2) = 2, so "56" is added, giving "1256" and firing
                        // inputComplete.
                        stringBuffer.append(editable, 0, Math.min(editable.length(), 4 - stringBuffer.length()));
                        editText.setText("");
                        // This is the field rather than a TextWatcher parameter, since
                        // afterTextChanged has no count parameter.
                        count = stringBuffer.length();
                        inputContent = stringBuffer.toString();
                        if (stringBuffer.length() == 4) {
                            // inputContent is already updated at this point, so the listener can
                            // read the full code via getEditContent before the boxes are
                            // repainted.
                            if (inputCompleteListener != null) {
                                inputCompleteListener.inputComplete();
                            }
                        }
                        for (int i = 0; i < stringBuffer.length(); i++) {
                            TextViews[i].setText(String.valueOf(inputContent.charAt(i)));
                            TextViews[i].setBackgroundResource(R.drawable.shape_bg_yzm_f_com_dia_close_yb);

                        }
                    }
                }
            }
        });

        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN deletes, so one press removes one character, and returning true
                // consumes the event.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                return false;
            }
        });
    }

    public boolean onKeyDelete() {
        // When nothing is left, count is reset to 4 and nothing is deleted.
        if (count == 0) {
            count = 4;
            return true;
        }
        if (stringBuffer.length() > 0) {
            // For example, "123" with count 3 deletes index 2, leaving "12", and box 2 is blanked.
            stringBuffer.delete(count - 1, count);
            count --;
            inputContent = stringBuffer.toString();
            TextViews[stringBuffer.length()].setText("");
            TextViews[stringBuffer.length()].setBackgroundResource(R.drawable.shape_bg_yzm_f_com_dia_close_yb);
            if (inputCompleteListener != null) {
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;
    }

    /**
     * Empties the code and all four boxes without calling the listener. count keeps its value
     * until the next typed character resets it from the buffer length.
     */
    public void clearEditText() {
        stringBuffer.delete(0, stringBuffer.length());
        inputContent = stringBuffer.toString();
        for (int i = 0; i < TextViews.length; i++) {
            TextViews[i].setText("");
            TextViews[i].setBackgroundResource(R.drawable.shape_bg_yzm_f_com_dia_close_yb);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();
        void deleteContent(boolean isDelete);
    }

    /**
     * Returns null until the first character is typed or clearEditText runs.
     */
    public String getEditContent() {
        return inputContent;
    }
}
