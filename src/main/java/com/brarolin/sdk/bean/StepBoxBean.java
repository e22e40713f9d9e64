/*
 * Carries a target flag, up to three parameters and an activity name for opening the game box.
 * Only some fields have setters: mini is written through setPara3, and activityName has no setter
 * at all.
 */
package com.brarolin.sdk.bean;

/**
 * What to open in the game box app (CommUtils.startGameBox).
 */
public class StepBoxBean {
    private String stepInFlag;
    private String para1;
    private String para2;
    /**
     * Holds the third parameter; setPara3 writes it and getMini reads it, and there is no
     * getPara3.
     */
    private String mini;
    /**
     * There is no setter, so this stays null unless a deserializer fills it.
     */
    private String activityName;

    public String getStepInFlag() {
        return stepInFlag;
    }

    public void setStepInFlag(String stepInFlag) {
        this.stepInFlag = stepInFlag;
    }

    public String getPara1() {
        return para1;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public String getPara2() {
        return para2;
    }

    public void setPara2(String para2) {
        this.para2 = para2;
    }

    // the third parameter travels as EXTRA_IN_PARA_3, which CommUtils.startGameBox reads from mini
    public void setPara3(String para3) {
        this.mini = para3;
    }

    public String getMini() {
        return mini;
    }

    public String getActivityName() {
        return activityName;
    }
}
