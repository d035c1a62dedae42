/*
 * Stand-in for the Qiyu (qiyukf) customer-service client: where a service request comes from.
 * Written from its caller ChatWrapperActivity: new ConsultSource(uri, title, custom).
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    /** The page the request comes from. */
    public final String uri;
    /** A title for that page. */
    public final String title;
    /** Free text added by the app (here the user's phone number). */
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
