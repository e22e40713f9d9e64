/*
 * Describes one entry with a string id, a name and two integer resource ids, one for an image and
 * one for a background. The constructor sets all four fields, and each has a getter and setter,
 * with no validation.
 */
package com.brarolin.sdk.bean;

public class MineBean {

    private String id;
    private String name;
    private int imgResouceceId;
    private int backResourceId;

    /**
     * The image resource id comes before the background resource id, so swapping the two arguments
     * silently exchanges their values.
     */
    public MineBean(String id, String name, int imgResouceceId, int backResourceId) {
        this.id = id;
        this.name = name;
        this.imgResouceceId = imgResouceceId;
        this.backResourceId = backResourceId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBackResourceId() {
        return backResourceId;
    }

    public int getImgResouceceId() {
        return imgResouceceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgResouceceId(int imgResouceceId) {
        this.imgResouceceId = imgResouceceId;
    }

    public void setBackResourceId(int backResourceId) {
        this.backResourceId = backResourceId;
    }
}
