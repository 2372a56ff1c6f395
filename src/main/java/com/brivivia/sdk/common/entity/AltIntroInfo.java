/*
 * Parcelable value with no fields, so it can be put in a Bundle or Intent and carries nothing but
 * its type.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小号说明
 */
public class AltIntroInfo implements Parcelable {

    public AltIntroInfo() {
    }

    protected AltIntroInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds it through the Parcel constructor, which reads nothing, just as
     * writeToParcel writes nothing, so the two stay in step.
     */
    public static final Creator<AltIntroInfo> CREATOR = new Creator<AltIntroInfo>() {
        @Override
        public AltIntroInfo createFromParcel(Parcel in) {
            return new AltIntroInfo(in);
        }

        @Override
        public AltIntroInfo[] newArray(int size) {
            return new AltIntroInfo[size];
        }
    };
}
