/*
 * Parcelable creator for LingRedBean: createFromParcel calls the protected Parcel constructor, and
 * newArray allocates an array of the requested size.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class LingRedBeanCreator implements Parcelable.Creator<LingRedBean> {

    @Override
    public LingRedBean createFromParcel(Parcel source) {
        return new LingRedBean(source);
    }

    @Override
    public LingRedBean[] newArray(int size) {
        return new LingRedBean[size];
    }
}
