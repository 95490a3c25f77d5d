/*
 * Stands in for the app's native library "signature" (System.loadLibrary("signature")).
 * Each native getter returns the value of an environment variable, or "" when it is unset.
 * No value is written here: runs and tests set their own.
 */
#include <jni.h>
#include <stdlib.h>

static jstring from_env(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_CTAApplication_getUnsplashAccessKey(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_UNSPLASH_ACCESS_KEY");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_CTAApplication_getUnsplashSecretKey(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_UNSPLASH_SECRET_KEY");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_CTAApplication_getGiphyApiKey(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_GIPHY_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_ui_own_1question_AddQuestionDialog_getGiphyApiKey(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_GIPHY_API_KEY");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_ui_login_LineHelperService_getLineChannelId(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_LINE_CHANNEL_ID");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_utils_crypto_CryptoHandler_getKey(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_SIGNATURE_KEY");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_utils_crypto_CryptoHandler_getIV(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_SIGNATURE_IV");
}

JNIEXPORT jstring JNICALL
Java_hashtag_cta_android_app_utils_crypto_CryptoHandler_getEA(JNIEnv *env, jclass cls) {
    return from_env(env, "CTA_SIGNATURE_EA");
}
