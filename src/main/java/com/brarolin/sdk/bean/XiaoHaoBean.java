/*
 * Holds a list of account items. Each Item is Serializable with a fixed serialVersionUID and
 * exposes id, username, nickname, show_username, login_time and sign through getters only. A
 * single flag, defaultSelect, can be set to mark the item chosen by default. UserLoginBean also
 * keeps one of these items as its altaccount field, and its toString relies on this Item's
 * toString.
 */
package com.brarolin.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class XiaoHaoBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item implements Serializable {


        /**
         * Changing this id stops earlier serialized Items from being read back.
         */
        private static final long serialVersionUID = 7354385633179683581L;
        /**
         * "id": "区域组id",
         * "nickname": "对外昵称",
         * "sign": "MD5（对外用户名.主账号用户名）"
         */

        private String id;
        private String username;
        private String nickname;
        private String show_username;
        private long login_time;
        private String sign;

        /**
         * The only field with a setter; it starts false and is serialized with the rest because it
         * is not transient.
         */
        private boolean defaultSelect;//是否默认选中

        public String getId() {
            return id;
        }

        public long getLogin_time() {
            return login_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShow_username() {
            return show_username;
        }

        public String getSign() {
            return sign;
        }

        public String getUsername() {
            return username;
        }

        public boolean isDefaultSelect() {
            return defaultSelect;
        }

        public void setDefaultSelect(boolean defaultSelect) {
            this.defaultSelect = defaultSelect;
        }

        @Override
        public String toString() {
            // Every instance field appears, and unset strings show as 'null' in quotes, e.g.
            // sign='null'.
            return "Item{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", show_username='" + show_username + '\'' +
                    ", login_time=" + login_time +
                    ", sign='" + sign + '\'' +
                    ", defaultSelect=" + defaultSelect +
                    '}';
        }
    }
}
