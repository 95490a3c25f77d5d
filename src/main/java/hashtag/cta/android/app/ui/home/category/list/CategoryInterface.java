/*
 * Click callback for list rows, with an optional shared-transition view.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

public interface CategoryInterface {

    void categoryItemClicked(int position, View sharedTransitionView);
    void categoryItemClicked(int position);

}
