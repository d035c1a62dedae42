/*
 * Carries one order between screens: serial number, total amount, game accounts, game name, update
 * time, a status code and a pay type. Because it implements Parcelable, writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. isAuth looks only at the first
 * account's SKU attributes to decide whether the order allows authentication.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 订单分类
 */
public class OrderBean implements Parcelable {
    /**
     * These constants are the meanings given to status values here; nothing in this class checks
     * that a value set through setStatus is one of them.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_REJECT = 1;
    public static final int STATUS_NO_PAY = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_OVER_TIME = 4;
    public static final int STATUS_COMPLETE = 5;
    public static final int STATUS_CANCELED = 6;

    private String serial_number;
    private double total_amount;
    private List<GameAccount> accounts;
    private String gameName;
    private String updated_at;
    private int status;
    private int gameId;
    private String payType;

    public int getStatus() {
        return status;
    }

    public int getGameId() {
        return gameId;
    }

    public String getPayType() {
        return payType;
    }


    public String getSerialNumber() {
        return serial_number;
    }

    /**
     * Returns the serial number unchanged; no formatting is applied.
     */
    public String getFormattedSN() {
        return serial_number;
    }

    public void setSerialNumber(String serialNumber) {
        this.serial_number = serialNumber;
    }

    public double getTotalAmount() {
        return total_amount;
    }

    public void setTotalAmount(double amount) {
        this.total_amount = amount;
    }

    public List<GameAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<GameAccount> accounts) {
        this.accounts = accounts;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    /**
     * 首个账号的商品属性中认证方式是否为可认证
     */
    public boolean isAuth() {
        // Null or empty accounts leave gameSku null, and the check below then returns false.
        GameSku gameSku = null;
        if (accounts != null && !accounts.isEmpty()) {
            gameSku = accounts.get(0).getGameSku();
        }
        boolean result = false;
        if (gameSku == null || gameSku.getSkuAttributes() == null || gameSku.getSkuAttributes().size() == 0) {
            return false;
        }
        // The first attribute named "认证方式" decides: the option "可认证" gives true and any other
        // value gives false. Later attributes with the same name are ignored, and no match leaves
        // false.
        for (int i = 0; i < gameSku.getSkuAttributes().size(); i++) {
            SkuAttribute skuAttribute = gameSku.getSkuAttributes().get(i);
            if ("认证方式".equalsIgnoreCase(skuAttribute.getName())) {
                result = "可认证".equalsIgnoreCase(skuAttribute.getOptionValue());
                break;
            }
        }
        return result;
    }

    public OrderBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
     * both, or later fields are read from the wrong position.
     */
    protected OrderBean(Parcel in) {
        serial_number = in.readString();
        total_amount = in.readDouble();
        // Rebuilds the list with GameAccount's CREATOR to match writeTypedList below, so a null
        // list comes back as null.
        accounts = in.createTypedArrayList(GameAccount.CREATOR);
        gameName = in.readString();
        updated_at = in.readString();
        status = in.readInt();
        gameId = in.readInt();
        payType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serial_number);
        dest.writeDouble(total_amount);
        dest.writeTypedList(accounts);
        dest.writeString(gameName);
        dest.writeString(updated_at);
        dest.writeInt(status);
        dest.writeInt(gameId);
        dest.writeString(payType);
    }

    /**
     * Lets the platform rebuild OrderBean instances and arrays from a Parcel.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
