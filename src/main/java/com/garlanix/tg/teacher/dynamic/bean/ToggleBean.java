/*
 * Parcelable, so the level's text survives passing between screens. Fields are read back in the
 * order they are written: content, flag, tag. The boolean tag is written as the byte 1 or 0 and
 * read back as true when it is nonzero.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Comment text and flag of one evaluation level; tag is set once the text was saved in the dialog.
 */
public class ToggleBean implements Parcelable {
    private String content;
    private int flag;
    private boolean tag;

    /**
     * Gives null content, flag 0 and tag false until the setters run.
     */
    public ToggleBean() {
    }

    protected ToggleBean(Parcel in) {
        content = in.readString();
        flag = in.readInt();
        // Parcel has no boolean reader here, so any nonzero byte counts as true.
        tag = in.readByte() != 0;
    }

    public static final Creator<ToggleBean> CREATOR = new Creator<ToggleBean>() {
        @Override
        public ToggleBean createFromParcel(Parcel in) {
            return new ToggleBean(in);
        }

        @Override
        public ToggleBean[] newArray(int size) {
            return new ToggleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(flag);
        // Encodes tag as 1 for true and 0 for false, to match the read in the parcel constructor.
        dest.writeByte((byte) (tag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
