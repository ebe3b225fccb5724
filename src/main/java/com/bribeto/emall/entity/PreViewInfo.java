package com.bribeto.emall.entity;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image to preview: its url and the on-screen bounds of the thumbnail it opens from. Parcelable
 * (through IThumbViewInfo) so it can travel in a Bundle.
 */
public class PreViewInfo implements IThumbViewInfo {

    private String url;
    private Rect bounds;

    public PreViewInfo(String url) {
        this.url = url;
    }

    protected PreViewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
       return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(url);
       dest.writeParcelable(bounds, flags);
    }

    public static final Creator<PreViewInfo> CREATOR = new Creator<PreViewInfo>() {
       @Override
       public PreViewInfo createFromParcel(Parcel in) {
           return new PreViewInfo(in);
       }

       @Override
       public PreViewInfo[] newArray(int size) {
           return new PreViewInfo[size];
       }
    };
}
