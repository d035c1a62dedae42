/*
 * Account record of the signed-in user. Gson fills it from snake_case JSON, and it travels through
 * a Parcel as a long id, three strings, an int zm_credit, four double balances and an int grade,
 * read back in that same order.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 当前用户账户信息 (users/me): the user name is the mobile number; balances in yuan,
 * credit balances in credit coins. A negative grade means the account is frozen. Parcelable
 * because CalcResult carries it in an Intent.
 */
public class User implements Parcelable {
    /**
     * Field names are the JSON keys, which Gson matches by name. A rename leaves the value at 0 or
     * null.
     */
    private long id;
    private String username;
    private String avatar;
    private String email;
    private int zm_credit;
    /**
     * Free and frozen balances are kept as separate values. This class only stores them and never
     * adds them up or checks them.
     */
    private double free_balance;
    private double free_credit_balance;
    private double frozen_balance;
    private double frozen_credit_balance;
    private int grade;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public int getZmCredit() {
        return zm_credit;
    }

    public double getFreeBalance() {
        return free_balance;
    }

    public double getFreeCreditBalance() {
        return free_credit_balance;
    }

    public double getFrozenBalance() {
        return frozen_balance;
    }

    public double getFrozenCreditBalance() {
        return frozen_credit_balance;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Leaves every field at 0 or null until Gson fills it from JSON.
     */
    public User() {
    }

    /**
     * Each read must use the same type as its write. Reading the id with readInt instead of
     * readLong would shift username and every later field.
     */
    protected User(Parcel in) {
        id = in.readLong();
        username = in.readString();
        avatar = in.readString();
        email = in.readString();
        zm_credit = in.readInt();
        free_balance = in.readDouble();
        free_credit_balance = in.readDouble();
        frozen_balance = in.readDouble();
        frozen_credit_balance = in.readDouble();
        grade = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeString(email);
        dest.writeInt(zm_credit);
        dest.writeDouble(free_balance);
        dest.writeDouble(free_credit_balance);
        dest.writeDouble(frozen_balance);
        dest.writeDouble(frozen_credit_balance);
        dest.writeInt(grade);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
