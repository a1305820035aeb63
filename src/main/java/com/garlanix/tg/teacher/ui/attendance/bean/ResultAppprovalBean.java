/*
 * Result subtype that counts response code 4001 as success alongside the parent's check.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

import com.garlanix.tg.teacher.mvp.Result;

public class ResultAppprovalBean<T> extends Result<T> {

    @Override
    public boolean isSuccess() {

        return super.isSuccess()|getCode()==4001;
    }
}
