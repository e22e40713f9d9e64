/*
 * Holds a list of items, each with a game name, a money amount, a count, an expire time, a satisfy
 * text, several int type and status codes, a title and an id. Only the local slect flag can be
 * changed; every other field has a getter only.
 */
package com.brarolin.sdk.bean;

import java.util.ArrayList;

public class YhqPartBean {

    private ArrayList<Item> list;

    /**
     * Returns the stored ArrayList itself, or null when it has not been filled.
     */
    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {

        private String gamename;
        /**
         * A double, unlike the string amounts in the other beans, so a value such as 0.1 is held
         * in binary floating point and may not be exact; round or format it before showing or
         * comparing.
         */
        private double money;
        private int num;
        private long expire_time;
        private String satisfy;
        private int game_type;
        private int num_type;
        private int satisfy_type;
        private String title;
        private int status;
        private int is_receive;
        private String id;

        /**
         * Starts false and is the only field with a setter, so a list can mark items as selected
         * without touching their other data.
         */
        private boolean slect;

        public long getExpire_time() {
            return expire_time;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getGamename() {
            return gamename;
        }

        public String getId() {
            return id;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public double getMoney() {
            return money;
        }

        public int getNum() {
            return num;
        }

        public int getNum_type() {
            return num_type;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public int getSatisfy_type() {
            return satisfy_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSlect() {
            return slect;
        }

        public void setSlect(boolean slect) {
            this.slect = slect;
        }
    }
}
