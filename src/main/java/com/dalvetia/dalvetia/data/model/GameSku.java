/*
 * A game's lease option: id, name, price and attributes. isAuth scans the attributes to decide
 * whether the option is authenticable, and the whole record is parcelled with the attribute list
 * as a typed list.
 */
package com.dalvetia.dalvetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 游戏商品(套餐), one priced lease option of a game with its attributes.
 */
public class GameSku implements Parcelable {
    private String id;
    private String name;
    private double price;
    private List<SkuAttribute> sku_attributes;

    public String getSkuId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public List<SkuAttribute> getSkuAttributes() {
        return sku_attributes;
    }

    /**
     * 认证方式为可认证的商品; the first attribute named 认证方式 decides, as in OrderBean.isAuth.
     */
    public boolean isAuth() {
        // A SKU with no attributes, including JSON that lacks sku_attributes, counts as not
        // authenticable.
        if (sku_attributes == null) {
            return false;
        }
        for (SkuAttribute attribute : sku_attributes) {
            // Only the first matching name is checked. Example: [认证方式=可认证] gives true, while
            // [认证方式=X, 认证方式=可认证] gives false because X is reached first and decides the result.
            if ("认证方式".equalsIgnoreCase(attribute.getName())) {
                return "可认证".equalsIgnoreCase(attribute.getOptionValue());
            }
        }
        return false;
    }

    public GameSku() {
    }

    protected GameSku(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readDouble();
        // Rebuilds the attributes with SkuAttribute.CREATOR, in the order writeToParcel wrote
        // them.
        sku_attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeTypedList(sku_attributes);
    }

    public static final Creator<GameSku> CREATOR = new Creator<GameSku>() {
        @Override
        public GameSku createFromParcel(Parcel in) {
            return new GameSku(in);
        }

        @Override
        public GameSku[] newArray(int size) {
            return new GameSku[size];
        }
    };
}
