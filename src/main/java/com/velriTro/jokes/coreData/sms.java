/*
 * A single message record with its id, text, category name and a favorite flag, parcelable so
 * message lists can be passed between screens in Bundles. MessageDao fills it from query rows, and
 * writeToParcel and the Parcel constructor serialize it field by field.
 */
package com.velriTro.jokes.coreData;

import android.os.Parcel;
import android.os.Parcelable;

public class sms implements Parcelable {
    private long id;
    private String message;
    private String categoryName;
    /**
     * The favorite flag is an int. MessageDao.getFavorites selects rows whose stored value is 1,
     * so 1 marks a favorite and the default 0 does not.
     */
    private int favorite = 0;
    public sms() {
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public sms createFromParcel(Parcel parcel) {
            return new sms(parcel);
        }

        @Override
        public sms[] newArray(int size) {
            return new sms[size];
        }
    };

    /**
     * The read order must match writeToParcel: the long id, then message, then category name, then
     * favorite.
     */
    public sms(Parcel in) {

        id = in.readLong();
        message = in.readString();
        categoryName = in.readString();
        favorite = in.readInt();
    }

    public long getId() {
        return id;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }


    public int getFavorite() {
        return favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(message);
        parcel.writeString(categoryName);
        parcel.writeInt(favorite);
    }
}
