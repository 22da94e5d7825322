/*
 * Describes one lottery round (its period label, drawn code, speed list and draw timestamp),
 * parsed by Gson and copied across components as a Parcelable.
 */
package com.talsavan.daily.baitao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryPhase implements Parcelable {
    /**
     * The JSON key is lotteryTimestamp with a lowercase s, unlike CountdownInfo's lotteryTimeStamp
     * key.
     */
    @SerializedName("lotteryTimestamp")
    public long lotteryTimestamp;
    @SerializedName("period")
    public String period;

    @SerializedName("lotteryCode")
    public String lotteryCode;

    @SerializedName("speed")
    public List<String> speed;

    /**
     * Read order must mirror writeToParcel: period, lotteryCode, speed, lotteryTimestamp. Reordering either side
     * shifts every later field.
     */
    protected LotteryPhase(Parcel in) {
        period = in.readString();
        lotteryCode = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null speed
        // list survives the round trip.
        speed = in.createStringArrayList();
        lotteryTimestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        dest.writeString(lotteryCode);
        dest.writeStringList(speed);
        dest.writeLong(lotteryTimestamp);
    }

    public static final Creator<LotteryPhase> CREATOR = new Creator<LotteryPhase>() {
        @Override
        public LotteryPhase createFromParcel(Parcel in) {
            return new LotteryPhase(in);
        }

        @Override
        public LotteryPhase[] newArray(int size) {
            return new LotteryPhase[size];
        }
    };
}
