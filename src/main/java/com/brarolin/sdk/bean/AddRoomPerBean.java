/*
 * Carries one integer flag, isExamine, through a plain getter and setter.
 */
package com.brarolin.sdk.bean;

public class AddRoomPerBean {
    private int isExamine;

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }
}
