/*
 * Holds a list of notice items that can be passed between Android components as Parcelables. Each
 * Item writes its four fields to a Parcel in one order. Its Parcel constructor reads them back in
 * that same order, and CREATOR uses it to rebuild items and arrays.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoticeBean {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item implements Parcelable {

        private String id;
        private String content;
        private long addtime;
        private String name;

        /**
         * The reads must follow the exact order of writeToParcel (string, string, long, string),
         * or fields would receive each other's values.
         */
        protected Item(Parcel in) {
            id = in.readString();
            content = in.readString();
            addtime = in.readLong();
            name = in.readString();
        }

        /**
         * Android looks up this static field to rebuild Item instances and typed Item arrays from
         * a Parcel.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public long getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }


        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(content);
            dest.writeLong(addtime);
            dest.writeString(name);
        }
    }

}
