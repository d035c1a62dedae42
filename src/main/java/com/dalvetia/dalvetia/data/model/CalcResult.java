package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 租借订单计算结果: the chosen package, its price, what the balance lacks and the
 * user's balances. Game name and id are not sent by the server; CalcPayFragment sets them (the id
 * holds the chosen SKU id). Parcelable because OrderPayActivity receives it as an Intent extra.
 */
public class CalcResult implements Parcelable {
    private String suit_name;
    private double sku_price;
    private double lack_fee;
    private User user;
    private String gameName;
    private String gameId;

    public String getSuitName() {
        return suit_name;
    }

    public double getSkuPrice() {
        return sku_price;
    }

    /**
     * 需要充值的金额; 0 when the balance covers the order.
     */
    public double getLackFee() {
        return lack_fee;
    }

    public User getUser() {
        return user;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public CalcResult() {
    }

    protected CalcResult(Parcel in) {
        suit_name = in.readString();
        sku_price = in.readDouble();
        lack_fee = in.readDouble();
        user = in.readParcelable(User.class.getClassLoader());
        gameName = in.readString();
        gameId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suit_name);
        dest.writeDouble(sku_price);
        dest.writeDouble(lack_fee);
        dest.writeParcelable(user, flags);
        dest.writeString(gameName);
        dest.writeString(gameId);
    }

    public static final Creator<CalcResult> CREATOR = new Creator<CalcResult>() {
        @Override
        public CalcResult createFromParcel(Parcel in) {
            return new CalcResult(in);
        }

        @Override
        public CalcResult[] newArray(int size) {
            return new CalcResult[size];
        }
    };
}
