package hashtag.cta.android.app.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Placeholder view of the tag challenge result layout. Nothing in the app sets a value on it, so
 * it only takes its place in the layout.
 */
public class PercentageView extends View {

    public PercentageView(@NonNull Context context) {
        super(context);
    }

    public PercentageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
