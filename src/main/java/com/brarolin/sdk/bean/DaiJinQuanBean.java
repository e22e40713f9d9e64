/*
 * Wraps a list of Item records. Each Item exposes creation and due times as longs, a name, a
 * count, a game name, an id, a received flag and a money amount. The list has a getter but no
 * setter, and inside Item only is_receive can be changed after construction.
 */
package com.brarolin.sdk.bean;

import java.util.List;

public class DaiJinQuanBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {

        private long create_time;
        private String djq_name;
        private int djq_num;
        private long due_time;
        private String gamename;
        private String id;
        private int is_receive;
        private double money;


        public long getCreate_time() {
            return create_time;
        }

        public String getDjq_name() {
            return djq_name;
        }

        public int getDjq_num() {
            return djq_num;
        }

        public long getDue_time() {
            return due_time;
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

        /**
         * The only mutator in Item, so the received flag is the one field callers can update in
         * place.
         */
        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
