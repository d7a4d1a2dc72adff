/*
 * Read-only view of one order through getters; price is kept as text, so it is shown as given and
 * not calculated with.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * One order of the mall.
 */
public class MallOrderVo {

    public long id;
    public String goodsName;
    public String price;
    public String createTimeStr;

    public long getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
