/*
 * Holds a lottery's participant count, its jackpot winners, the current phase and the user's own
 * entry, filled by Gson and passed between components as a Parcelable. Each nested JackpotUser
 * writes and reads its fields in one fixed order. The outer object writes a marker byte before
 * each optional object so the reader knows whether a nested parcelable follows. Both sides must
 * stay in step: a field added to one side must be added to the other at the same position.
 */
package com.talsavan.daily.baitao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryOverview implements Parcelable {
    @SerializedName("userNum")
    public int userNum;

    @SerializedName("jackpot")
    public List<JackpotUser> jackpot;

    @SerializedName("phase")
    public LotteryPhase phase;

    @SerializedName("my")
    public UserLotteryInfo mine;

    /**
     * A jackpot winner. extra has no SerializedName, so Gson matches it by its field name; it
     * travels last in the parcel.
     */
    public static class JackpotUser implements Parcelable {
        public int extra = 0;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("userId")
        public long userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("buyCode")
        public List<String> buyCode;
        @SerializedName("product")
        public Sku product;
        @SerializedName("shared")
        public int shared;

        /**
         * Reads fields in exactly the order writeToParcel writes them; product is read with Sku's
         * class loader so the nested parcelable can be rebuilt.
         */
        protected JackpotUser(Parcel in) {
            avatar = in.readString();
            userId = in.readLong();
            userName = in.readString();
            buyCode = in.createStringArrayList();
            product = in.readParcelable(Sku.class.getClassLoader());
            shared = in.readInt();
            extra = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeLong(userId);
            dest.writeString(userName);
            dest.writeStringList(buyCode);
            dest.writeParcelable(product, flags);
            dest.writeInt(shared);
            dest.writeInt(extra);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<JackpotUser> CREATOR = new Creator<JackpotUser>() {
            @Override
            public JackpotUser createFromParcel(Parcel in) {
                return new JackpotUser(in);
            }

            @Override
            public JackpotUser[] newArray(int size) {
                return new JackpotUser[size];
            }
        };
    }

    /**
     * Mirrors writeToParcel: the count, the typed jackpot list, then a marker byte before each
     * optional object.
     */
    protected LotteryOverview(Parcel in) {
        userNum = in.readInt();
        jackpot = in.createTypedArrayList(JackpotUser.CREATOR);
        // Marker 1 means a phase follows; 0 means it was null and nothing else was written for it.
        if (in.readByte() == 1) {
            phase = in.readParcelable(LotteryPhase.class.getClassLoader());
        }
        // The marker for mine is 2 rather than 1, so this check must compare with 2; a 0 leaves
        // mine null.
        if (in.readByte() == 2) {
            mine = in.readParcelable(UserLotteryInfo.class.getClassLoader());
        }
    }

    /**
     * True only when a phase exists and carries a non-empty lotteryCode; a phase with a null or
     * empty code counts as absent.
     */
    public boolean hasPhase() {
        return phase != null && !TextUtils.isEmpty(phase.lotteryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userNum);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side returns
        // null for it.
        dest.writeTypedList(jackpot);
        // The marker byte lets the constructor skip readParcelable when phase is null.
        if (phase != null) {
            dest.writeByte((byte) 1);
            dest.writeParcelable(phase, flags);
        } else {
            dest.writeByte((byte) 0);
        }
        if (mine != null) {
            dest.writeByte((byte) 2);
            dest.writeParcelable(mine, flags);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    public static final Creator<LotteryOverview> CREATOR = new Creator<LotteryOverview>() {
        @Override
        public LotteryOverview createFromParcel(Parcel in) {
            return new LotteryOverview(in);
        }

        @Override
        public LotteryOverview[] newArray(int size) {
            return new LotteryOverview[size];
        }
    };
}
