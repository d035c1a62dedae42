/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): an app's sign-in
 * settings. Only the type is used (RegActivity's authInfo field); no member is called.
 */
package com.sina.weibo.sdk.auth;

public class AuthInfo {
}
