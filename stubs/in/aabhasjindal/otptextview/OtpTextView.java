// Stand-in for OtpTextView (in.aabhasjindal.otptextview, not served here): a row of digit boxes over one hidden input field.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The typed digits go into one transparent EditText under the boxes; each box shows one digit.
 * Taps fall through the boxes to the field, which brings up the number keyboard.
 */
public class OtpTextView extends FrameLayout {

    /**
     * The code length is fixed at four here, and the attribute set only reaches FrameLayout. The
     * library's view instead reads its length, box size and box styling from the layout's
     * attributes.
     */
    private static final int LENGTH = 4;
    private static final int BOX_DP = 48;

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int box = (int) (BOX_DP * getResources().getDisplayMetrics().density);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setBackground(null);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, box, Gravity.CENTER));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(box, box);
            params.setMargins(box / 12, 0, box / 12, 0);
            row.addView(boxes[i], params);
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, box, Gravity.CENTER));
        resetState();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showDigits(s);
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    if (s.length() == LENGTH) {
                        otpListener.onOTPComplete(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getOtp() {
        return input.getText().toString();
    }

    public void setOTP(String otp) {
        input.setText(otp);
    }

    /** Same as setOTP, under the name Kotlin's otp property writes through. */
    public void setOtp(String otp) {
        setOTP(otp);
    }

    /** True when every box holds a digit. */
    public boolean isOtpComplete() {
        return input.getText().length() == LENGTH;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void requestFocusOTP() {
        input.requestFocus();
    }

    /** Outlines every box in red until resetState. */
    public void showError() {
        outlineBoxes(Color.RED);
    }

    public void resetState() {
        outlineBoxes(Color.GRAY);
    }

    private void showDigits(CharSequence s) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
    }

    private void outlineBoxes(int color) {
        float density = getResources().getDisplayMetrics().density;
        for (TextView box : boxes) {
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(4 * density);
            outline.setStroke((int) Math.max(1, density), color);
            box.setBackground(outline);
        }
    }
}
