/*
 * Describes one selectable entry: a title, two integer icon ids for the unselected and selected
 * states, and an integer type value. All four fields are public and also have getters and setters,
 * so either path changes the same value.
 */
package com.brarolin.sdk.bean;

public class ItemEntity {
    public String mTitle;
    public int mIconId; //未选中图片Id
    public int mSelectIconId;//选中图片Id
    public int mType; //跳转值

    /**
     * The arguments map one-to-one onto the fields in declaration order, with no validation.
     */
    public ItemEntity(String title, int iconId, int selectIconId, int type) {
        mTitle = title;
        mIconId = iconId;
        mSelectIconId = selectIconId;
        mType = type;

    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmIconId() {
        return mIconId;
    }

    public void setmIconId(int mIconId) {
        this.mIconId = mIconId;
    }

    public int getmSelectIconId() {
        return mSelectIconId;
    }

    public void setmSelectIconId(int mSelectIconId) {
        this.mSelectIconId = mSelectIconId;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
