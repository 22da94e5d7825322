/*
 * Holds the user's entry in one lottery period with its prize and jackpot lists and two display
 * flags, parsed by Gson and copied as a Parcelable. The count and emptiness helpers treat a null
 * list like an empty one. The parcel layout writes the two flags last, after both typed lists.
 */
package com.talsavan.daily.baitao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLotteryInfo implements Parcelable {

    /**
     * No SerializedName, so Gson matches the key showJackpots by field name.
     */
    public boolean showJackpots;

    public boolean showPrizes;

    @SerializedName("period")
    public String period;

    @SerializedName("lotteryCode")
    public String lotteryCode;

    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    @SerializedName("amount")
    public int amount;

    @SerializedName("prizeList")
    public List<PrizeItem> prizeList;

    @SerializedName("jackpotList")
    public List<PrizeItem> jackpotList;

    /**
     * Gson calls this no-arg constructor, so both flags start true and stay true unless the JSON
     * sets them.
     */
    public UserLotteryInfo() {
        showPrizes = true;
        showJackpots = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        dest.writeString(lotteryCode);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(amount);
        dest.writeTypedList(prizeList);
        dest.writeTypedList(jackpotList);
        // Each boolean goes through as a single byte, 1 for true; reading treats any nonzero byte
        // as true.
        dest.writeByte(this.showJackpots ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPrizes ? (byte) 1 : (byte) 0);
    }

    protected UserLotteryInfo(Parcel in) {
        period = in.readString();
        lotteryCode = in.readString();
        type = in.readInt();
        status = in.readInt();
        amount = in.readInt();
        prizeList = in.createTypedArrayList(PrizeItem.CREATOR);
        jackpotList = in.createTypedArrayList(PrizeItem.CREATOR);
        this.showJackpots = in.readByte() != 0;
        this.showPrizes = in.readByte() != 0;
    }

    public static final Creator<UserLotteryInfo> CREATOR = new Creator<UserLotteryInfo>() {
        @Override
        public UserLotteryInfo createFromParcel(Parcel in) {
            return new UserLotteryInfo(in);
        }

        @Override
        public UserLotteryInfo[] newArray(int size) {
            return new UserLotteryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sum of both list sizes with a null list counted as 0; e.g. 2 prizes and a null jackpot list
     * give 2.
     */
    public int getTotalCount() {
        return getPrizeCount() + getJackpotCount();
    }

    public int getPrizeCount() {
        return prizeList != null ? prizeList.size() : 0;
    }

    public int getJackpotCount() {
        return jackpotList != null ? jackpotList.size() : 0;
    }

    /**
     * True when either list holds at least one entry, the same result as getTotalCount() > 0.
     */
    public boolean hasPrizes() {
        if (prizeList != null && prizeList.size() > 0) {
            return true;
        }

        if (jackpotList != null && jackpotList.size() > 0) {
            return true;
        }

        return false;
    }
}
