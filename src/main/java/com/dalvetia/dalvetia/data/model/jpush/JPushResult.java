/*
 * Gson target for push extras JSON; only data is read.
 */
package com.dalvetia.dalvetia.data.model.jpush;

public class JPushResult {

    String data;

    public String getData() {
        return data;
    }

}
