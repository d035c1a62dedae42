/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the single-sign-on
 * handler, which receives the Weibo app's activity result. Written from its callers: LoginActivity
 * passes onActivityResult on to a(requestCode, resultCode, data); RegActivity holds a field. No
 * authorisation is ever started here, so no result belongs to it and it ignores them.
 */
package com.sina.weibo.sdk.a.a;

import android.content.Intent;

public class a_2 {

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
