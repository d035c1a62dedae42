/*
 * Holds one parsed server reply: a meta block with status and message, a code string, and a
 * payload of type T. Callers check isOk first and then read getData, or on failure call
 * getErrorMessage, which parses the meta message as nested JSON.
 */
package com.dalvetia.dalvetia.data.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 数据解析中介类,用于指定data数据类型
 */
public class JsonResult<T> {
    private Meta meta;
    private String code;
    private T data;

    public Meta getMeta() {
        return meta;
    }


    public String getCode() {
        return code;
    }


    public T getData() {
        return data;
    }

    /*是否成功,状态码为ok*/
    public boolean isOk() {
        // True only when meta is present and its status is exactly "ok"; the comparison is
        // case-sensitive, so "OK" gives false.
        return meta != null ? meta.status.equals("ok") : false;
    }

    /*解析高阶错误消息*/
    public String getErrorMessage() {
        if (meta != null && !TextUtils.isEmpty(meta.msg)) {
            try {
                // The msg text is itself JSON: for {"error":"bad token"} this returns "bad token";
                // plain text or a missing "error" key throws and falls through to the fixed
                // fallback text below.
                JSONObject jsonObject = new JSONObject(meta.msg);
                return jsonObject.getString("error");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "发生了未知错误! (╯‵□′)╯︵┻━┻";

    }

    public static class Meta {
        private String status;
        private String msg;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public static class ErrorMessage {
            private int code;
            private String error;

            public int getCode() {
                return code;
            }

            public String getError() {
                return error;
            }
        }

    }
}
