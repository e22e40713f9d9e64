/*
 * Holds one purchase request, which ThirdSdkDelegate.pay fills from JSON with Gson by matching
 * field names.
 */
package com.zalvidor.shentu.model;

/**
 * Fields are public and not checked; Gson leaves a missing JSON key at 0 or null.
 */
public class ThirdPayInfo {

    //购买这种商品花费的钱数
    public int money;
    //购买商品的个数
    public int count;
    //商品id
    public String productId;
    //商品名称
    public String productName;
    //商品描述
    public String productDesc;
    //购买人的游戏角色id
    public String roleId;
    //购买人的游戏角色名字
    public String roleName;
    //购买人的游戏角色等级
    public int roleLevel;
    //购买人的游戏角色性别
    public int roleGender;
    //购买人的游戏角色职业
    public int roleJob;
    //购买人的游戏角色vip等级
    public int roleVip;
    //购买人游戏所在的服务id
    public String serverId;
    //购买人游戏所在的服务名称
    public String serverName;
    //订单号
    public String orderNo;

    @Override
    public String toString() {
        // Used for logging: strings are quoted, numbers are not, and a null string prints as
        // 'null'.
        return "ThirdPayInfo{" +
                "money=" + money +
                ", count=" + count +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", roleGender=" + roleGender +
                ", roleJob=" + roleJob +
                ", roleVip=" + roleVip +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
