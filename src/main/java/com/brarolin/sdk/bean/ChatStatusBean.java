/*
 * Describes a chat group status: a group id, an integer isAdd flag, a name and a list of nested
 * Item records that each describe one group. The outer fields have getters and setters, except
 * name, which only has a getter. Item keeps every field as a String with matching capitalised
 * accessors. The class has no logic of its own, so callers must check list for null before
 * iterating.
 */
package com.brarolin.sdk.bean;

import java.util.List;

public class ChatStatusBean {

    private String groupId;

    /**
     * Integer flag with no range check; it holds 0 until it is set.
     */
    private int isAdd;

    private String name;

    /**
     * Stays null until it is filled; getList returns the stored reference itself, so changes made
     * through it show up here.
     */
    private List<Item> list;

    public String getGroupId() {
        return groupId;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public List<Item> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One group entry; the field names keep their capitalised form, and each getter and setter
     * uses the same spelling.
     */
    public static class Item {

        /**
         * ApplyJoinOption : String 申请加群处理方式
         * FaceUrl : String 组头像地址
         * GroupId : String 群组ID
         * MaxMemberCount : String 最大群成员数量
         * MemberCount : String 当前群成员数量
         * Name : String 群名称
         * Owner_Account : String 群主 ID
         * Type : String 群组类型
         */

        private String ApplyJoinOption;
        private String FaceUrl;
        private String GroupId;
        /**
         * The member counts are stored as text, so they must be parsed before they are compared:
         * as strings, "9" sorts after "10".
         */
        private String MaxMemberCount;
        private String MemberCount;
        private String Name;
        private String Owner_Account;
        private String Type;


        public String getApplyJoinOption() {
            return ApplyJoinOption;
        }

        public String getFaceUrl() {
            return FaceUrl;
        }

        public String getGroupId() {
            return GroupId;
        }

        public String getMaxMemberCount() {
            return MaxMemberCount;
        }

        public String getMemberCount() {
            return MemberCount;
        }

        public String getName() {
            return Name;
        }

        public String getOwner_Account() {
            return Owner_Account;
        }

        public String getType() {
            return Type;
        }

        public void setApplyJoinOption(String ApplyJoinOption) {
            this.ApplyJoinOption = ApplyJoinOption;
        }

        public void setFaceUrl(String FaceUrl) {
            this.FaceUrl = FaceUrl;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public void setMaxMemberCount(String MaxMemberCount) {
            this.MaxMemberCount = MaxMemberCount;
        }

        public void setMemberCount(String MemberCount) {
            this.MemberCount = MemberCount;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOwner_Account(String Owner_Account) {
            this.Owner_Account = Owner_Account;
        }

        public void setType(String Type) {
            this.Type = Type;
        }


    }
}
