/*
 * Stand-in for the Qiyu (qiyukf) customer-service client: the user the service talks to. Written
 * from its callers (ChatWrapperActivity, MeFragment), which fill userId and data.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    /** The app's user name. */
    public String userId;

    /** JSON text of key/value entries describing the user (phone, name). */
    public String data;
}
