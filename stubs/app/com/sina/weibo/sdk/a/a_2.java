/*
 * Stand-in for the Sina Weibo SDK (sign-in service; no sign-in is rebuilt): a Weibo session. Only
 * the type is used (RegActivity's weiboSession field); no member is called.
 */
package com.sina.weibo.sdk.a;

public class a_2 {
}
