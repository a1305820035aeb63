/*
 * One grade with its class names, filled by Gson or the constructor and shown as a row in a picker
 * wheel.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GradeClassesBean implements IPickerViewData{
    /**
     * Gson reads the JSON keys id and name into these fields; classNameList has no annotation, so
     * its JSON key is the field name.
     */
    @SerializedName("id")
    private long gradeId;
    @SerializedName("name")
    private String grade;
    private ArrayList<String> classNameList;

    public GradeClassesBean(long gradeId, String grade, ArrayList<String> classNameList) {
        this.gradeId=gradeId;
        this.grade=grade;
        this.classNameList=classNameList;
    }

    public ArrayList<String> getClassNameList() {
        return classNameList;
    }

    public String getGrade() {
        return grade;
    }

    public long getGradeId() {
        return gradeId;
    }

    @Override
    public String getPickerViewText() {
        return grade;
    }
}
