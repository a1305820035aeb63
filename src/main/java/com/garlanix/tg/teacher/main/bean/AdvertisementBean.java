/*
 * Holds one advertisement record that can be built from JSON with Gson and passed between Android
 * components as a Parcelable. objectFromData parses a JSON string, and @SerializedName maps the
 * snake_case keys start_time, end_time and position_id onto the camel-case fields. writeToParcel
 * and the protected Parcel constructor must handle the eight fields in the same order. CREATOR is
 * how Android rebuilds an instance from a Parcel.
 */
package com.garlanix.tg.teacher.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AdvertisementBean implements Parcelable {

    //广告投放开始时间
    @SerializedName(value = "start_time")
    private Long startTime;
    //图片路径
    private String thumb;
    //广告投放结束时间
    @SerializedName(value = "end_time")
    private Long endTime;
    //广告主键ID
    private String id;
    //广告名称
    private String title;
    //点击量
    private Integer click;
    //广告位置ID
    @SerializedName(value = "position_id")
    private Integer positionId;
    //跳转路径
    private String url;

    public static AdvertisementBean objectFromData(String str) {

        return new Gson().fromJson(str, AdvertisementBean.class);
    }

    public AdvertisementBean() {
    }

    public Integer getClick() {
        return click;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setClick(Integer click) {
        this.click = click;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Integer fields and for id, so a null survives
        // the round trip; the read side uses readValue with a cast for the same fields.
        dest.writeValue(this.startTime);
        dest.writeString(this.thumb);
        dest.writeValue(this.endTime);
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.click);
        dest.writeValue(this.positionId);
        dest.writeString(this.url);
    }

    /**
     * Reads in exactly the order writeToParcel writes: startTime, thumb, endTime, id, title,
     * click, positionId, url. Reordering only one side shifts every later value into the wrong
     * field.
     */
    protected AdvertisementBean(Parcel in) {
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.thumb = in.readString();
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (String) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.click = (Integer) in.readValue(Integer.class.getClassLoader());
        this.positionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
    }

    public static final Parcelable.Creator<AdvertisementBean> CREATOR = new Parcelable.Creator<AdvertisementBean>() {
        @Override
        public AdvertisementBean createFromParcel(Parcel source) {
            return new AdvertisementBean(source);
        }

        @Override
        public AdvertisementBean[] newArray(int size) {
            // Only allocates an array of the given size, with every slot null.
            return new AdvertisementBean[size];
        }
    };
}
