/*
 * Declares one Retrofit GET for the card hashtag list, resolved against its Retrofit instance's
 * host root.
 */
package hashtag.cta.android.app.api;

import hashtag.cta.android.app.model.ModelSearchCategoryWrapper;

import retrofit2.http.GET;

import rx.Observable;

public interface ApiServiceNew {

    @GET("/cards/hashtags")
    Observable<ModelSearchCategoryWrapper> getSearchCategoryList();
}
