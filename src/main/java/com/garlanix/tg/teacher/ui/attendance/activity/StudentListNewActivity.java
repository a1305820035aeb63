/*
 * Displays the activity_student_list_new layout with no further behaviour and is marked
 * deprecated.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.teacher.R;

@Deprecated
public class StudentListNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_new);
    }
}
