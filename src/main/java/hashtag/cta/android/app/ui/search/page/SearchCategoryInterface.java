/*
 * Callback through which the category adapter reports which category was tapped.
 */
package hashtag.cta.android.app.ui.search.page;

import hashtag.cta.android.app.model.ModelSearchCategory;

public interface SearchCategoryInterface {
    public void searchCategoryItemClicked(ModelSearchCategory category);
}
