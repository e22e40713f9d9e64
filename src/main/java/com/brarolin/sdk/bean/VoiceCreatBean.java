/*
 * Holds a room id and a display room id as strings with plain accessors. The sample above shows
 * both equal, but nothing here requires that.
 */
package com.brarolin.sdk.bean;

public class VoiceCreatBean {

    /**
     * roomId : 672060
     * roomIdShow : 672060
     */

    private String roomId;
    private String roomIdShow;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomIdShow() {
        return roomIdShow;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomIdShow(String roomIdShow) {
        this.roomIdShow = roomIdShow;
    }
}
