/*
 * Maps one feed entry from network data: the sender, ids, timestamps, text, rank, pin flag, and
 * lists of children, comments, likes, images, media and scores, plus the jump and live-room fields
 * inherited from PublicDynamicModel. Nested static classes model the sender, child, image and
 * media parts of an entry. All members are plain fields with accessors; the only computed value is
 * the media duration text, which parses the stored string. Both this class and its parent are
 * Serializable, so an instance can be passed around as a whole.
 */
package com.garlanix.tg.teacher.dynamic.model;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.utils.DataString;

import java.io.Serializable;
import java.util.List;

/**
 * des:动态列表的网络数据ben
 */
public class DynamicsListBean extends PublicDynamicModel implements Serializable {

    /**
     * Sender details for this entry; like every object field here it stays null until its setter
     * runs.
     */
    private SenderModelBean senderModel;
    /**
     * Held as a long, but setId takes an int, which is widened on assignment.
     */
    private long id;
    private int type;
    private int buzzType;
    private int status;
    private long dateCreated;
    private long lastUpdated;
    private String content;
    private int rankLevel;
    private String rankContent;
    private int isTop;
    private List<ChildModelListBean> childModelList;
    /**
     * Each list field stays null, not empty, until its setter runs, so readers must check for null
     * before iterating or reading its size.
     */
    private List<CommentModel> commentModelList;
    private List<LikeModel> likeModelList;
    private List<ImgModeBean> imgModelList;
    private List<MultimediaModelBean> multimediaModelList;
    private List<ScoreModel> scoreModelList;
    private String recommendedTag;//推荐标签
    /**
     * Under JavaBeans naming this boolean is exposed through isLike() and setLike(), so tools that
     * map properties by accessor names see a property called like, not isLike.
     */
    private boolean isLike;
    private String itemType;

    public int getBuzzType() {
        return buzzType;
    }

    public List<ChildModelListBean> getChildModelList() {
        return childModelList;
    }

    public List<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public String getContent() {
        return content;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    public List<ImgModeBean> getImgModelList() {
        return imgModelList;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getItemType() {
        return itemType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public List<LikeModel> getLikeModelList() {
        return likeModelList;
    }

    public List<MultimediaModelBean> getMultimediaModelList() {
        return multimediaModelList;
    }

    public String getRankContent() {
        return rankContent;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public String getRecommendedTag() {
        return recommendedTag;
    }

    public SenderModelBean getSenderModel() {
        return senderModel;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setChildModelList(List<ChildModelListBean> childModelList) {
        this.childModelList = childModelList;
    }

    public void setCommentModelList(List<CommentModel> commentModelList) {
        this.commentModelList = commentModelList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * The int argument is widened into the long field, so this setter can only store ids in int
     * range, up to 2147483647.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImgModelList(List<ImgModeBean> imgModelList) {
        this.imgModelList = imgModelList;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeModelList(List<LikeModel> likeModelList) {
        this.likeModelList = likeModelList;
    }

    public void setMultimediaModelList(List<MultimediaModelBean> multimediaModelList) {
        this.multimediaModelList = multimediaModelList;
    }

    public void setRankContent(String rankContent) {
        this.rankContent = rankContent;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setScoreModelList(List<ScoreModel> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    public void setSenderModel(SenderModelBean senderModel) {
        this.senderModel = senderModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String concatenation calls each field's toString, and null fields print as null. ImgModeBean
     * elements print their own form. SenderModelBean, ChildModelListBean and MultimediaModelBean
     * declare no toString, so they print in Object's class-name-plus-hash form.
     */
    @Override
    public String toString() {
        return "DynamicsListBean{" +
                "senderModel=" + senderModel +
                ", id=" + id +
                ", type=" + type +
                ", buzzType=" + buzzType +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", content='" + content + '\'' +
                ", rankLevel=" + rankLevel +
                ", rankContent='" + rankContent + '\'' +
                ", isTop=" + isTop +
                ", childModelList=" + childModelList +
                ", commentModelList=" + commentModelList +
                ", likeModelList=" + likeModelList +
                ", imgModelList=" + imgModelList +
                ", multimediaModelList=" + multimediaModelList +
                ", scoreModelList=" + scoreModelList +
                ", recommendedTag='" + recommendedTag + '\'' +
                ", isLike=" + isLike +
                ", itemType='" + itemType + '\'' +
                '}';
    }

    /**
     * des: 发送者信息
     */
    public static class SenderModelBean implements Serializable {
        /**
         * Sender block of a list entry, with course, school, title and user fields. The ids here
         * are int, whereas SenderModel keeps its ids as long.
         */
        private int courseId;
        private String courseName;
        private String eName;
        private String logo;
        private int schoolId;
        private String schoolName;
        private String title;
        private int userId;
        private String userName;
        private String userPhone;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Accessors for eName use a capital E (getEName, setEName), while SenderModel names the
         * same kind of field geteName and seteName.
         */
        public String getEName() {
            return eName;
        }

        public String getLogo() {
            return logo;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setEName(String eName) {
            this.eName = eName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * One child attached to a list entry, with its own record id, timestamps and status. childId
     * is an int here but a long in ChildModel, so copying a ChildModel id into this class needs a
     * narrowing cast.
     */
    public static class ChildModelListBean implements Serializable {
        private int childId;
        private long dateCreated;
        private long id;
        private long lastUpdated;
        private String logo;
        private String name;
        private int status;

        public int getChildId() {
            return childId;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public long getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setChildId(int childId) {
            this.childId = childId;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        /**
         * As with the outer setId, the int argument is widened into the long id field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * An image link with its width and height stored as doubles. Declaring this three-argument
     * constructor removes Java's implicit no-argument one, so code must supply all three values to
     * create an instance.
     */
    public static class ImgModeBean implements Serializable {
        private String link;
        private double width;
        private double height;

        public ImgModeBean(String link, double width, double height) {
            this.link = link;
            this.width = width;
            this.height = height;
        }

        public double getHeight() {
            return height;
        }

        public String getLink() {
            return link;
        }

        public double getWidth() {
            return width;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        /**
         * Prints the link, width and height. Because they are doubles, the sizes always show a
         * decimal part, e.g. link='a.jpg', width=640.0, height=480.0.
         */
        @Override
        public String toString() {
            return "ImgModeBean{" +
                    "link='" + link + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * A media item on a list entry: a cover image, a link, a type held as a String
     * (MultimediaModelList uses an int) and the duration kept as text.
     */
    public static class MultimediaModelBean implements Serializable {
        private String coverUrl;
        private String link;
        private String type;
        //视频时间
        private String videoDuration;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the stored text unchanged; getVideoDurationDesc gives the formatted form.
         */
        public String getVideoDuration() {
            return videoDuration;
        }

        /**
         * When StringUtils.isEmpty(videoDuration) is false, the text is parsed with Long.parseLong
         * before DataString.getHourMinuteSecond formats it, e.g. "90" becomes 90L. Non-numeric
         * text such as "1:30" throws NumberFormatException. Otherwise the raw string is returned
         * unchanged.
         */
        public String getVideoDurationDesc() {
            if (!StringUtils.isEmpty(videoDuration)) {
                return DataString.getHourMinuteSecond(Long.parseLong(videoDuration));
            }
            return videoDuration;
        }


        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
    }

}
