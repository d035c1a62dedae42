package com.dalvetia.dalvetia.data.model;

/**
 * description: 下单和计算订单时提交的商品(SKU)id 列表, sent by Gson as the request body
 * {"sku_ids":[...]}.
 */
public class GameSkuIds {
    private String[] sku_ids;

    public void setSkuIds(String[] skuIds) {
        this.sku_ids = skuIds;
    }
}
