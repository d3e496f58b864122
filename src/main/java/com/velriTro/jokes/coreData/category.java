/*
 * A plain category record holding an id, a name and a message count, parcelable so that category
 * lists can travel in Bundle arguments to fragments such as the category grid.
 */
package com.velriTro.jokes.coreData;

import android.os.Parcel;
import android.os.Parcelable;

public class category implements Parcelable {
    private long id;
    private String name;
    /**
     * Stays 0 until setCount is called; MessageDao fills it from a count query on the messages
     * table.
     */
    private int count = 0;
    public category() {
    }

    public static final Parcelable.Creator<category> CREATOR = new Parcelable.Creator<category>() {
        @Override
        public category createFromParcel(Parcel parcel) {
            return new category(parcel);
        }

        @Override
        public category[] newArray(int size) {
            return new category[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them (long, string, int); changing one
     * order without the other corrupts the values read back.
     */
    private category(Parcel in ){

        id = in.readLong();
        name = in.readString();
        count = in.readInt();
    }
    public long getId() {
        return id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeInt(count);
    }
}
