package com.garlanix.tg.teacher.dynamic.model;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;

import java.util.List;

/**
 * The students a dynamic was sent to (online-course/invite/school/invited-student/index), in the
 * usual envelope.
 */
public class VisibleStudentsBean extends HttpResult<List<InviteStudentBean>> {
}
