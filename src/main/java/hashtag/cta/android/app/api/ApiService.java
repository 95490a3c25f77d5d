/*
 * Declares the app's HTTP endpoints for Retrofit, which builds each request from the annotations:
 * @Field values go into a URL-encoded form body, @Query values into the URL, @Path values into
 * braces in the path and @Part values into a multipart body. Each method returns an RxJava 1
 * Observable, so the Retrofit instance needs an RxJava 1 call adapter; the request is sent on
 * subscription and a non-2xx status arrives as an error. The category search method names a full
 * URL with its own host, so Retrofit ignores the base URL for it. Fields named data carry JSON
 * text that the caller serializes first.
 */
package hashtag.cta.android.app.api;

import hashtag.cta.android.app.model.ModelBusinessPageWrapper;
import hashtag.cta.android.app.model.ModelChallengeTagWrapper;
import hashtag.cta.android.app.model.ModelChallengeWrapper;
import hashtag.cta.android.app.model.ModelDefaultStoryWrapper;
import hashtag.cta.android.app.model.ModelExtraPointWrapper;
import hashtag.cta.android.app.model.ModelHomeMyChallengeWrapper;
import hashtag.cta.android.app.model.ModelQuestionCreateResponse;
import hashtag.cta.android.app.model.ModelSearchCategoryWrapper;
import hashtag.cta.android.app.model.ModelUserAnswerUserWrapper;
import hashtag.cta.android.app.model.ModelUserAnswerWrapper;
import hashtag.cta.android.app.model.ModelUserProfileResponse;
import hashtag.cta.android.app.model.category.ModelCardHashtagWrapper;
import hashtag.cta.android.app.model.category.ModelCardWrapper;
import hashtag.cta.android.app.model.category.ModelHashtagSpecialDataWrapper;
import hashtag.cta.android.app.model.duel.ModelBotMatchResponse;
import hashtag.cta.android.app.model.response.AddPlayResponse;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.ChallengeDetailResponse;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.model.response.CheckCanCreateChallengeResponse;
import hashtag.cta.android.app.model.response.CheckCanPlayChallengeResponse;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.CheckUpdateResponse;
import hashtag.cta.android.app.model.response.CreateChallengeResponse;
import hashtag.cta.android.app.model.response.ExtraPointResponse;
import hashtag.cta.android.app.model.response.FinishChallengeResponse;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.model.response.LoggedAccountResponseWrapper;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.model.response.PayChallengeResponse;
import hashtag.cta.android.app.model.response.ProfileStatWrapperResponse;
import hashtag.cta.android.app.model.response.QPayInvoiceWrapper;
import hashtag.cta.android.app.model.response.SaveDeviceResponse;
import hashtag.cta.android.app.model.response.SearchTagResponse;
import hashtag.cta.android.app.model.response.TagChallengeScoreListResponse;
import hashtag.cta.android.app.model.response.TagChallengeScoreListShortResponse;
import hashtag.cta.android.app.model.response.UploadPhotoResponse;
import hashtag.cta.android.app.model.response.UserProfileDeleteAccountResponse;
import hashtag.cta.android.app.model.response.UserProfileUpdateResponse;
import hashtag.cta.android.app.model.reward.ModelRewardTemplateWrapper;
import hashtag.cta.android.app.model.stat.ModelCategoryRank;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("api/add_device")
    Observable<SaveDeviceResponse> saveDeviceInfo(
            @Field("user_id") int user_id,
            @Field("device_id") String device_id,
            @Field("device_name") String os,
            @Field("device_model") String model,
            @Field("device_token") String regId,
            @Field("os_version") String os_version,
            @Field("type") String type);

    // Home Screen
    @GET("api/get_cards_v2")
    Observable<ModelCardWrapper> getCards(@Query("page") int pageNumber);

    // Chat history
    @FormUrlEncoded
    @POST("api/get_response_history")
    Observable<ModelUserAnswerWrapper> getChallengeUserAnswers(@Field("challenge_id") int challengeId);

    /**
     * page is the only paged value among the chat history calls; getChallengeUserAnswers takes
     * just the challenge.
     */
    @FormUrlEncoded
    @POST("api/get_response_detail")
    Observable<ModelUserAnswerUserWrapper> getUserAnswerDetail(@Field("challenge_id") int challengeId, @Field("answer_id") int userAnswerId, @Field("page") int pageNumber);

    // Home Tab
    @GET("api/challenge/hashtag")
    Observable<ModelChallengeTagWrapper> getChallengeTags();

    @FormUrlEncoded
    @POST("api/get_my_challenges")
    Observable<ModelHomeMyChallengeWrapper> getMyChallenges(@Field("user_id") int user_id);

    /**
     * GET parameters go into the query string, so page 2 of type 1 becomes ?page=2&type=1 after
     * the path.
     */
    @GET("api/get_home_public_challenges_tab")
    Observable<ModelChallengeWrapper> getPublicChallenges(@Query("page") int page, @Query("type") int type);

    // Home Stat
    @FormUrlEncoded
    @POST("api/profile_total_statistic")
    Observable<ProfileStatWrapperResponse> getHomeTotalStat(@Field("user_id") int user_id);

    // Category Search
    @GET("http://203.0.113.10:4000/cards/hashtags")
    Observable<ModelSearchCategoryWrapper> getSearchCategoryList();

    // Challenge 
    @FormUrlEncoded
    @POST("api/create_challenge")
    Observable<CreateChallengeResponse> createChallenge(
            @Field("created_by") int created_by,
            @Field("card_id") int card_id,
            @Field("bg_color") String bg_color,
            @Field("duration") long duration,
            @Field("reward") String reward
    );

    /**
     * Three form fields go out, user_id, challenge_id and device_id, so the same user on another
     * device sends a different request.
     */
    @FormUrlEncoded
    @POST("api/check_can_play")
    Observable<CheckCanPlayChallengeResponse> checkCanPlay(
            @Field("user_id") int user_id,
            @Field("challenge_id") int challenge_id,
            @Field("device_id") String device_id
    );

    @FormUrlEncoded
    @POST("api/create_bot_play")
    Observable<ModelBotMatchResponse> createBotMatch(@Field("card_id") int card_id, @Field("player_id") int player_id, @Field("bot_id") int bot_id);

    /**
     * The whole bot match result travels as one form field named data holding caller-serialized
     * JSON; Retrofit URL-encodes that text, so the caller passes it unescaped.
     */
    @FormUrlEncoded
    @POST("api/save_bot_play_v2")
    Observable<BaseResponse> saveBotMatchScore(@Field("data") String dataJson);

    /**
     * getChallengeDetailById and getChallengeDetailByCode post to the same endpoint; which lookup
     * key the server sees depends only on whether challenge_id or code is sent.
     */
    @FormUrlEncoded
    @POST("api/get_challenge")
    Observable<ChallengeDetailResponse> getChallengeDetailById(@Field("challenge_id") int challenge_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("api/get_challenge")
    Observable<ChallengeDetailResponse> getChallengeDetailByCode(@Field("code") String code, @Field("user_id") int user_id);

    /**
     * Returns the same GetScoreResponse shape as getCategoryLeaderBoards and getPackageScoreList,
     * so one model class holds challenge, card and package score lists.
     */
    @FormUrlEncoded
    @POST("api/get_challenge_plays_short")
    Observable<GetScoreResponse> getChallengeScores(@Field("user_id") int user_id, @Field("challenge_id") int challenge_id);

    @FormUrlEncoded
    @POST("api/get_rank_list")
    Observable<GetScoreResponse> getCategoryLeaderBoards(@Field("card_id") int card_id, @Field("user_id") int user_id);

    /**
     * getCategoryRank and getCategoryLeaderBoards post the same card_id and user_id pair but
     * return different models: ModelCategoryRank here, GetScoreResponse there.
     */
    @FormUrlEncoded
    @POST("api/get_my_rank")
    Observable<ModelCategoryRank> getCategoryRank(@Field("card_id") int card_id, @Field("user_id") int user_id);

    /**
     * The victories, played and created lists share one shape: a user_id and a page number posted
     * as a form, answered by a ModelChallengeWrapper.
     */
    @FormUrlEncoded
    @POST("api/get_victories")
    Observable<ModelChallengeWrapper> getVictoriesList(@Field("user_id") int user_id, @Field("page") int pageNumber);

    @FormUrlEncoded
    @POST("api/get_my_played_challenges")
    Observable<ModelChallengeWrapper> getMyPlayedChallenges(@Field("user_id") int user_id, @Field("page") int pageNumber);

    @FormUrlEncoded
    @POST("api/get_my_created_challenges")
    Observable<ModelChallengeWrapper> getMyCreatedChallenges(@Field("user_id") int user_id, @Field("page") int pageNumber);

    /**
     * Question sets come from three endpoints sharing ChallengeQuestionResponse: by challenge
     * here, by card through a GET query in getChallengeQuestionsUser, and for duels in
     * getDuelQuestions.
     */
    @FormUrlEncoded
    @POST("api/get_challenge_questions")
    Observable<ChallengeQuestionResponse> getChallengeQuestions(@Field("challenge_id") int challenge_id);

    @GET("api/user_card_questions")
    Observable<ChallengeQuestionResponse> getChallengeQuestionsUser(@Query("card_id") int card_id);

    /**
     * Only user and challenge IDs are sent; no score travels with this call.
     */
    @FormUrlEncoded
    @POST("api/finish_challenge")
    Observable<FinishChallengeResponse> finishChallenge(
            @Field("user_id") int user_id,
            @Field("challenge_id") int challenge_id
    );

    /**
     * Unlike createChallenge, no creator or card ID is sent; duration is a long and is written as
     * its decimal text.
     */
    @FormUrlEncoded
    @POST("api/create_own_challenge")
    Observable<CreateChallengeResponse> createOwnChallenge(
            @Field("bg_color") String bg_color,
            @Field("duration") long duration,
            @Field("reward") String reward
    );

    @FormUrlEncoded
    @POST("api/add_play_response_v2")
    Observable<AddPlayResponse> addPlayResponse(@Field("data") String dataJson);


    /**
     * Duel room scores go out as one serialized JSON string in field data, like saveBotMatchScore
     * and addPlayResponse.
     */
    @FormUrlEncoded
    @POST("api/add_room_score_v2")
    Observable<BaseResponse> saveDuelScore(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/enter_public_challenge")
    Observable<PayChallengeResponse> payChallengeTax(@Field("user_id") int user_id, @Field("challenge_id") int challenge_id);

    @FormUrlEncoded
    @POST("api/get_room_questions")
    Observable<ChallengeQuestionResponse> getDuelQuestions(@Field("challenge_id") int challenge_id);

    // Update Profile
    @FormUrlEncoded
    @POST("api/update_user_name")
    Observable<UserProfileUpdateResponse> updateUsername(@Field("name") String name);

    @FormUrlEncoded
    @POST("api/update_user_region")
    Observable<UserProfileUpdateResponse> updateUserRegion(@Field("region") String region);

    @Multipart
    @POST("api/upload_profile_photo")
    Observable<UserProfileUpdateResponse> uploadProfilePhone(@Part MultipartBody.Part photo);

    @Multipart
    @POST("api/upload_general_photo")
    Observable<UploadPhotoResponse> uploadPhoto(@Part MultipartBody.Part photo);

    @FormUrlEncoded
    @POST("api/update_facebook_photo")
    Observable<UserProfileUpdateResponse> updateProfilePhotoFromFacebook(@Field("facebook_url") String facebook_url);

    /**
     * Posts challenge_id and user_id; the order in the signature differs from getChallengeScores,
     * where user_id comes first.
     */
    @FormUrlEncoded
    @POST("api/get_play_xp")
    Observable<ExtraPointResponse> getPlayExtraPoint(@Field("challenge_id") int challenge_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("api/get_extra_point_items")
    Observable<ModelExtraPointWrapper> getExtraPointItems(@Field("android_version") int android_version);

    @FormUrlEncoded
    @POST("api/check_google_billing")
    Observable<BaseResponse> checkGoogleBilling(@Field("product_id")String product_id, @Field("purchase_token") String purchase_token);

    /**
     * The invoice call keys on the extra_point_id int, while checkQPayInvoice keys on a payment_id
     * string; both also send user_id.
     */
    @FormUrlEncoded
    @POST("api/create_qpay_invoice")
    Observable<QPayInvoiceWrapper> createQPayInvoice(@Field("user_id") int user_id, @Field("extra_point_id")int extra_point_id);

    @FormUrlEncoded
    @POST("api/check_qpay_invoice")
    Observable<BaseResponse> checkQPayInvoice(@Field("user_id") int user_id, @Field("payment_id")String payment_id);

    @FormUrlEncoded
    @POST("api/check_create_challenge")
    Observable<CheckCanCreateChallengeResponse> checkCanCreateChallenge(@Field("user_id") int user_id,  @Field("card_id") int card_id);

    /**
     * selected_tags, new_tags and questions are plain strings, so lists must be serialized by the
     * caller before sending; Retrofit only URL-encodes them.
     */
    @FormUrlEncoded
    @POST("api/create_public_own_challenge")
    Observable<CreateChallengeResponse> createPublicOwnChallenge(
            @Field("title") String title,
            @Field("cover_url") String cover_url,
            @Field("selected_tags") String selected_tags,
            @Field("new_tags") String new_tags,
            @Field("questions") String questions
    );

    /**
     * Takes the same fields as createPublicOwnChallenge plus card_id, which picks the card to
     * change.
     */
    @FormUrlEncoded
    @POST("api/update_public_own_challenge")
    Observable<CreateChallengeResponse> updatePublicOwnChallenge(
            @Field("card_id") int card_id,
            @Field("title") String title,
            @Field("cover_url") String cover_url,
            @Field("selected_tags") String selected_tags,
            @Field("new_tags") String new_tags,
            @Field("questions") String questions
    );

    /**
     * Not form-encoded, so card_id goes into the URL query string and Retrofit sends the POST with
     * an empty body.
     */
    @POST("api/delete_public_own_challenge")
    Observable<BaseResponse> deletePublicOwnChallenge(@Query("card_id") int card_id);

    @FormUrlEncoded
    @POST("api/public/challenge/score")
    Observable<BaseResponse> savePublicOwnScore(@Field("data") String data);

    @GET("api/challenge/hashtag/search")
    Observable<SearchTagResponse> searchTag(@Query("search") String searchQuestion, @Query("page") int page);

    /**
     * createOwnQuestion and createOwnQuestionWithPhoto share one endpoint and differ only in the
     * img_url field; editOwnQuestion and its photo variant follow the same pattern.
     */
    @FormUrlEncoded
    @POST("api/create_question")
    Observable<ModelQuestionCreateResponse> createOwnQuestion(@Field("question") String question, @Field("answer") String answer);

    @FormUrlEncoded
    @POST("api/create_question")
    Observable<ModelQuestionCreateResponse> createOwnQuestionWithPhoto(@Field("question") String question, @Field("answer") String answer, @Field("img_url") String photoUrl);

    @FormUrlEncoded
    @POST("api/edit_question")
    Observable<ModelQuestionCreateResponse> editOwnQuestion(@Field("question_id") int question_id, @Field("question") String question, @Field("answer") String answer);

    @FormUrlEncoded
    @POST("api/edit_question")
    Observable<ModelQuestionCreateResponse> editOwnQuestionWithPhoto(@Field("question_id") int question_id, @Field("question") String question, @Field("answer") String answer, @Field("img_url") String photoUrl);

    @FormUrlEncoded
    @POST("api/delete_question")
    Observable<BaseResponse> deleteOwnQuestion(@Field("question_id") int question_id);

    @POST("api/get_user_questions")
    Observable<ChallengeQuestionResponse> getMyQuestions();

    @GET("api/user/profile")
    Observable<ModelUserProfileResponse> getProfileInfo(@Query("user_id") int user_id);

    /**
     * The code is sent as a string form field together with the user ID; getChallengeDetailByCode
     * posts the same pair to a different endpoint.
     */
    @FormUrlEncoded
    @POST("api/check_code")
    Observable<CheckCodeResponse> checkCode(@Field("code") String code, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST("api/get_package_scoreboard_short")
    Observable<GetScoreResponse> getPackageScoreList(@Field("package_id") int package_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("api/get_package")
    Observable<ModelBusinessPageWrapper> getPackageDetailById(@Field("package_id") int packageId);

    @GET("api/special-hashtags")
    Observable<ModelHashtagSpecialDataWrapper> getHashtagSpecial();

    /**
     * The id fills the {id} segment, so hashtag 12, page 3 requests api/special-hashtags/12?page=3
     * relative to the base URL.
     */
    @GET("api/special-hashtags/{id}")
    Observable<ModelCardHashtagWrapper> getHashtagCards(@Path("id") int hashtag_id, @Query("page") int page);

    @GET("api/public/challenge/score/mini")
    Observable<TagChallengeScoreListShortResponse> getTagChallengeShortScores(@Query("challenge_id") int challengeId);

    /**
     * getTagChallengeShortScores and getTagChallengeScores both send challenge_id as a query and
     * differ in endpoint and response model.
     */
    @GET("api/challenge/scores/page")
    Observable<TagChallengeScoreListResponse> getTagChallengeScores(@Query("challenge_id") int challengeId);

    /**
     * All three sign-in calls post one field named data; loginByFacebook's parameter is called
     * token but goes out as data.
     */
    @FormUrlEncoded
    @POST("api/auth/facebook")
    Observable<LoginResponse> loginByFacebook(@Field("data") String token);

    @FormUrlEncoded
    @POST("api/auth/google")
    Observable<LoginResponse> loginByGoogle(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/auth/line")
    Observable<LoginResponse> loginByLine(@Field("data") String data);

    @POST("api/check_logged_account")
    Observable<LoggedAccountResponseWrapper> getLoggedAccountInformation();

    /**
     * updated_at is sent as a string, in whatever format the caller supplies.
     */
    @FormUrlEncoded
    @POST("api/get_stories")
    Observable<ModelDefaultStoryWrapper> getDefaultStories(@Field("updated_at") String updatedAt);

    /**
     * Posts only user_id; the response is a UserProfileDeleteAccountResponse rather than the
     * BaseResponse used by other deletes.
     */
    @FormUrlEncoded
    @POST("api/delete_user_records")
    Observable<UserProfileDeleteAccountResponse> deleteAccount(@Field("user_id")int user_id);

    /**
     * getProfileStat and getHomeTotalStat post the same user_id and parse into the same
     * ProfileStatWrapperResponse, from different endpoints.
     */
    @FormUrlEncoded
    @POST("api/profile_statistic")
    Observable<ProfileStatWrapperResponse> getProfileStat(@Field("user_id")int user_id);

    @FormUrlEncoded
    @POST("api/check_update")
    Observable<CheckUpdateResponse> checkUpdate(@Field("os") String os);

    @POST("api/get_public_gifts")
    Observable<ModelRewardTemplateWrapper> getRewards();
}
