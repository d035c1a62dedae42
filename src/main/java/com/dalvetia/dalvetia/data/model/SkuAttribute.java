/*
 * Name-and-option pair that Gson reads from JSON and that is parcelled as two strings inside
 * GameSku's typed list.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 商品属性, a name and its chosen option (e.g. 认证方式 / 可认证).
 */
public class SkuAttribute implements Parcelable {
    private String name;
    /**
     * Named after the JSON key option_value so that Gson can fill it by field name.
     */
    private String option_value;

    public String getName() {
        return name;
    }

    public String getOptionValue() {
        return option_value;
    }

    public SkuAttribute() {
    }

    /**
     * Reads the name, then the option value, the same order writeToParcel uses. Swapping either
     * side swaps the two values.
     */
    protected SkuAttribute(Parcel in) {
        name = in.readString();
        option_value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(option_value);
    }

    public static final Creator<SkuAttribute> CREATOR = new Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel in) {
            return new SkuAttribute(in);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
}
