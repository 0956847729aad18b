/*
 * A Parcelable record of one app in the lock list: its package name, its display name and whether
 * it is a system app.
 */
package com.ralravex.supercleaner.lock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommLockInfo implements Parcelable {
    public String packageName;
    public String appName;
    public boolean sysApp;

    public CommLockInfo(String packageName, String appName, boolean sysApp) {
        this.packageName = packageName;
        this.appName = appName;
        this.sysApp = sysApp;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order createFromParcel reads them, and the flag is
        // written as an int, 1 for true and 0 for false.
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeInt(sysApp ? 1 : 0);
    }

    public static final Creator<CommLockInfo> CREATOR = new Creator<CommLockInfo>() {
        @Override
        public CommLockInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads return the package name, the
            // app name and the flag in the order they were written.
            return new CommLockInfo(in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public CommLockInfo[] newArray(int size) {
            return new CommLockInfo[size];
        }
    };
}
