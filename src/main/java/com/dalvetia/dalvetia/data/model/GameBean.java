/*
 * Catalogue game record that Gson fills from snake_case JSON and that crosses screens as a Parcel.
 * It carries scalar details, player counts, a hot flag and its list of GameSku options, which is
 * written as a typed list.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 游戏, one game of the catalogue with its lease options (SKUs). Parcelable because
 * OrderConfirmActivity receives it as an Intent extra.
 */
public class GameBean implements Parcelable {
    /**
     * Field names mirror the JSON keys, which Gson matches by name. Renaming one leaves that value
     * at its default.
     */
    private String id;
    private String name;
    private String cover;
    private String detail;
    private String release_time;
    private String language;
    private String game_type;
    private String developer;
    /**
     * Minimum and maximum player counts. Both stay 0 when the JSON leaves them out.
     */
    private int minplayer;
    private int maxplayer;
    private boolean hot;
    private List<GameSku> game_skus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }

    public String getReleaseTime() {
        return release_time;
    }

    public String getLanguage() {
        return language;
    }

    public String getGameType() {
        return game_type;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getMinplayer() {
        return minplayer;
    }

    public int getMaxplayer() {
        return maxplayer;
    }

    /**
     * 推荐游戏
     */
    public boolean isHot() {
        return hot;
    }

    public List<GameSku> getGameSkus() {
        return game_skus;
    }

    public GameBean() {
    }

    /**
     * The read order here must match writeToParcel exactly, because a Parcel is read back by
     * position.
     */
    protected GameBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
        detail = in.readString();
        release_time = in.readString();
        language = in.readString();
        game_type = in.readString();
        developer = in.readString();
        minplayer = in.readInt();
        maxplayer = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        hot = in.readByte() != 0;
        // createTypedArrayList rebuilds each element with GameSku.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        game_skus = in.createTypedArrayList(GameSku.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(detail);
        dest.writeString(release_time);
        dest.writeString(language);
        dest.writeString(game_type);
        dest.writeString(developer);
        dest.writeInt(minplayer);
        dest.writeInt(maxplayer);
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeTypedList(game_skus);
    }

    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel in) {
            return new GameBean(in);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };
}
