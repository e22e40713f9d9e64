/*
 * Holds a list of game entries, each a plain record of download count, package name, download
 * address, picture, id and several text fields. The classes have no setters, so within this code
 * the values can only be read. getList hands back the list object itself, and it is null unless
 * something else has filled the field.
 */
package com.brarolin.sdk.bean;

import java.util.List;

public class MoreGameBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {

        /**
         * downloadnum is the only numeric field here; gamesize and the others are strings, so a
         * caller must parse them before any arithmetic.
         */
        private int downloadnum;
        private String apkname;
        private String downUrl;
        private String pic1;
        private String id;
        private String welfare;
        private String typeword;
        private String gamename;
        private String content;
        private String gamesize;

        public String getApkname() {
            return apkname;
        }

        public String getContent() {
            return content;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public int getDownloadnum() {
            return downloadnum;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getId() {
            return id;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getWelfare() {
            return welfare;
        }
    }

}
