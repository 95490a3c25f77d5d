/*
 * A ConstraintLayout that shows a single label for a points value. It reads two integer XML
 * attributes, inflates its layout and then applies them. A point value is written only if the
 * attribute was given as zero or more, while the text size is always applied, with a default of 9
 * sp. The setters that follow change the label's text, background, size or colour after creation.
 */
package hashtag.cta.android.app.utils.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import hashtag.cta.android.app.R;

public class XPView extends ConstraintLayout {
    private final TextView lblExtraPoint;

    public XPView(@NonNull Context context) {
        // The one-argument constructor passes null attrs, so the defaults below are used.
        this(context, null);
    }

    public XPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XPView(@NonNull Context context,
                  @Nullable AttributeSet attrs,
                  @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // -1 marks that no points attribute was given and keeps the label's own text from the
        // layout.
        int extraPoint = -1;
        int textSize = 9;

        if(attrs != null) {
            // Index 0 is read as the point value and index 1 as the text size, so the order of the
            // XPView styleable attributes decides which value goes where.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XPView, 0, 0);
            extraPoint = ta.getInteger(0, -1);
            textSize = ta.getInteger(1, 9);
            ta.recycle();
        }

        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_xp, this, true);
        // The label has to be looked up before the setters below run, because they all write to
        // it.
        lblExtraPoint = findViewById(R.id.lblExtraPoint);
        if(extraPoint > -1)
            setExtraPoint(extraPoint);
        setExtraPointTextSize(textSize);
    }

    public String getExtraPoint() {
        return lblExtraPoint.getText().toString();
    }

    @SuppressLint("DefaultLocale")
    public void setExtraPoint(int extraPoint) {
        // An int is shown with an "xp" suffix; for example 25 becomes "25xp".
        lblExtraPoint.setText(String.format("%dxp", extraPoint));
    }

    public void setExtraPoint(String extraPoint) {
        lblExtraPoint.setText(extraPoint);
    }

    public void setExtraPointBackground(int resId) {
        lblExtraPoint.setBackgroundResource(resId);
    }

    public void setExtraPointTextSize(int textSize) {
        // The size is read in scale-independent pixels, so 9 follows the user's font scale.
        lblExtraPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextColor(int textColor) {
        lblExtraPoint.setTextColor(textColor);
    }
}
