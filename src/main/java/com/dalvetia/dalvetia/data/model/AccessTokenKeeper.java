package com.dalvetia.dalvetia.data.model;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token that sign-in returned in SharedPreferences.
 */
public class AccessTokenKeeper {

    static final String PREFS_NAME = "weibo_access_token";
    static final String KEY_UID = "uid";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_EXPIRES_TIME = "expires_time";

    private AccessTokenKeeper() {
        // no instances
    }

    /**
     * Stores the token's uid, token text and expiry time, replacing the token stored before.
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
                .apply();
    }
}
