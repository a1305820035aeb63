package com.garlanix.tg.teacher.dynamic.bean;

/**
 * Reply of a dynamic publish: a message to show. TeacherPointsGrantOrNotVo is the points note
 * an H5 page hands over as JSON.
 */
public class ReleaseDynamicBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public static class TeacherPointsGrantOrNotVo {
        private String integralDesc;

        public String getIntegralDesc() {
            return integralDesc;
        }
    }
}
