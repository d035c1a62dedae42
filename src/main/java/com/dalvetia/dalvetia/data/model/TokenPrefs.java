/*
 * Keeps the token set (access token, type, expiry, refresh token) in a private SharedPreferences
 * file and mirrors it in the fields of one process-wide instance returned by get. setClientToken
 * stores a new token and notifies registered listeners through onLogin. logout clears the stored
 * values, notifies onLogout and reports the sign-off to analytics. getRefreshedToken logs out
 * first, then asks the API on a background thread for a new token and saves it on success. The
 * logged-in flag only records whether an access token is present.
 */
package com.dalvetia.dalvetia.data.model;

import bolts.Task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class TokenPrefs {
    private static final String TOKEN_PREF = "TOKEN_PREF";
    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_EXPIRE = "KEY_EXPIRE";
    private static final String KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN";
    private static final String KEY_TOKEN_TYPE = "KEY_TOKEN_TYPE";
    //用户等级
    private static final String USER_GRADE = "user_grade";
    //单例对象
    private static volatile TokenPrefs singleton = null;
    //是否已经登陆
    private boolean isLoggedIn = false;
    //SharedPerference对象
    private final SharedPreferences prefs;

    //token类型
    private String tokenType;
    //AccessToken
    private String accessToken;
    //过期时间
    private Long expire;
    //刷新token
    private String refreshToken;
    /*登录监听器*/
    private List<LoginStatusListener> loginStatusListeners;

    /**
     * Uses the application context so the singleton holds no Activity. A missing access token
     * means logged out, and the token type is loaded only when a token exists.
     */
    private TokenPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(TOKEN_PREF, Context.MODE_PRIVATE);
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        expire = prefs.getLong(KEY_EXPIRE, 0);
        isLoggedIn = !TextUtils.isEmpty(accessToken);
        refreshToken = prefs.getString(KEY_REFRESH_TOKEN, null);
        if (isLoggedIn)
            tokenType = prefs.getString(KEY_TOKEN_TYPE, null);
    }

    public static TokenPrefs get(Context context) {

        // Double-checked locking on the volatile field creates the instance once; the context
        // passed on later calls is ignored.
        if (singleton == null) {
            synchronized (TokenPrefs.class) {
                if (singleton == null) singleton = new TokenPrefs(context);
            }
        }
        return singleton;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 保存ClientToken
     *
     * @param token
     */
    public void setClientToken(ClientToken token) {
        if (token != null) {
            accessToken = token.getAccessToken();
            tokenType = token.getTokenType();
            // expiresIn is in seconds: with 3600 and a current time of 1,000,000 ms, expire
            // becomes 1,000,000 + 3,600,000 = 4,600,000 ms. The 1000L literal keeps the product in
            // long arithmetic.
            expire = System.currentTimeMillis() + token.getExpiresIn() * 1000L;
            refreshToken = token.getRefreshToken();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_TOKEN_TYPE, tokenType);
            editor.putString(KEY_ACCESS_TOKEN, accessToken);
            editor.putLong(KEY_EXPIRE, expire);
            editor.putString(KEY_REFRESH_TOKEN, refreshToken);
            // apply writes to disk asynchronously, but the fields above are already updated, so
            // callers see the new token at once.
            editor.apply();
            isLoggedIn = true;
            dispatchLoginEvent();
        }

    }

    public int getGrade() {
        // -1 means no grade is stored, which is also the value logout writes.
        return prefs.getInt(USER_GRADE, -1);
    }

    public void setGrade(int grade) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_GRADE, grade);
        editor.apply();
    }

    public void logout() {
        isLoggedIn = false;
        accessToken = null;
        tokenType = null;
        expire = null;
        refreshToken = null;
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes a key, so a new instance reads the defaults: no token, logged out,
        // expiry 0.
        editor.putString(KEY_ACCESS_TOKEN, null);
        editor.putString(KEY_TOKEN_TYPE, null);
        editor.putString(KEY_EXPIRE, null);
        editor.putString(KEY_REFRESH_TOKEN, null);
        editor.putInt(USER_GRADE, -1);
        editor.apply();
        dispatchLogoutEvent();

        //登出时统计
        MobclickAgent.onProfileSignOff();
    }

    private String getRefreshedToken() {
        final String token = refreshToken;
        // The refresh token was copied first because logout nulls the field. Clearing fires
        // onLogout and leaves the user logged out until the request succeeds.
        logout();//先清除缓存再刷新
        // On HTTP 200 the body goes through setClientToken, which fires onLogin on the background
        // thread. Any error or other status leaves the user logged out.
        Task.callInBackground(() -> DalvetiaHubApp.getInstance().getApiService().requestToken("13900000000", "YOUR_PASSWORD", token, "refresh_token").execute()).continueWith(task -> {
            if (task.getError() == null && task.getResult().raw().code() == HttpURLConnection.HTTP_OK) {
                TokenPrefs.get(DalvetiaHubApp.getInstance()).setClientToken(task.getResult().body());
            }
            return accessToken;
        }, Task.BACKGROUND_EXECUTOR);
        // Returns null straight away; the refreshed token is available only later, through
        // getAccessToken or the onLogin callback.
        return null;
    }


    /**
     * 增加登录监听者
     *
     * @param listener
     */
    public void addLoginStatusListener(LoginStatusListener listener) {
        // The list is created on first registration. The same listener can be added twice and is
        // then called twice.
        if (loginStatusListeners == null)
            loginStatusListeners = new ArrayList<>();
        loginStatusListeners.add(listener);
    }

    /**
     * 移除登录监听者
     *
     * @param listener
     */
    public void removeLoginStatusListener(LoginStatusListener listener) {
        if (loginStatusListeners != null)
            loginStatusListeners.remove(listener);
    }

    /*分发登陆事件*/
    private void dispatchLoginEvent() {

        if (loginStatusListeners != null && loginStatusListeners.size() > 0) {
            // The loop walks the live list, so a callback must not add or remove listeners; doing
            // so would throw ConcurrentModificationException.
            for (LoginStatusListener loginStatusListener : loginStatusListeners) {
                loginStatusListener.onLogin();
            }
        }

    }

    /*分发登出事件*/
    private void dispatchLogoutEvent() {
        if (loginStatusListeners != null && loginStatusListeners.size() > 0) {
            for (LoginStatusListener loginStatusListener : loginStatusListeners) {
                loginStatusListener.onLogout();
            }
        }
    }


    public interface LoginStatusListener {
        void onLogin();//登录时的响应

        void onLogout();//退出登陆时的响应
    }
}
