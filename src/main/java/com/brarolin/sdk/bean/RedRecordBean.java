package com.brarolin.sdk.bean;

import java.util.ArrayList;

/**
 * Describes one red packet record: total money, split method, counts, remaining money, creation
 * time, the sender's avatar and name, and blessing text. It also keeps the caller's own receive
 * flag, a MyItem for the caller's own share, and a list of Item entries for every receiver. All
 * fields are freely settable, and none of the setters cross-check one another.
 */
public class RedRecordBean {

    /**
     * money and rest_money are ints here, while Item and MyItem store money as strings, so
     * comparing or summing them needs a conversion first.
     */
    private int money;
    private String method;
    /**
     * No setter checks that receive_num stays at or below num or that rest_money stays
     * non-negative; any int is stored as given.
     */
    private int receive_num;
    private int rest_money;
    private long create_time;
    private int num;
    private String avatar;
    private String username;
    private String bless_text;
    private int isReceive;
    /**
     * myReceive holds the caller's own share as a MyItem, which carries a string status but no id
     * or avatar. Entries in logList use Item instead.
     */
    private MyItem myReceive;
    private ArrayList<Item> logList;

    public String getAvatar() {
        return avatar;
    }

    public String getBless_text() {
        return bless_text;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIsReceive() {
        return isReceive;
    }

    /**
     * Returns the stored ArrayList itself rather than a copy, so edits made through it show in
     * this bean. It is null unless setLogList has been called or the field has been filled some
     * other way.
     */
    public ArrayList<Item> getLogList() {
        return logList;
    }

    public String getMethod() {
        return method;
    }

    public int getMoney() {
        return money;
    }

    public MyItem getMyReceive() {
        return myReceive;
    }

    public int getNum() {
        return num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public int getRest_money() {
        return rest_money;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBless_text(String bless_text) {
        this.bless_text = bless_text;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setLogList(ArrayList<Item> logList) {
        this.logList = logList;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMyReceive(MyItem myReceive) {
        this.myReceive = myReceive;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }

    public void setRest_money(int rest_money) {
        this.rest_money = rest_money;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One receiver entry in logList, with an id, avatar, username, creation time and an amount
     * held as a string.
     */
    public static class Item {

        private String money;
        private String id;
        private String avatar;
        private long create_time;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * The caller's own share, with an amount and a status both held as strings, plus a creation
     * time and a username.
     */
    public static class MyItem {

        private String money;
        private String status;
        private long create_time;
        private String username;

        public long getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
