/*
 * Holds two result lists for a subordinate search, schools and teachers, each row a non-static
 * inner class created through an enclosing SubSearchBaseBean. Accessors are plain gets and sets
 * with no copying, so the returned lists are the stored ones and are null until set. SchoolList.id
 * and TeacherList.schoolId are both ints and share the value 1 in the samples.
 */
package com.garlanix.tg.teacher.task.bean;

import java.util.List;

public class SubSearchBaseBean {
    /**
     * id : 1
     * logoUrl :
     * name :
     */

    private List<SchoolList> schoolList;
    /**
     * agentId : 1003
     * education : 大专
     * educationId : 9
     * gender : 1
     * graduateSchool : 华男学院
     * id : 20170427274101235373
     * idBackFacadeUrl :
     * idFacadeUrl :
     * lastUpdated : 148836830430
     * logoUrl :
     * merchantName :
     * name :
     * phone :
     * professional : 软件工程
     * profile : 刚刚毕业的高中毕业生
     * remark : 中国好 教师
     * roleType : 3
     * schoolId : 1
     * schoolName :
     * serviceType : 0
     * shopName :  总店
     * status : 0
     * userId : 5
     */

    private List<TeacherList> teacherList;

    /**
     * Returns the stored schoolList; a caller that changes it changes this bean.
     */
    public List<SchoolList> getSchoolList() {
        return schoolList;
    }

    public List<TeacherList> getTeacherList() {
        return teacherList;
    }

    public void setSchoolList(List<SchoolList> schoolList) {
        this.schoolList = schoolList;
    }

    public void setTeacherList(List<TeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * One school row; the sample school id 1 matches the teacher sample's schoolId 1, and both
     * fields are ints.
     */
    public class SchoolList {
        private int id;
        private String logoUrl;
        private String name;


        public int getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A different class from DataSummaryBean.TeacherList despite the same simple name, so using
     * both in one file needs qualified names. The id is a String here too: the sample's 20 digits fit
     * no int or long.
     */
    public class TeacherList {

        /**
         * agentId, educationId, gender, roleType, schoolId, serviceType, status and userId are
         * ints, so a new instance reports 0 for each until its setter runs.
         */
        private int agentId;
        /**
         * education carries text while educationId carries a numeric code for the same sample
         * entry; nothing here keeps the two in step.
         */
        private String education;
        private int educationId;
        private int gender;
        private String graduateSchool;
        /**
         * Unlike userId, which is an int, this id is text; a value held in one cannot be passed
         * where the other is expected without conversion.
         */
        private String id;
        private String idBackFacadeUrl;
        private String idFacadeUrl;
        /**
         * long because the 12-digit sample value exceeds int's maximum of 2147483647.
         */
        private long lastUpdated;
        private String logoUrl;
        /**
         * merchantName, name, phone, schoolName and both facade URLs are empty in the sample, so
         * display code cannot assume any of them holds text.
         */
        private String merchantName;
        private String name;
        private String phone;
        private String professional;
        private String profile;
        private String remark;
        /**
         * roleType and serviceType are bare int codes; this class gives no names or bounds for
         * their values.
         */
        private int roleType;
        /**
         * An int, the same type as SchoolList.id.
         */
        private int schoolId;
        private String schoolName;
        private int serviceType;
        /**
         * The sample shopName begins with a space, and no setter trims input, so stored text keeps
         * leading whitespace.
         */
        private String shopName;
        private int status;
        /**
         * An int, unlike the String id above; the sample value 5 fits either type.
         */
        private int userId;

        public int getAgentId() {
            return agentId;
        }

        public String getEducation() {
            return education;
        }

        public int getEducationId() {
            return educationId;
        }

        public int getGender() {
            return gender;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public String getId() {
            return id;
        }

        public String getIdBackFacadeUrl() {
            return idBackFacadeUrl;
        }

        public String getIdFacadeUrl() {
            return idFacadeUrl;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfessional() {
            return professional;
        }

        public String getProfile() {
            return profile;
        }

        public String getRemark() {
            return remark;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEducationId(int educationId) {
            this.educationId = educationId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGraduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
        }

        /**
         * Stores the String as given; nothing checks that it is numeric or non-empty.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIdBackFacadeUrl(String idBackFacadeUrl) {
            this.idBackFacadeUrl = idBackFacadeUrl;
        }

        public void setIdFacadeUrl(String idFacadeUrl) {
            this.idFacadeUrl = idFacadeUrl;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
