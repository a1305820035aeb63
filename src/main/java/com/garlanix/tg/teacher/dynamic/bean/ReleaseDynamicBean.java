package com.garlanix.tg.teacher.dynamic.bean;

/**
 * Reply of a dynamic publish: a message to show and the points granted for it.
 */
public class ReleaseDynamicBean {
    private String message;
    private TeacherPointsGrantOrNotVo teacherPointsGrantOrNotVo;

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
