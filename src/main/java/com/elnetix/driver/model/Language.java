package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;

import com.elnetix.driver.base.model.BaseModel;

/**
 * One entry of the language list: its code (for example "en") and its display name. Two
 * languages are equal when their codes are, whatever their names.
 */
public class Language extends BaseModel {

    /**
     * Changing code while the object is in a HashSet or is a HashMap key hides it there, since the
     * hash follows the code.
     */
    public String code;
    public String name;
    private boolean selected;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    /**
     * Notifies property id 12 (selected) so a bound row redraws its check mark.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(12);
    }

    @Override
    public boolean equals(Object obj) {
        // Name and selected are ignored, so contains and indexOf find an entry by code alone.
        if (obj instanceof Language) {
            String otherCode = ((Language) obj).code;
            return code == null ? otherCode == null : code.equals(otherCode);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Must agree with equals: it hashes the code only, with 0 for a null code.
        return code == null ? 0 : code.hashCode();
    }

    /**
     * Order: parent fields, code, name, then selected as one byte; the Parcel constructor reads in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Language(Parcel in) {
        super(in);
        this.code = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
}
