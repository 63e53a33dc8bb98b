/*
 * Section header row model for the DV list, holding only a title. DVItemsAdapter tells it apart
 * from item rows by its class and gives it view type 0. The adapter attaches click listeners to
 * item rows alone, so a header carries no click handling. Parcelling writes and reads the title
 * alone.
 */
package com.quavinia.idpass.ui.adapters.dv;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class DVItemHeaderViewModel extends BaseObservable implements IDVItemViewModel {

    public String title;

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    public DVItemHeaderViewModel() {
    }

    protected DVItemHeaderViewModel(Parcel in) {
        this.title = in.readString();
    }

    public static final Parcelable.Creator<DVItemHeaderViewModel> CREATOR = new Parcelable.Creator<DVItemHeaderViewModel>() {
        @Override
        public DVItemHeaderViewModel createFromParcel(Parcel source) {
            return new DVItemHeaderViewModel(source);
        }

        @Override
        public DVItemHeaderViewModel[] newArray(int size) {
            return new DVItemHeaderViewModel[size];
        }
    };
}
