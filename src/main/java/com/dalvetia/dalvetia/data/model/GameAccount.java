/*
 * Record of a leased game account: a nested game and SKU, both parcelled as nested Parcelables,
 * plus two time strings kept exactly as the server sends them.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 订单中租用的游戏账号: the game, the SKU it was leased under and the lease period.
 * Travels inside OrderBean's parcel.
 */
public class GameAccount implements Parcelable {
    private GameBean game;
    private GameSku game_sku;
    private String start_at;
    private String expire_at;

    public GameBean getGame() {
        return game;
    }

    public GameSku getGameSku() {
        return game_sku;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public GameAccount() {
    }

    /**
     * Each nested object is read with its own class's loader. The order must match writeToParcel:
     * game, SKU, then the two times.
     */
    protected GameAccount(Parcel in) {
        game = in.readParcelable(GameBean.class.getClassLoader());
        game_sku = in.readParcelable(GameSku.class.getClassLoader());
        start_at = in.readString();
        expire_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the object's class name before its data, and a null marker when
        // the value is null, so a missing game reads back as null.
        dest.writeParcelable(game, flags);
        dest.writeParcelable(game_sku, flags);
        dest.writeString(start_at);
        dest.writeString(expire_at);
    }

    public static final Creator<GameAccount> CREATOR = new Creator<GameAccount>() {
        @Override
        public GameAccount createFromParcel(Parcel in) {
            return new GameAccount(in);
        }

        @Override
        public GameAccount[] newArray(int size) {
            return new GameAccount[size];
        }
    };
}
