/*
 * Builds and shows a simple snack bar on the given root view, containing a message, an icon and a
 * caller-chosen background. There are two static overloads: one takes plain text and the other a
 * styled Spanned message. Apart from that argument type they are identical, so any change has to
 * be made in both.
 */
package hashtag.cta.android.app.ui.custom;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.easysnackbar.EasySnackBar;

import hashtag.cta.android.app.R;

public class FollowSnackBar {

    /**
     * The background parameter is passed straight to setBackgroundColor, so it must be a resolved
     * ARGB colour value, not a colour resource id.
     */
    public static void show(View rootView, String message, int iconResourceId, int background){
        View snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.follow_snack_bar);
        EasySnackBar snackBar = EasySnackBar.make(rootView, snackBarView, 5000, true);

        View layoutRoot = snackBarView.findViewById(R.id.layoutRoot);
        TextView lblMessage = (TextView) snackBarView.findViewById(R.id.lblMessage);
        ImageView ivIcon = (ImageView) snackBarView.findViewById(R.id.ivIcon);

        lblMessage.setText(message);
        // A resource id here would be read as a raw colour, so callers resolve it first, for
        // example with ContextCompat.getColor.
        layoutRoot.setBackgroundColor(background);
        ivIcon.setImageResource(iconResourceId);

        snackBar.show();
    }

    /**
     * Same as the String version, but a Spanned message keeps its spans, such as bold usernames,
     * when placed into the TextView.
     */
    public static void show(View rootView, Spanned message, int iconResourceId, int background){
        View snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.follow_snack_bar);
        EasySnackBar snackBar = EasySnackBar.make(rootView, snackBarView, 5000, true);

        View layoutRoot = snackBarView.findViewById(R.id.layoutRoot);
        TextView lblMessage = (TextView) snackBarView.findViewById(R.id.lblMessage);
        ImageView ivIcon = (ImageView) snackBarView.findViewById(R.id.ivIcon);

        lblMessage.setText(message);
        layoutRoot.setBackgroundColor(background);
        ivIcon.setImageResource(iconResourceId);

        snackBar.show();
    }

}
