/*
 * Serializable event carrying one public boolean, flag, set at construction and still writable
 * afterwards.
 */
package com.garlanix.tg.teacher.model;

import java.io.Serializable;

public class LoginEvent implements Serializable {

    public boolean flag;

    public LoginEvent(boolean flag) {
        this.flag = flag;
    }
}
