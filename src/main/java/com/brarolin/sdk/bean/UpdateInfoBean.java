/*
 * Holds the force-update reply and is Parcelable, so it can travel in an Intent or Bundle to the
 * update page. The parcel constructor reads the five fields in exactly the order writeToParcel
 * writes them: status, apkname, version, updateInfo, downUrl.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of v1/Login/forceUpdate; status 1 or 2 shows the update page.
 */
public class UpdateInfoBean implements Parcelable {
    private int status;
    private String apkname;
    private String version;
    private String updateInfo;
    private String downUrl;

    /**
     * Reads must keep the same order and types as writeToParcel; swapping two string reads
     * silently swaps their values, and a changed mix of int and string misreads the whole parcel.
     */
    protected UpdateInfoBean(Parcel in) {
        status = in.readInt();
        apkname = in.readString();
        version = in.readString();
        updateInfo = in.readString();
        downUrl = in.readString();
    }

    /**
     * Android uses this to rebuild the bean from a parcel; newArray only allocates the array and
     * leaves its slots null.
     */
    public static final Creator<UpdateInfoBean> CREATOR = new Creator<UpdateInfoBean>() {
        @Override
        public UpdateInfoBean createFromParcel(Parcel in) {
            return new UpdateInfoBean(in);
        }

        @Override
        public UpdateInfoBean[] newArray(int size) {
            return new UpdateInfoBean[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public String getApkname() {
        return apkname;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getDownUrl() {
        return downUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(apkname);
        dest.writeString(version);
        dest.writeString(updateInfo);
        dest.writeString(downUrl);
    }
}
