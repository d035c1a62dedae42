/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the single-sign-on
 * handler, which receives the Weibo app's activity result. Written from its callers: LoginActivity
 * passes onActivityResult on to authorizeCallBack; RegActivity holds a field. No authorisation is
 * ever started here, so no result belongs to it and it ignores them.
 */
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
