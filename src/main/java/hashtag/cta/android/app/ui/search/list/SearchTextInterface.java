/*
 * Callback through which SearchTextAdapter reports the string of a tapped row.
 */
package hashtag.cta.android.app.ui.search.list;

public interface SearchTextInterface {

    void searchTextItemClicked(String searchText);
}
