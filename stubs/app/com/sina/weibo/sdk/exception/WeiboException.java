/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): the error a
 * WeiboAuthListener is told about. LoginActivity reads its getMessage().
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
