package hashtag.cta.android.app.ui.user;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelUser;

public class UserService {
    /**
     * Full URL of the user's avatar: the stored image path with the CDN prefix when it is
     * relative, or "" when the user has no image.
     */
    public static String getUserAvatarUrl(ModelUser user) {
        return Url.getFullImageUrl(user.getImgUrl());
    }
}
