/*
 * Screen that adds or edits one note. An incoming "id" extra selects edit mode and pre-fills
 * title, content and time from other extras; without it, the time field shows the current moment.
 * Saving goes through a helper opened on "note.db" at version 1 and reports the outcome with a
 * toast. On success it returns RESULT_OK to the caller and closes.
 */
package com.daltetro.notbook.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltetro.notbook.R;
import com.daltetro.notbook.main.MyDBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 记事编辑（首页新建，或带 id、content、note_time、title 修改）
 */
public class RecordActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private EditText et_title;
    private EditText et_content;
    private TextView tv_time;
    private Button btn_save;
    private MyDBHelper myDBHelper;
    /**
     * Null means a new note. It is read from the intent once and never changed, so a screen never
     * switches mode.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);

        toolbar = findViewById(R.id.toolbar);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        tv_time = findViewById(R.id.tv_time);
        btn_save = findViewById(R.id.btn_save);

        myDBHelper = new MyDBHelper(this, "note.db", null, 1);
        id = getIntent().getStringExtra("id");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(id == null ? "添加记事" : "修改记事");
        toolbar.setNavigationIcon(R.drawable.goback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (id != null) {
            et_title.setText(getIntent().getStringExtra("title"));
            et_content.setText(getIntent().getStringExtra("content"));
            tv_time.setText(getIntent().getStringExtra("note_time"));
        } else {
            tv_time.setText(now());
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private String now() {
        // Local time as year-month-day followed by zero-padded 24-hour hours:minutes:seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void save() {
        String title = et_title.getText().toString();
        String content = et_content.getText().toString();
        // Only an exactly empty body is rejected; whitespace-only content and an empty title are
        // accepted.
        if (content.equals("")) {
            Toast.makeText(this, "记事内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both branches stamp now(), so an edited note's displayed time is replaced by the save
        // time rather than kept.
        boolean ok;
        if (id == null) {
            ok = myDBHelper.insertData(title, content, now());
        } else {
            ok = myDBHelper.updateData(id, title, content, now());
        }
        // On failure the screen stays open with the user's text intact, so they can retry.
        if (ok) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
