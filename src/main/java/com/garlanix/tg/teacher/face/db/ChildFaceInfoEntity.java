/*
 * Holds a child's face record: a Long id, the child id, an image URL and two local paths, one for
 * face data and one for feature data. The getters and setters are plain, and the full constructor
 * fills all five fields. toString prints every field, for logging.
 */
package com.garlanix.tg.teacher.face.db;

public class ChildFaceInfoEntity {
    /**
     * A Long rather than a long, so null can mean no id has been assigned yet.
     */
    private Long id;
    private String childId;
    private String imageUrl;
    private String featurePath;
    private String facePath;

    public String getChildId() {
        return childId;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getFeaturePath() {
        return featurePath;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFeaturePath(String featurePath) {
        this.featurePath = featurePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ChildFaceInfoEntity() {
    }

    public ChildFaceInfoEntity(Long id, String childId, String imageUrl, String featurePath, String facePath) {
        this.id = id;
        this.childId = childId;
        this.imageUrl = imageUrl;
        this.featurePath = featurePath;
        this.facePath = facePath;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and the id without them; a null string field
        // prints as 'null'.
        return "ChildFaceInfoEntity{" +
                "id=" + id +
                ", childId='" + childId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", featurePath='" + featurePath + '\'' +
                ", facePath='" + facePath + '\'' +
                '}';
    }
}
