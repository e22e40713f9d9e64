/*
 * Parcelable creator for FloatBean.PayBean: createFromParcel calls the protected Parcel
 * constructor, and newArray allocates an array of the requested size.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayBeanCreator implements Parcelable.Creator<FloatBean.PayBean> {

    @Override
    public FloatBean.PayBean createFromParcel(Parcel source) {
        return new FloatBean.PayBean(source);
    }

    @Override
    public FloatBean.PayBean[] newArray(int size) {
        return new FloatBean.PayBean[size];
    }
}
