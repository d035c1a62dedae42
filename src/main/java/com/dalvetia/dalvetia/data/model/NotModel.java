package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvetia.dalvetia.util.DateUtils;

/**
 * description: 系统通知. type is "broadcast" (text notice, extra is its content), "broadcastWeb"
 * (extra is a page address) or "notification" (extra is push JSON text: {"type":..., "content":
 * "<json text>"}). Parcelable because NotDetailActivity receives it as an Intent extra.
 */
public class NotModel implements Parcelable {
    private String nid;
    private String type;
    private String message;
    private String extra;
    private String created_at;

    /**
     * Notification ids grow with time, so the newest notification has the largest id.
     */
    public String getNid() {
        return nid;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public String getFormattedTime() {
        return DateUtils.formatDate(created_at);
    }

    public NotModel() {
    }

    protected NotModel(Parcel in) {
        nid = in.readString();
        type = in.readString();
        message = in.readString();
        extra = in.readString();
        created_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nid);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(extra);
        dest.writeString(created_at);
    }

    public static final Creator<NotModel> CREATOR = new Creator<NotModel>() {
        @Override
        public NotModel createFromParcel(Parcel in) {
            return new NotModel(in);
        }

        @Override
        public NotModel[] newArray(int size) {
            return new NotModel[size];
        }
    };
}
