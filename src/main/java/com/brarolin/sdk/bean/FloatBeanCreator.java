/*
 * Parcelable creator for FloatBean: it rebuilds one instance from a Parcel through the protected
 * constructor and allocates typed arrays of a requested size.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FloatBeanCreator implements Parcelable.Creator<FloatBean> {

    @Override
    public FloatBean createFromParcel(Parcel source) {
        return new FloatBean(source);
    }

    @Override
    public FloatBean[] newArray(int size) {
        return new FloatBean[size];
    }
}
