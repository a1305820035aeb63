/*
 * Serializable entry for one student contact, as listed inside the chart groups of
 * AllCourseStudentGroupModelsBean and HavingCourseStudentGroupModelsBean. It carries the child's
 * own details, the linked parent's details and product data. Each field is stored and returned
 * unchanged by plain getters and setters. No field is validated or derived from another, and
 * Strings default to null and status to 0 until set.
 */
package com.garlanix.tg.teacher.contact.model;

import java.io.Serializable;

public class ContactListBean implements Serializable {

    /**
     * childId, id and merchantStudentId are three independent String identifiers, and the class
     * never checks that they agree.
     */
    private String childId;
    private String className;
    /**
     * firstChart is held per entry, apart from the enclosing group's chart, so the two values can
     * differ.
     */
    private String firstChart;
    /**
     * grade is kept as a String rather than a number, so no numeric range is enforced.
     */
    private String grade;
    private String id;
    private String logo;
    private String name;
    private String orderId;
    /**
     * The four parent fields are set independently, so an entry may carry some of them and leave
     * others null.
     */
    private String parentClientId;
    private String parentName;
    private String parentPhone;
    private String parentUserId;
    /**
     * productId and productName are not linked here; setting one leaves the other as it was.
     */
    private String productId;
    private String productName;
    private String merchantStudentId;
    /**
     * status is a plain int, and this class checks no allowed range; 0 is also what an unset entry
     * reads as.
     */
    private int status;

    public String getChildId() {
        return childId;
    }

    public String getClassName() {
        return className;
    }

    public String getFirstChart() {
        return firstChart;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentClientId() {
        return parentClientId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getMerchantStudentId() {
        return merchantStudentId;
    }

    public int getStatus() {
        return status;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFirstChart(String firstChart) {
        this.firstChart = firstChart;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParentClientId(String parentClientId) {
        this.parentClientId = parentClientId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setMerchantStudentId(String merchantStudentId) {
        this.merchantStudentId = merchantStudentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
