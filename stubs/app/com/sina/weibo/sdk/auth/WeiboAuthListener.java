/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the listener told the
 * outcome of a Weibo authorisation. Written from its implementer LoginActivity.AuthCallback.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    /** Authorised: values holds the returned token fields. */
    void onComplete(Bundle values);

    /** The authorisation failed. */
    void onWeiboException(WeiboException error);

    /** The user cancelled. */
    void onCancel();
}
