/*
 * Wraps a list of opened-packet records, one Item per user and message, each with a status and a
 * time. The list stays null until setList is called, so readers must check it before iterating.
 */
package com.brarolin.sdk.bean;

import java.util.List;

/**
 * Red packets the user has opened, kept in prefs as Gson.
 */
public class RedStatusNeedBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One record; the bean enforces no uniqueness, so the same user and message id may appear
     * twice in the list.
     */
    public static class Item {
        private String userId;
        private String msgId;
        private int status;
        /**
         * Stays 0 until set, so a zero time means the record never got one.
         */
        private long time;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
