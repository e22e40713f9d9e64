/*
 * Parcelable creator for GongGaoBean.GgBean: createFromParcel calls the protected Parcel
 * constructor, and newArray allocates an array of the requested size.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GgBeanCreator implements Parcelable.Creator<GongGaoBean.GgBean> {

    @Override
    public GongGaoBean.GgBean createFromParcel(Parcel source) {
        return new GongGaoBean.GgBean(source);
    }

    @Override
    public GongGaoBean.GgBean[] newArray(int size) {
        return new GongGaoBean.GgBean[size];
    }
}
