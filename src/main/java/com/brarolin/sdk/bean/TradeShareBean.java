/*
 * Extends MessageInfo with the fields of a shared trade listing: the game's name, id and icon, a
 * share description, and the trade's id, title and price, all strings. It is Serializable and
 * declares a fixed serialVersionUID. MSG_TYPE_TRADE gives this custom message kind its own type
 * number.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

import java.io.Serializable;

public class TradeShareBean extends MessageInfo implements Serializable {

    /**
     * Keep this value when fields change compatibly; a different value makes earlier serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6710346612784095358L;
    /**
     * 100010 differs from TxMsgBean.MSG_TYPE_RED_PACKAGES, which is 100020, so the two custom
     * message kinds can be told apart by this number.
     */
    public static final int MSG_TYPE_TRADE=100010;

    private String game_name;
    private String game_id;
    private String share_desc;
    private String game_icon;
    private String trade_id;
    private String trade_title;
    /**
     * Kept as a string, so it is shown exactly as received and must be parsed before any price
     * arithmetic.
     */
    private String trade_price;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public String getTrade_title() {
        return trade_title;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_price(String trade_price) {
        this.trade_price = trade_price;
    }

    public void setTrade_title(String trade_title) {
        this.trade_title = trade_title;
    }
}
