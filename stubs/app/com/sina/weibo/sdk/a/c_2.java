/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the listener told the
 * outcome of a Weibo authorisation. Written from its implementer LoginActivity.AuthCallback.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {

    /** Authorised: values holds the returned token fields. */
    void a(Bundle values);

    /** The authorisation failed. */
    void a(com.sina.weibo.sdk.e.c_2 error);

    /** The user cancelled. */
    void a();
}
