package com.cyredex.smart.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that keeps its text grouped 3-4-4 with spaces, e.g. "138 1234 5678"
 * (13 characters for 11 digits). Only digits are kept; the caret stays after the same digit.
 */
public class ZpPhoneEditText extends AppCompatEditText {
    /** Digits in a mainland mobile number. */
    private static final int MAX_DIGITS = 11;
    /** Length of a full number with its two spaces. */
    private static final int MAX_LENGTH = 13;

    private boolean mFormatting;

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String text = s.toString();
                int selection = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
                // Digits before the caret, so the caret can be put back after the same digit.
                int digitsBefore = countDigits(text.substring(0, Math.min(selection, text.length())));
                String formatted = format(text);
                if (!formatted.equals(text)) {
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                    setSelection(caretFor(formatted, Math.min(digitsBefore, MAX_DIGITS)));
                }
            }
        });
    }

    /**
     * Groups the digits of text as 3-4-4 with single spaces, dropping every other character and
     * any digit past the eleventh: "13812345678" gives "138 1234 5678", "1381" gives "138 1".
     */
    private static String format(CharSequence text) {
        StringBuilder out = new StringBuilder(MAX_LENGTH);
        int digits = 0;
        for (int i = 0; i < text.length() && digits < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            if (digits == 3 || digits == 7) {
                out.append(' ');
            }
            out.append(c);
            digits++;
        }
        return out.toString();
    }

    /**
     * The number without its spaces.
     */
    public String getPhoneText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    private static int countDigits(String text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                n++;
            }
        }
        return n;
    }

    /** Index in formatted just after its digitCount-th digit. */
    private static int caretFor(String formatted, int digitCount) {
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ' && ++seen == digitCount) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
