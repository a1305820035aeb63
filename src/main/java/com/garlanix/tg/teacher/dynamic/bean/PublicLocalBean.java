/*
 * Tracks one picked photo through upload and distribution. Only url and id are fixed at
 * construction. The upload flag, task id, uploaded URL, status text, shi, size and course id start
 * at false, null or 0 until set. The two child lists start null and keep the list object given,
 * not a copy, so later edits to that list show here. FilterBean is a static nested class, so it
 * can be passed as a Serializable on its own, although PublicLocalBean itself is not.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A photo picked on the publish page: local path, upload state and the children it is sent to
 * (recognised ones in fenFaBeanList, hand-picked ones in filterBeanList).
 */
public class PublicLocalBean {
    private String url;
    /**
     * False until the upload finishes. The constructor lets a caller create an entry already
     * marked uploaded.
     */
    private boolean upload;
    private int id;
    private String taskId;
    /**
     * The URL returned by the upload, as opposed to the local path in url.
     */
    private String upUrl;
    private String uploadStr;
    private boolean shi;
    /**
     * width and height stay 0 until set, so a reader must treat 0 as unknown.
     */
    private int width;
    private int height;
    private int courseId;
    private List<FilterBean> filterBeanList;
    private List<FenFaBean> fenFaBeanList;

    public PublicLocalBean(String url, boolean upload, int id) {
        this.url = url;
        this.upload = upload;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public int getId() {
        return id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }

    public String getUploadStr() {
        return uploadStr;
    }

    public void setUploadStr(String uploadStr) {
        this.uploadStr = uploadStr;
    }

    public boolean isShi() {
        return shi;
    }

    public void setShi(boolean shi) {
        this.shi = shi;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public List<FilterBean> getFilterBeanList() {
        return filterBeanList;
    }

    /**
     * Stores the given list by reference. Passing null clears the hand-picked children.
     */
    public void setFilterBeanList(List<FilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    public List<FenFaBean> getFenFaBeanList() {
        return fenFaBeanList;
    }

    /**
     * Stores the given list by reference. A null list means no recognised children have been
     * attached.
     */
    public void setFenFaBeanList(List<FenFaBean> fenFaBeanList) {
        this.fenFaBeanList = fenFaBeanList;
    }

    /**
     * A child a photo is sent to.
     */
    public static class FilterBean implements Serializable {
        private int id;
        private String logo;
        private String name;
        private String className;
        private int courseId;

        /**
         * Every value is set here. Only courseId has no getter.
         */
        public FilterBean(int id, String logo, String name, String className, int courseId) {
            this.id = id;
            this.logo = logo;
            this.name = name;
            this.className = className;
            this.courseId = courseId;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }
    }
}
