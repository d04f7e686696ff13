/*
 * A name and intro pair that can travel in a Parcel. writeToParcel and the Parcel constructor must
 * handle the two strings in the same order, name then intros.
 */
package com.obretra.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FansInfo implements Parcelable {
    public String name;
    public String intros;

    public FansInfo() {
    }

    protected FansInfo(Parcel in) {
        name = in.readString();
        intros = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(intros);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the field the platform looks up to rebuild a FansInfo, or an array of them, from
     * a Parcel.
     */
    public static final Creator<FansInfo> CREATOR = new Creator<FansInfo>() {
        @Override
        public FansInfo createFromParcel(Parcel in) {
            return new FansInfo(in);
        }

        @Override
        public FansInfo[] newArray(int size) {
            return new FansInfo[size];
        }
    };
}
