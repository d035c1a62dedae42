/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the error an
 * authorisation listener c_2 is told about. LoginActivity reads its getMessage().
 */
package com.sina.weibo.sdk.e;

public class c_2 extends RuntimeException {

    public c_2(String message) {
        super(message);
    }
}
