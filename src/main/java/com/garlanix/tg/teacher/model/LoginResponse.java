/*
 * Holds the reply to a teacher login as a plain data object whose fields are filled by name from
 * JSON, with one key remapped through @SerializedName. The top level carries session values
 * (ssoName, ssoValue, refreshToken, platformUserId), a nested UserInfo, identity and binding
 * state, and a list of TeacherListBean records. Each record can in turn hold HeadTeacherList
 * entries. Every method is a plain getter or setter except getSchoolIdToLong, which turns a
 * record's text school id into a number, and no method depends on another having run first.
 */
package com.garlanix.tg.teacher.model;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class has only the implicit no-argument constructor, so a Gson parse runs the field
 * initializers below. Any key missing from the JSON then keeps its default; for example, a reply
 * without bindingStatus reads back 0.
 */
public class LoginResponse {

    /**
     * ssoName and ssoValue are stored as two separate strings, and nothing here pairs or checks
     * them, so either can be null on its own.
     */
    private String ssoName;
    private String ssoValue;

    private String platformUserId;

    private String refreshToken;

    /**
     * Maps the JSON key userInfo onto mUserInfo; without the annotation the key matched would be
     * the field's own name, mUserInfo.
     */
    @SerializedName("userInfo")
    private UserInfo mUserInfo;

    /**
     * With no annotation the JSON key is the field name isNew_reg_user exactly as written. The
     * accessors are isNew_reg_user() and setNew_reg_user(), so bean introspection sees a boolean
     * property named new_reg_user.
     */
    private boolean isNew_reg_user = false;

    /**
     * applySchoolName has this getter but no setter, so only parsing or reflection fills it; it is
     * null when the reply lacks the key.
     */
    public String getApplySchoolName() {
        return applySchoolName;
    }

    private String applySchoolName;
    private String phone;

    //个人身份
    private Long userId = null;

    //默认不绑定状态
    private Integer bindingStatus = 0;
    //管理员是否可切换身份
    private Integer changeBindingStatus = 2;

    /**
     * This is a primitive int, so a missing applyStatus key reads as 0 rather than null, whereas
     * the Long userId above stays null.
     */
    private int applyStatus;

    /**
     * This is null when the reply carries no teacherList. The getter hands back this same list
     * object, so callers must null-check it, and any change they make through it changes this
     * response.
     */
    private List<TeacherListBean> teacherList;

    public boolean isNew_reg_user() {
        return isNew_reg_user;
    }

    public String getPhone() {
        return phone;
    }

    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Both binding values also exist on UserInfo with the same defaults of 0 and 2. The two copies
     * are parsed and set independently, and nothing here keeps them equal.
     */
    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public Integer getChangeBindingStatus() {
        return changeBindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setChangeBindingStatus(Integer changeBindingStatus) {
        this.changeBindingStatus = changeBindingStatus;
    }

    public void setNew_reg_user(boolean new_reg_user) {
        isNew_reg_user = new_reg_user;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public void setSsoValue(String ssoValue) {
        this.ssoValue = ssoValue;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    /**
     * This is a static nested class, so it can be built with new LoginResponse.TeacherListBean()
     * without an enclosing response. Its fields likewise take JSON keys equal to their names.
     */
    public static class TeacherListBean {

        private int id;
        /**
         * lastUpdated is the only long in this class. The int fields hold at most 2147483647, and
         * a larger JSON number for any of them makes Gson's parse fail.
         */
        private long lastUpdated;
        private int status;
        private int merchantId;
        private int agentId;
        private int shopId;
        private int userId;
        private String name;
        private String shopName;
        private String phone;
        private String professional;
        private String education;
        private String logoUrl;
        private String idFacadeUrl;
        private String idBackFacadeUrl;
        private String remark;
        private String profile;
        private int serviceType;
        private String merchantName;
        private String schoolName;
        /**
         * schoolId is text, not a number; getSchoolIdToLong at the end of this class converts it.
         */
        private String schoolId;
        private int roleType;
        private int headTeacherFlag;
        private int gradeFlag;
        private int educationId;
        private String title;
        private String graduateSchool;
        /**
         * With a wildcard element type Gson has no class to bind elements to, so entries of
         * photoModels and photoList arrive as generic values such as maps, strings or numbers.
         */
        private List<?> photoModels;
        private List<?> photoList;
        /**
         * This is the only public field, so it can be read or replaced directly as well as through
         * its getter and setter.
         */
        public List<HeadTeacherList> headTeacherList;

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public int getStatus() {
            return status;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getShopId() {
            return shopId;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfessional() {
            return professional;
        }

        public String getEducation() {
            return education;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getIdFacadeUrl() {
            return idFacadeUrl;
        }

        public String getIdBackFacadeUrl() {
            return idBackFacadeUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getProfile() {
            return profile;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getHeadTeacherFlag() {
            return headTeacherFlag;
        }

        public int getGradeFlag() {
            return gradeFlag;
        }

        public List<HeadTeacherList> getHeadTeacherList() {
            return headTeacherList;
        }

        public int getEducationId() {
            return educationId;
        }

        public String getTitle() {
            return title;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public List<?> getPhotoModels() {
            return photoModels;
        }

        public List<?> getPhotoList() {
            return photoList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setIdFacadeUrl(String idFacadeUrl) {
            this.idFacadeUrl = idFacadeUrl;
        }

        public void setIdBackFacadeUrl(String idBackFacadeUrl) {
            this.idBackFacadeUrl = idBackFacadeUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setHeadTeacherFlag(int headTeacherFlat) {
            this.headTeacherFlag = headTeacherFlat;
        }

        public void setGradeFlag(int gradeFlag) {
            this.gradeFlag = gradeFlag;
        }

        public void setHeadTeacherList(List<HeadTeacherList> headTeacherList) {
            this.headTeacherList = headTeacherList;
        }

        public void setEducationId(int educationId) {
            this.educationId = educationId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setGraduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
        }

        public void setPhotoModels(List<?> photoModels) {
            this.photoModels = photoModels;
        }

        public void setPhotoList(List<?> photoList) {
            this.photoList = photoList;
        }

        /**
         * Both null and "" give -1. A string of one space is not empty, so it reaches
         * Long.parseLong and throws.
         */
        public Long getSchoolIdToLong() {

            // Returns -1 when StringUtils.isEmpty(schoolId) is true; otherwise Long.parseLong runs and
            // throws NumberFormatException on text that is not a whole decimal number, so "1024"
            // gives 1024 but "12a" throws. The int -1 is widened to long before boxing.
            return StringUtils.isEmpty(schoolId) ? -1 : Long.parseLong(schoolId);
        }
    }

    /**
     * Unlike TeacherListBean, this is a non-static inner class, so code creating one with new
     * needs an enclosing LoginResponse, written as response.new HeadTeacherList().
     */
    public class HeadTeacherList {

        private int id;
        private int teacherId;
        /**
         * schoolId is text here too, with no numeric helper; a caller needing a number has to
         * convert it the way getSchoolIdToLong does.
         */
        private String schoolId;
        private String schoolName;
        /**
         * grade is an int kept beside the text gradeName and className, and nothing here ties the
         * number to either name.
         */
        private int grade;
        private String gradeName;
        private String className;
        private String semesterCode;
        private int status;

        public int getId() {
            return id;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getSemesterCode() {
            return semesterCode;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setSemesterCode(String semesterCode) {
            this.semesterCode = semesterCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
