/*
 * Collects the fields of one publish request through setters alone. The class has no getters, so
 * it is only built and sent. Scalar fields are boxed (Integer, Long), so a field whose setter
 * never ran stays null and is distinct from 0. Each setter takes a primitive and autoboxes it. A
 * request can list children in three places: directly in childIdList and schoolStudentIdList, per
 * evaluation level in rankList, and per photo in imageList.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of a dynamic publish (children-daily/school-batch/v3 and live/school-batch).
 * courseType: 1 formal, 2 temporary class; imageFlag: 1 when photos are distributed per child.
 */
public class PublicServerBean {
    /**
     * Boxed so that an unset course id stays null rather than 0.
     */
    private Integer courseId;
    private String content;
    private Integer courseType;
    private Integer imageFlag;
    /**
     * Two id lists are kept because a child can be known by a child id or by a school student id.
     */
    private List<Integer> childIdList;
    private List<Integer> schoolStudentIdList;
    /**
     * One RankBean per evaluation level. For example, three children rated excellent and one rated
     * good give two entries.
     */
    private List<RankBean> rankList;
    private List<ImageBean> imageList;
    /**
     * Named multimediaForm, but of type MultimediaFrom.
     */
    private MultimediaFrom multimediaForm;
    /**
     * Null unless setLiveRoomId runs, so a request without a live room leaves it unset.
     */
    private Long liveRoomId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setImageFlag(int imageFlag) {
        this.imageFlag = imageFlag;
    }

    public void setChildIdList(List<Integer> childIdList) {
        this.childIdList = childIdList;
    }

    public void setSchoolStudentIdList(List<Integer> schoolStudentIdList) {
        this.schoolStudentIdList = schoolStudentIdList;
    }

    public void setRankList(List<RankBean> rankList) {
        this.rankList = rankList;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setMultimediaForm(MultimediaFrom multimediaForm) {
        this.multimediaForm = multimediaForm;
    }

    /**
     * A long id is boxed into the Long field.
     */
    public void setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    /**
     * The children given one evaluation level (1 general, 2 good, 3 excellent) and its text.
     */
    public static class RankBean implements Serializable {
        /**
         * Holds a level value from 1 to 3 as described above, and defaults to 0 until setRank
         * runs.
         */
        private int rank;
        private String rankContent;
        private List<Integer> childIdList;
        /**
         * Write-only. It is set through the setter and has no getter.
         */
        private List<Integer> schoolStudentIdList;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRankContent() {
            return rankContent;
        }

        public void setRankContent(String rankContent) {
            this.rankContent = rankContent;
        }

        public List<Integer> getChildIdList() {
            return childIdList;
        }

        public void setChildIdList(List<Integer> childIdList) {
            this.childIdList = childIdList;
        }

        public void setSchoolStudentIdList(List<Integer> schoolStudentIdList) {
            this.schoolStudentIdList = schoolStudentIdList;
        }
    }

    /**
     * An uploaded photo and the children it is sent to.
     */
    public static class ImageBean {
        /**
         * link is the uploaded URL of the photo, not its local path.
         */
        private String link;
        private int width;
        private int height;
        /**
         * The children this photo goes to. When imageFlag is 1, these lists decide who receives
         * which photo.
         */
        private List<Integer> childIdList;
        private List<Integer> schoolStudentIdList;

        public void setLink(String link) {
            this.link = link;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setChildIdList(List<Integer> childIdList) {
            this.childIdList = childIdList;
        }

        public void setSchoolStudentIdList(List<Integer> schoolStudentIdList) {
            this.schoolStudentIdList = schoolStudentIdList;
        }
    }
}
