/*
 * Retrofit declarations for card listing and detail under /api/v1/card; each leading slash makes
 * the path replace any path in the base URL, keeping only its scheme and host.
 */
package hashtag.cta.android.app.api;

import hashtag.cta.android.app.model.category.ModelCardDataWrapper;
import hashtag.cta.android.app.model.category.ModelCardWrapper;
import hashtag.cta.android.app.model.stat.ModelCategoryQAWrapper;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiServiceNewServ {

    @GET("/api/v1/card")
    Observable<ModelCardWrapper> getCardsNewService(@Query("page") int pageNumber);

    /**
     * Uses the same endpoint as getCardsNewService and adds a search query; Retrofit drops a null
     * searchKey from the URL.
     */
    @GET("/api/v1/card")
    Observable<ModelCardWrapper> getCardsWithSearchText(@Query("search") String searchKey, @Query("page") int pageNumber);

    @GET("/api/v1/card/{id}")
    Observable<ModelCategoryQAWrapper> getCardsQA(@Path("id") int hashtag_id);

    @GET("/api/v1/card/by-hashtag/{id}")
    Observable<ModelCardWrapper> getCardsWithCategory(@Path("id") int hashtag_id, @Query("page") int pageNumber);

    @GET("/api/v1/card/user")
    Observable<ModelCardDataWrapper> getUserPublicChallenge(@Query("user_id") int userId, @Query("page") int pageNumber);
}
