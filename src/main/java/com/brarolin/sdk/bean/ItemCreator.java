/*
 * Parcelable creator for GiftBean.Item: createFromParcel calls the protected Parcel constructor,
 * and newArray allocates an array of the requested size.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator<GiftBean.Item> {

    @Override
    public GiftBean.Item createFromParcel(Parcel source) {
        return new GiftBean.Item(source);
    }

    @Override
    public GiftBean.Item[] newArray(int size) {
        return new GiftBean.Item[size];
    }
}
