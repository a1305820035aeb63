/*
 * Parcelable, so a recognised child can travel in an Intent or Bundle. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them: id, name, headUrl, className,
 * courseId. Changing one side alone shifts every later field. Only courseId has a setter, so a
 * caller stamps the course id on each recognised child after it arrives.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child recognised on a photo (children-face/tc-search). courseId is stamped on the device.
 */
public class FenFaBean implements Parcelable {
    private int id;
    private String name;
    private String headUrl;
    private String className;
    private int courseId;

    /**
     * Leaves name, headUrl and className null and courseId 0. Callers use it when only the id is
     * known.
     */
    public FenFaBean(int id) {
        this.id = id;
    }

    protected FenFaBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        headUrl = in.readString();
        className = in.readString();
        courseId = in.readInt();
    }

    /**
     * Android rebuilds instances through this CREATOR. newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<FenFaBean> CREATOR = new Creator<FenFaBean>() {
        @Override
        public FenFaBean createFromParcel(Parcel in) {
            return new FenFaBean(in);
        }

        @Override
        public FenFaBean[] newArray(int size) {
            return new FenFaBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(className);
        dest.writeInt(courseId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getClassName() {
        return className;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * The only mutable field, set on the device after recognition.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
