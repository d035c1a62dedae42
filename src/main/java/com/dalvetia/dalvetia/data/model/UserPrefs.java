/*
 * Caches the signed-in user's access token and profile (id, name, avatar, email, credit and
 * balance strings, grade) in a private SharedPreferences file and in the fields of one
 * process-wide instance returned by get. setAccessToken marks the user as logged in and
 * setLoggedInUser stores the profile. The constructor reloads the profile only when a token was
 * saved. The first-launch flag and the value kept by setLastNOTid are read straight from the file,
 * whatever the login state.
 */
package com.dalvetia.dalvetia.data.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class UserPrefs {
    private static final String DRIBBBLE_PREF = "DRIBBBLE_PREF";
    /**
     * The key name is the same as in TokenPrefs, but it lives in a different preference file, so
     * the two tokens are stored separately.
     */
    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_USER_USERNAME = "KEY_USER_USERNAME";
    private static final String KEY_USER_AVATAR = "KEY_USER_AVATAR";
    private static final String KEY_USER_EMAIL = "KEY_USER_EMAIL";
    private static final String KEY_USER_TYPE = "KEY_USER_TYPE";
    private static final String KEY_USER_ZM_CREDIT = "KEY_USER_ZM_CREDIT";
    private static final String KEY_USER_FREE_BAL = "KEY_USER_FREE_BAL";
    private static final String KEY_USER_FREE_C_BAL = "KEY_USER_FREE_C_BAL";
    private static final String KEY_USER_FROZEN_BAL = "KEY_USER_FROZEN_BAL";
    private static final String KEY_USER_FROZEN_C_BAL = "KEY_USER_FROZEN_C_BAL";
    private static final String KEY_USER_GRADE = "KEY_USER_GRADE";
    private static final String KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH";
    private static final String KEY_LAST_NOT_ID = "KEY_LAST_NOT_ID";


    private static volatile UserPrefs singleton = null;

    private final SharedPreferences prefs;
    private boolean isLoggedIn = false;
    private boolean firstLaunch;
    private String accessToken;

    //用户类型,用于判断是否可以发布
    private String userType;
    private List<DribbbleLoginStatusListener> loginStatusListeners;
    //可发布的类型列表
    private static final List<String> CREATIVE_TYPES = Arrays.asList("Player", "Team");


    private UserPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(DRIBBBLE_PREF, Context.MODE_PRIVATE);
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        // Login state comes from a non-empty saved token; if there is none, the profile fields
        // keep their defaults of 0 or null.
        isLoggedIn = !TextUtils.isEmpty(accessToken);
        if (isLoggedIn()) {
            userId = prefs.getLong(KEY_USER_ID, 0);
            userName = prefs.getString(KEY_USER_USERNAME, null);
            userAvatar = prefs.getString(KEY_USER_AVATAR, null);
            userType = prefs.getString(KEY_USER_TYPE, null);
            userEmail = prefs.getString(KEY_USER_EMAIL, null);
            zmCredit = prefs.getString(KEY_USER_ZM_CREDIT, null);
            freeBalance = prefs.getString(KEY_USER_FREE_BAL, null);
            freeCreditBalance = prefs.getString(KEY_USER_FREE_C_BAL, null);
            frozenBalance = prefs.getString(KEY_USER_FROZEN_BAL,null);
            frozenCreditBalance = prefs.getString(KEY_USER_FROZEN_C_BAL,null);
            grade = prefs.getInt(KEY_USER_GRADE, 0);
        }
    }

    public static UserPrefs get(Context context) {

        if (singleton == null) {
            synchronized (UserPrefs.class) {
                // Only the first call's context is used; later context arguments are ignored.
                if (singleton == null) singleton = new UserPrefs(context);
            }
        }
        return singleton;
    }

    public boolean isFirstLaunch() {
        // True on a fresh install and stays true until setFirstLaunched writes false.
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // Null or empty tokens are ignored, so this never logs the user out; only logout clears
        // the token.
        if (!TextUtils.isEmpty(accessToken)) {
            this.accessToken = accessToken;
            isLoggedIn = true;
            prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
        }
    }

    public void setLoggedInUser(User user) {
        if (user != null) {
            userId = user.getId();
            userName = user.getUsername();
            userAvatar = user.getAvatar();
            userEmail = user.getEmail();
            // Values are stored as String.valueOf text, so the balance and credit getters return
            // strings. This method sets neither userType nor the logged-in flag; a null user
            // changes nothing.
            zmCredit = String.valueOf(user.getZmCredit());
            freeBalance = String.valueOf(user.getFreeBalance());
            freeCreditBalance = String.valueOf(user.getFreeCreditBalance());
            frozenBalance = String.valueOf(user.getFrozenBalance());
            frozenCreditBalance = String.valueOf(user.getFrozenCreditBalance());
            grade = user.getGrade();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_USER_ID, userId);
            editor.putString(KEY_USER_USERNAME, userName);
            editor.putString(KEY_USER_AVATAR, userAvatar);
            editor.putString(KEY_USER_EMAIL, userEmail);
            editor.putString(KEY_USER_ZM_CREDIT, zmCredit);
            editor.putString(KEY_USER_FREE_BAL, freeBalance);
            editor.putString(KEY_USER_FREE_C_BAL, freeCreditBalance);
            editor.putString(KEY_USER_FROZEN_BAL,frozenBalance);
            editor.putString(KEY_USER_FROZEN_C_BAL,frozenCreditBalance);
            editor.putInt(KEY_USER_GRADE, grade);
            editor.apply();
        }
    }

    private static final String KEY_USER_JSON = "key_user_json";

    private void saveUserJson(User user) {
        SharedPreferences.Editor editor = prefs.edit();
        // Serialises the whole User with Gson under key_user_json. getCachedUser reverses this and
        // returns null when the key is missing or empty.
        String json = new Gson().toJson(user);
        editor.putString(KEY_USER_JSON, json);
        editor.apply();
    }

    private User getCachedUser() {
        String userJson = prefs.getString(KEY_USER_JSON, null);
        Gson gson = new Gson();
        return !TextUtils.isEmpty(userJson) ? gson.fromJson(userJson, User.class) : null;
    }

    //用户信息
    private long userId;
    private String userName;
    private String userEmail;
    private String userAvatar;
    private int grade;
    private String zmCredit;
    private String freeBalance;
    private String freeCreditBalance;
    private String frozenBalance;
    private String frozenCreditBalance;

    public long getUserId() {
        return userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean userCanPost() {
        // Exact, case-sensitive match; a null userType, as after logout, gives false.
        return CREATIVE_TYPES.contains(userType);
    }

    public String getZmCredit() {
        return zmCredit;
    }

    public String getFreeBalance() {
        return freeBalance;
    }

    public String getFreeCreditBalance() {
        return freeCreditBalance;
    }

    public String getFrozenBalance(){
        return frozenBalance;
    }

    public String getFrozenCreditBalance(){
        return  frozenCreditBalance;
    }

    public int getGrade() {
        return grade;
    }

    public void logout() {
        // Clears only the token, id, name, avatar and type. Email, credit, balances and grade keep
        // their values in memory and in the file, but a new instance skips loading them while
        // logged out.
        isLoggedIn = false;
        accessToken = null;
        userId = 0;
        userName = null;
        userAvatar = null;
        userType = null;
        SharedPreferences.Editor editor = prefs.edit();
        // Null values remove these keys; the id is reset to 0 instead.
        editor.putString(KEY_ACCESS_TOKEN, null);
        editor.putLong(KEY_USER_ID, 0);
        editor.putString(KEY_USER_USERNAME, null);
        editor.putString(KEY_USER_AVATAR, null);
        editor.putString(KEY_USER_TYPE, null);
        editor.apply();
    }

    public String getUserName() {
        return userName;
    }

    public void setFirstLaunched() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_FIRST_LAUNCH, false);
        editor.apply();
    }

    public void setLastNOTid(String lastNotId) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stored apart from the login data, so logout leaves it in place.
        editor.putString(KEY_LAST_NOT_ID, lastNotId);
        editor.apply();
    }

    public String getLastNOTid() {
        return prefs.getString(KEY_LAST_NOT_ID, null);
    }

    public interface DribbbleLoginStatusListener {
        void onDribbbleLogin();

        void onDribbbleLogout();
    }
}
