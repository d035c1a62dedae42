package com.dalvetia.dalvetia.data.model;

/**
 * description: oauth/token 返回的令牌; Gson fills it from the unwrapped token reply, and sign-up
 * hands it back inside JsonResult's data.
 */
public class ClientToken {
    private String access_token;
    private String token_type;
    /**
     * Seconds the access token stays valid from the time it was issued.
     */
    private long expires_in;
    private String refresh_token;

    public String getAccessToken() {
        return access_token;
    }

    public String getTokenType() {
        return token_type;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    public String getRefreshToken() {
        return refresh_token;
    }
}
