/*
 * Holds a list of voice room items. Each Item stores a cover, a name, a game id, an owner, two
 * room ids and a creation time, plus a local isCreatIn flag. Only Item implements Serializable,
 * with a fixed serialVersionUID, so single items can be passed whole between components.
 */
package com.brarolin.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class VoiceBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item implements Serializable {


        /**
         * Changing this id stops earlier serialized Items from being read back.
         */
        private static final long serialVersionUID = 3113375149259775743L;
        private String cover;
        private String name;
        private String game_id;
        private String owner;
        /**
         * room_id and room_id_show are separate strings set independently; nothing here ties one
         * to the other.
         */
        private String room_id;
        private long create_time;
        private String room_id_show;

        /**
         * Starts false, the same as the default, and is serialized with the other fields because
         * it is not transient.
         */
        private boolean isCreatIn = false;

        public String getCover() {
            return cover;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_id_show() {
            return room_id_show;
        }

        public boolean isCreatIn() {
            return isCreatIn;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * The setter drops the "is" prefix and pairs with isCreatIn() for this boolean.
         */
        public void setCreatIn(boolean creatIn) {
            isCreatIn = creatIn;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setRoom_id_show(String room_id_show) {
            this.room_id_show = room_id_show;
        }
    }
}
