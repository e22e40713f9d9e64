/*
 * Wraps a list of GgBean entries. Each entry is a parcelable record of id, title, content, url,
 * creation time and nickname. GgBean writes those six fields in a fixed order, and its protected
 * Parcel constructor, invoked by GgBeanCreator, reads them in the same order.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GongGaoBean {
    /**
     * getList hands out this reference directly, and it is null if never filled.
     */
    private ArrayList<GgBean> list;

    public ArrayList<GgBean> getList() {
        return list;
    }

    /**
     * Has getters only and declares just the Parcel constructor, so no no-arg constructor exists.
     */
    public static class GgBean implements Parcelable {

        /**
         * id : 3
         * title : testadfadsfa
         * content : testadfadsfa
         * url :
         * create_time : 1543496290
         */

        private String id;
        private String title;
        private String content;
        private String url;
        private long create_time;
        /**
         * nickname is missing from the sample above but is parcelled last, after create_time.
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public long getCreate_time() {
            return create_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.url);
            dest.writeLong(this.create_time);
            dest.writeString(this.nickname);
        }

        /**
         * Reads the six values in the exact order writeToParcel wrote them.
         */
        protected GgBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.url = in.readString();
            this.create_time = in.readLong();
            this.nickname = in.readString();
        }

        public static final Parcelable.Creator<GgBean> CREATOR = new GgBeanCreator();
    }
}
