/*
 * Wraps a list of gift items that can be passed between Android components as parcelables. Item
 * has only getters. writeToParcel emits its sixteen fields in a fixed order, and the protected
 * Parcel constructor reads them back in that order when ItemCreator invokes it. The field
 * declarations follow a different order, so the write and read methods, not the declarations,
 * define the parcel layout.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GiftBean {

    /**
     * Returned directly by getList, so callers share the stored list and get null if it was never
     * filled.
     */
    private ArrayList<Item> list;

    public ArrayList<Item> getList() {
        return list;
    }

    /**
     * Declares only the Parcel constructor, so the compiler supplies no no-arg constructor, and
     * code outside this package and its subclasses cannot create one except by unparcelling.
     */
    public static class Item implements Parcelable {

        /**
         * card_context : 感谢下载安装    再接再厉 加油玩嘻嘻
         * card_general : 0 //是否为cdk类型 1是 0否
         * card_image :
         * card_info : 手动斗地主6618福利，重复领取第二次有，继续领取！
         * card_num : 1
         * card_receive : 2
         * end_time : 1568313600
         * excerpt : 6618专属福利
         * gid : 26
         * id : 1
         * is_vip : 0
         * name : 斗地主6618福利~
         * part_num : 0
         * remain_num : 7
         * start_time : 1552233600
         */

        private String card_context;
        private int card_general;
        private String card_image;
        private String card_info;
        private int card_num;
        private int card_receive;
        /**
         * Both times are written and read with writeLong and readLong, so they must stay long to
         * keep the parcel layout intact.
         */
        private long end_time;
        private String excerpt;
        /**
         * game_img has no sample in the note above, but it is still parcelled, second to last.
         */
        private String game_img;
        private String gid;
        private String id;
        private int is_vip;
        private String name;
        private int part_num;
        private int remain_num;
        private long start_time;

        public String getCard_context() {
            return card_context;
        }

        public int getCard_general() {
            return card_general;
        }

        public String getCard_image() {
            return card_image;
        }

        public String getCard_info() {
            return card_info;
        }

        public int getCard_num() {
            return card_num;
        }

        public int getCard_receive() {
            return card_receive;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getGid() {
            return gid;
        }

        public String getId() {
            return id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getName() {
            return name;
        }

        public int getPart_num() {
            return part_num;
        }

        public int getRemain_num() {
            return remain_num;
        }

        public long getStart_time() {
            return start_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.gid);
            dest.writeString(this.name);
            dest.writeString(this.card_image);
            dest.writeString(this.excerpt);
            // The type sequence matters as much as the order: this int sits between strings, so
            // reading it with readString would misalign every later field.
            dest.writeInt(this.card_receive);
            dest.writeString(this.card_context);
            dest.writeInt(this.card_general);
            dest.writeInt(this.card_num);
            dest.writeInt(this.part_num);
            dest.writeInt(this.remain_num);
            dest.writeLong(this.start_time);
            dest.writeLong(this.end_time);
            dest.writeInt(this.is_vip);
            dest.writeString(this.game_img);
            dest.writeString(this.card_info);
        }

        protected Item(Parcel in) {
            // The reads mirror the write order exactly; a single swapped type or position would
            // corrupt every field read after it.
            this.id = in.readString();
            this.gid = in.readString();
            this.name = in.readString();
            this.card_image = in.readString();
            this.excerpt = in.readString();
            this.card_receive = in.readInt();
            this.card_context = in.readString();
            this.card_general = in.readInt();
            this.card_num = in.readInt();
            this.part_num = in.readInt();
            this.remain_num = in.readInt();
            this.start_time = in.readLong();
            this.end_time = in.readLong();
            this.is_vip = in.readInt();
            this.game_img = in.readString();
            this.card_info = in.readString();
        }

        /**
         * Delegates to ItemCreator, which calls the protected Parcel constructor.
         */
        public static final Creator<Item> CREATOR = new ItemCreator();
    }
}
