/*
 * Holds one wallet's balance, id and name, filled by Gson from the reply or built from a name
 * alone, and passable between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle walletId, balance and walletName in the same order, with a flag
 * byte before each nullable number.
 */
package com.Quarelia.MetropolCard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBalance implements Parcelable {

    @SerializedName("Balance")
    private Double balance;
    @SerializedName("WalletId")
    private Integer walletId;
    @SerializedName("WalletName")
    private String walletName;

    public Double getBalance() {
        return balance;
    }

    public Integer getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte of 0 marks null and 1 a value; walletId 5 with no balance writes 1, 5, 0,
        // then the name.
        if (walletId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.walletId);
        }
        if (balance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.balance);
        }
        dest.writeString(this.walletName);
    }

    /**
     * Leaves walletId and balance null, so parcelling such an entry writes two 0 flags.
     */
    public UserBalance(String walletName) {
        this.walletName = walletName;
    }

    private UserBalance(Parcel in) {
        if (in.readByte() == 0) {
            walletId = null;
        } else {
            walletId = in.readInt();
        }
        if (in.readByte() == 0) {
            balance = null;
        } else {
            balance = in.readDouble();
        }
        this.walletName = in.readString();
    }

    public static final Parcelable.Creator<UserBalance> CREATOR = new Parcelable.Creator<UserBalance>() {
        @Override
        public UserBalance createFromParcel(Parcel source) {
            return new UserBalance(source);
        }

        @Override
        public UserBalance[] newArray(int size) {
            return new UserBalance[size];
        }
    };
}
