/*
 * Plain record that Gson fills from snake_case JSON and that screens pass to each other through a
 * Parcel. All five fields are strings, written and read back in one fixed order.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 账户余额变更记录: what happened, the signed amount (text, e.g. "-20.00"), when, its
 * own serial number and the order it belongs to. Parcelable because BalanceChangeDetailActivity
 * receives it as an Intent extra.
 */
public class BalanceEntity implements Parcelable {
    /**
     * Field names keep the server's snake_case keys because Gson matches JSON keys to field names
     * by default, and no annotations are used. Renaming a field means it is no longer filled.
     */
    private String serial_number;
    private String event;
    private String amount;
    private String updated_at;
    private String related_order;

    public String getSerialNumber() {
        return serial_number;
    }

    public String getEvent() {
        return event;
    }

    public String getAmount() {
        return amount;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getRelatedOrder() {
        return related_order;
    }

    public BalanceEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so reordering either side scrambles the values, for example putting event into
     * serial_number.
     */
    protected BalanceEntity(Parcel in) {
        serial_number = in.readString();
        event = in.readString();
        amount = in.readString();
        updated_at = in.readString();
        related_order = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serial_number);
        dest.writeString(event);
        dest.writeString(amount);
        dest.writeString(updated_at);
        dest.writeString(related_order);
    }

    public static final Creator<BalanceEntity> CREATOR = new Creator<BalanceEntity>() {
        @Override
        public BalanceEntity createFromParcel(Parcel in) {
            return new BalanceEntity(in);
        }

        @Override
        public BalanceEntity[] newArray(int size) {
            return new BalanceEntity[size];
        }
    };
}
