/*
 * Shows a custom snack bar with a title, a message and an icon, anchored to the given root view.
 * Its background colour depends on which icon is passed. The bar is built, filled and shown in a
 * single static call, and its close area dismisses it early.
 */
package hashtag.cta.android.app.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sun.easysnackbar.EasySnackBar;

import hashtag.cta.android.app.R;

public class ExtraPointSnackBar {

    public static void show(Context context, View rootView, String title, String body, int iconResourceId){
        View snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.extra_point_snack_bar);
        EasySnackBar snackBar = EasySnackBar.make(rootView, snackBarView, 5000, true);

        View layoutRoot = snackBarView.findViewById(R.id.layoutRoot);
        View layoutClose = snackBarView.findViewById(R.id.layoutClose);

        TextView tvTitle = (TextView) snackBarView.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) snackBarView.findViewById(R.id.tvMessage);
        ImageView ivIcon = (ImageView) snackBarView.findViewById(R.id.ivIcon);
        tvTitle.setText(title);
        tvMessage.setText(body);
        // The minus icon selects bright orange. Any other icon, such as a plus icon, selects the
        // standard snack bar colour. The comparison is on the resource id, so only that exact
        // drawable triggers the orange background.
        layoutRoot.setBackgroundColor(ContextCompat.getColor(context,
                iconResourceId == R.drawable.ic_extra_point_minus ? R.color.colorBrightOrange : R.color.snack_bar_background));
        ivIcon.setImageResource(iconResourceId);

        // Captures this call's snackBar, so the close tap dismisses only the bar that this call
        // created.
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        });

        // Shown last, after every view has been filled, so it never appears with empty text.
        snackBar.show();
    }

}
