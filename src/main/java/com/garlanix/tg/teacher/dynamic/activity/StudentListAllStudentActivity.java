package com.garlanix.tg.teacher.dynamic.activity;

/**
 * Picker of students across all groups: the multi-group picker, injected as its own screen.
 */
public class StudentListAllStudentActivity extends StudentLisNewtActivity {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
