package com.garlanix.tg.teacher.task.bean;

/**
 * A person to call from a work order: name and phone number.
 */
public class PhoneBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
