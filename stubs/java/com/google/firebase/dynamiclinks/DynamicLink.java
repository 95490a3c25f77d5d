package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for Firebase Dynamic Links' DynamicLink builder. buildShortDynamicLink gives the long
 * form of the link: the domain prefix with the deep link ("link") and the Android, iOS and social
 * parameters in its query (apn, amv, ibi, isi, imv, st, sd, si). Without a deep link or an http(s)
 * domain prefix the task fails.
 */
public final class DynamicLink {

    static final String PARAMETER_LINK = "link";

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri prefix = domainUriPrefix == null ? null : Uri.parse(domainUriPrefix);
            if (link == null || prefix == null || !("https".equals(prefix.getScheme()) || "http".equals(prefix.getScheme()))) {
                return Tasks.forException(new IllegalArgumentException("A link and an http(s) domain URI prefix are required."));
            }
            Uri.Builder uri = prefix.buildUpon();
            if (prefix.getPath() == null || prefix.getPath().isEmpty()) {
                uri.path("/");
            }
            uri.appendQueryParameter(PARAMETER_LINK, link.toString());
            if (androidParameters != null) {
                add(uri, "apn", androidParameters.packageName);
                add(uri, "amv", androidParameters.minimumVersion == 0 ? null : String.valueOf(androidParameters.minimumVersion));
            }
            if (iosParameters != null) {
                add(uri, "ibi", iosParameters.bundleId);
                add(uri, "isi", iosParameters.appStoreId);
                add(uri, "imv", iosParameters.minimumVersion);
            }
            if (socialMetaTagParameters != null) {
                add(uri, "st", socialMetaTagParameters.title);
                add(uri, "sd", socialMetaTagParameters.description);
                add(uri, "si", socialMetaTagParameters.imageUrl == null ? null : socialMetaTagParameters.imageUrl.toString());
            }
            Uri built = uri.build();
            return Tasks.forResult(() -> built);
        }

        private static void add(Uri.Builder uri, String name, String value) {
            if (value != null && !value.isEmpty()) {
                uri.appendQueryParameter(name, value);
            }
        }
    }

    public static final class AndroidParameters {
        private final String packageName;
        private final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        private final String bundleId;
        private final String appStoreId;
        private final String minimumVersion;

        private IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        private final String title;
        private final String description;
        private final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
