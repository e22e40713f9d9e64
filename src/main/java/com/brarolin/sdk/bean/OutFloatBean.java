/*
 * Groups a page type with two float-related beans so they travel as one object. Each field is set
 * and read on its own, and nothing here requires that the page type and the beans agree.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.PageType;

public class OutFloatBean {

    private PageType floatType;
    private FloatSerBean floatSerBean;
    private FloatBean floatBean;

    public FloatBean getFloatBean() {
        return floatBean;
    }

    public FloatSerBean getFloatSerBean() {
        return floatSerBean;
    }

    public PageType getFloatType() {
        return floatType;
    }

    public void setFloatBean(FloatBean floatBean) {
        this.floatBean = floatBean;
    }

    public void setFloatSerBean(FloatSerBean floatSerBean) {
        this.floatSerBean = floatSerBean;
    }

    public void setFloatType(PageType floatType) {
        this.floatType = floatType;
    }
}
