package hashtag.cta.android.app.model.response;

/**
 * Reply to deleting the account. It has the shape of a profile update reply, so the profile
 * screen handles it with the same subscriber type.
 */
public class UserProfileDeleteAccountResponse extends UserProfileUpdateResponse {
}
