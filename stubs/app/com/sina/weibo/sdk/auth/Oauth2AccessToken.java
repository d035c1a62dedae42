/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): an access token read
 * from an authorisation's answer. Written from its callers: LoginActivity (parseAccessToken,
 * isSessionValid) and RegActivity (a field); the getters are for AccessTokenKeeper, which stores
 * the token.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private final String token;
    private final String uid;
    /** When the token runs out, in milliseconds since the epoch; 0 when unknown. */
    private final long expiresTime;

    public Oauth2AccessToken(String token, String uid, long expiresTime) {
        this.token = token;
        this.uid = uid;
        this.expiresTime = expiresTime;
    }

    /**
     * The token in an authorisation's answer: the OAuth 2 fields access_token, uid and expires_in
     * (seconds from now).
     */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        long expiresIn = 0;
        try {
            expiresIn = Long.parseLong(values.getString("expires_in", "0"));
        } catch (NumberFormatException ignored) {
            // no expiry given
        }
        long expiresTime = expiresIn > 0 ? System.currentTimeMillis() + expiresIn * 1000 : 0;
        return new Oauth2AccessToken(values.getString("access_token"), values.getString("uid"), expiresTime);
    }

    /** Whether the token is there and not yet expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
