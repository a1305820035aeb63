/*
 * Starts the picker screen and, when it returns, lists the files held in the shared PickerManager
 * selection in a vertical RecyclerView. onCreate builds the list with no adapter; goFilePicker
 * launches FilePickerActivity, and onActivityResult attaches a fresh FilePickerShowAdapter over
 * selectedFiles.
 */
package com.lanlara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.adapter.FilePickerShowAdapter;
import com.lanlara.adapter.OnFileItemClickListener;
import com.lanlara.model.FileEntity;

import java.util.ArrayList;

public class FileChooseActivity extends AppCompatActivity {
    /**
     * Request code matched in onActivityResult to recognise the picker's return.
     */
    private static int pickRequestCode = 1;
    private RecyclerView fileRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_file_choose);
        initView();
    }

    private void initView() {
        fileRecyclerView = findViewById(R.id.rl_file);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void goFilePicker(View view) {
        Intent intent = new Intent(this, FilePickerActivity.class);
        startActivityForResult(intent, pickRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled pick shows whatever selectedFiles holds
        // then, which the picker empties when it is left without confirming.
        if (requestCode == pickRequestCode) {
            ArrayList<FileEntity> choosedFiles = PickerManager.getInstance().selectedFiles;
            FilePickerShowAdapter adapter = new FilePickerShowAdapter(this,choosedFiles);
            fileRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnFileItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }
}
