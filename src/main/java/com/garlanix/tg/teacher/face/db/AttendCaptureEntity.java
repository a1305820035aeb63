/*
 * Holds one attendance face capture, stored as a row of the attend_capture table, together with
 * face-compare results that exist only in memory. AttendCaptureEntityDao sets the ten stored
 * fields through the full constructor or the setters. The compare list and the chosen compare info
 * have no column, so they are null after a load until set. IAttendCapture is served through
 * getCompareInfo, isMultiResult and getFacePath.
 */
package com.garlanix.tg.teacher.face.db;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.face.FaceCompareInfo;
import com.garlanix.tg.teacher.model.IAttendCapture;

import java.util.List;

public class AttendCaptureEntity implements IAttendCapture {

    private Long id;
    private String facePath;
    private String faceUrl;
    private int attendMode;
    private String timeTableId;
    private String courseId;
    private String captureResult;
    /**
     * Stored in the attend_time column, which is NOT NULL; 0 when never set.
     */
    private long attendTimeStamp;
    private String defaultCapture;
    /**
     * Not persisted; holds every match a comparison produced.
     */
    private List<FaceCompareInfo> mCompareInfoList;
    /**
     * Not persisted; the match in use, and the source of getChildrenId.
     */
    private FaceCompareInfo mCompareInfo;
    private String groupId;

    @Override
    public FaceCompareInfo getCompareInfo() {
        return mCompareInfo;
    }

    @Override
    public boolean isMultiResult() {
        // True only for more than one match: a list of 2 gives true, a list of 1 gives false.
        return ListUtils.getSize(mCompareInfoList) > 1;
    }

    public List<FaceCompareInfo> getCompareInfoList() {
        return mCompareInfoList;
    }

    public void setCompareInfoList(List<FaceCompareInfo> compareInfoList) {
        mCompareInfoList = compareInfoList;
    }

    public void setCompareInfo(FaceCompareInfo compareInfo) {
        mCompareInfo = compareInfo;
    }

    public int getAttendMode() {
        return attendMode;
    }

    public long getAttendTimeStamp() {
        return attendTimeStamp;
    }

    public String getCaptureResult() {
        return captureResult;
    }

    public String getChildrenId() {
        // Gives an empty string rather than null when no match is chosen; a chosen match must
        // carry a ChildInfo.
        return mCompareInfo != null ? mCompareInfo.getChildInfo().getChildId() : "";
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDefaultCapture() {
        return defaultCapture;
    }

    @Override
    public String getFacePath() {
        return facePath;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public String getTimeTableId() {
        return timeTableId;
    }

    public void setAttendMode(int attendMode) {
        this.attendMode = attendMode;
    }

    public void setAttendTimeStamp(long attendTimeStamp) {
        this.attendTimeStamp = attendTimeStamp;
    }

    public void setCaptureResult(String captureResult) {
        this.captureResult = captureResult;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDefaultCapture(String defaultCapture) {
        this.defaultCapture = defaultCapture;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimeTableId(String timeTableId) {
        this.timeTableId = timeTableId;
    }

    public AttendCaptureEntity() {
    }

    /**
     * Argument order follows the column order that AttendCaptureEntityDao.readEntity reads; the
     * compare fields are left unset.
     */
    public AttendCaptureEntity(Long id, String facePath, String faceUrl, int attendMode, String timeTableId, String courseId, String captureResult, long attendTimeStamp, String defaultCapture, String groupId) {
        this.id = id;
        this.facePath = facePath;
        this.faceUrl = faceUrl;
        this.attendMode = attendMode;
        this.timeTableId = timeTableId;
        this.courseId = courseId;
        this.captureResult = captureResult;
        this.attendTimeStamp = attendTimeStamp;
        this.defaultCapture = defaultCapture;
        this.groupId = groupId;
    }
}
