/*
 * Creates one note. The screen stamps the current time, offers the categories from the style table
 * in a spinner, and writes text, title, category and that timestamp into the info table. The
 * timestamp, formatted by Info.format, is the note's key: isSaved looks it up, and save either
 * updates the matching row or inserts a new one. Because of this, the save button and the autosave
 * in onStop write to the same row instead of creating two. The spinner's last entry is a sentinel
 * that opens a dialog for adding a category.
 */
package com.daltetro.notbook.ui.activity.notbook;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltetro.notbook.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewActivity extends AppCompatActivity {

    private Spinner spinner;
    /**
     * Categories shown in the spinner. After init the last element is the "新建..." sentinel, and
     * the selection listener depends on that by testing position == items.size() - 1.
     */
    private List<IType> items;
    private BaseAdapter adapter;
    /**
     * The moment the screen was opened, fixed for the activity's life. Once formatted, it is the
     * key that identifies this note's row in info.
     */
    private Date datetmp;
    private TextView date;
    private EditText text;
    private EditText mtitle;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);

        spinner = findViewById(R.id.spinner);
        date = findViewById(R.id.date);
        text = findViewById(R.id.text);
        mtitle = findViewById(R.id.mtitle);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("新建记事");
        toolbar.setNavigationIcon(R.drawable.goback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // datetmp takes the current time from Calendar. Only the HH:mm part is displayed, while
        // save and isSaved use the full Info.format text of the same instant.
        datetmp = new Date();
        Calendar calendar = Calendar.getInstance();
        datetmp.setTime(calendar.getTimeInMillis());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        date.setText(format.format(datetmp));

        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Loads every style row into items, appends the sentinel and wires up the spinner. The
     * sentinel gets a title here but no type_id.
     */
    private void init() {
        items = new ArrayList<>();
        SQLiteDatabase db = MyDBHelper.getInstance(this).getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from style", null);
        while (cursor.moveToNext()) {
            IType iType = new IType();
            iType.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            iType.setType_id(cursor.getInt(cursor.getColumnIndex("type_id")));
            items.add(iType);
        }
        cursor.close();
        IType iType = new IType();
        iType.setTitle("新建...");
        items.add(iType);

        // Each row inflates the spinner layout and stores its TextView as the view's tag, so a
        // recycled convertView skips findViewById.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Returns the position, not the category id. save reads type_id from the selected
                // IType itself.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.spinner, null);
                    textView = convertView.findViewById(R.id.text);
                    convertView.setTag(textView);
                } else {
                    textView = (TextView) convertView.getTag();
                }
                textView.setText(items.get(position).getTitle());
                return convertView;
            }
        };

        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Only the sentinel opens the dialog. If the style table is empty, the sentinel
                // sits at index 0, so selecting index 0 also triggers it.
                if (position == items.size() - 1) {
                    final EditText editText = new EditText(NewActivity.this);
                    AlertDialog dialog = new AlertDialog.Builder(NewActivity.this).setTitle("添加新类别")
                            .setView(editText).setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The sentinel is removed first so the new category can take
                                    // its index. Each branch below appends a fresh sentinel, which
                                    // keeps it last.
                                    items.remove(position);
                                    MyDBHelper helper = MyDBHelper.getInstance(NewActivity.this);
                                    ContentValues values = new ContentValues();

                                    if (!editText.getText().toString().isEmpty()) {
                                        values.put("title", editText.getText().toString());
                                        // insert returns -1 when the row cannot be written, hence
                                        // the row <= 0 test that restores the sentinel and resets
                                        // the selection to the first entry.
                                        long row = helper.getReadableDatabase().insert("style", null, values);

                                        if (row <= 0) {
                                            Toast.makeText(NewActivity.this, "添加新类别失败", Toast.LENGTH_SHORT).show();
                                            IType iType = new IType();
                                            iType.setTitle("新建...");
                                            items.add(iType);
                                            adapter.notifyDataSetChanged();
                                            spinner.setSelection(0);
                                        } else {
                                            SQLiteDatabase db = helper.getReadableDatabase();
                                            // The new category's id is read back with
                                            // last_insert_rowid() on the helper's database right
                                            // after the insert.
                                            Cursor cursor = db.rawQuery("select last_insert_rowid() from style", null);
                                            IType iType = new IType();
                                            cursor.moveToLast();
                                            iType.setTitle(editText.getText().toString());
                                            iType.setType_id(cursor.getInt(0));
                                            cursor.close();
                                            items.add(iType);
                                            IType type = new IType();
                                            type.setTitle("新建...");
                                            items.add(type);
                                            adapter.notifyDataSetChanged();
                                            // Worked case: with three categories the sentinel was
                                            // at 3. After removing it, the new category lands at 3
                                            // and the sentinel at 4, so setSelection(3) selects
                                            // the new category.
                                            spinner.setSelection(position);
                                        }

                                    } else {
                                        // An empty name inserts nothing; the sentinel is put back
                                        // and the selection returns to index 0.
                                        Toast.makeText(NewActivity.this, "请填写类别", Toast.LENGTH_SHORT).show();
                                        IType type = new IType();
                                        type.setTitle("新建...");
                                        items.add(type);
                                        adapter.notifyDataSetChanged();
                                        spinner.setSelection(0);
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel leaves items untouched and moves the selection off the
                            // sentinel to the first entry.
                            spinner.setSelection(0);
                        }
                    }).create();
                    dialog.show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        //自动保存
        if (text.getText().toString().equals("")) return;
        // A blank note is skipped before this point, so leaving an empty screen writes nothing and
        // shows no toast from save. isSaved stops a second insert when the row already exists, for
        // example after the save button's insert has finished the activity.
        if (!isSaved()) save();
    }

    /**
     * Click handler that acts only on the view whose id is save.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.save:
                save();
        }
    }

    /**
     * True when info already holds a row whose date equals this screen's formatted timestamp.
     */
    private boolean isSaved() {
        SQLiteDatabase db = MyDBHelper.getInstance(this).getReadableDatabase();
        Cursor cursor = db.query("info", null,
                "date=?", new String[]{Info.format.format(datetmp)},
                null, null, null);
        boolean saved = cursor.moveToNext();
        cursor.close();
        return saved;
    }

    private void save() {
        if (text.getText().toString().equals("")) {
            Toast.makeText(this, "记事内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        SQLiteDatabase db = MyDBHelper.getInstance(this).getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("text", text.getText().toString());
        // The category stored is the type_id of whichever IType the spinner currently has
        // selected.
        values.put("type_id", ((IType) spinner.getSelectedItem()).getType_id());
        values.put("date", Info.format.format(datetmp));
        // trash = 1 marks a live note. TrashActivity lists rows with trash = 0, and its recovery
        // sets the value back to 1.
        values.put("trash", 1);

        // Without a title, the formatted timestamp is stored as mtitle.
        if (mtitle.getText().toString().equals("")) {
            values.put("mtitle", Info.format.format(datetmp));
        } else {
            values.put("mtitle", mtitle.getText().toString());
        }

        // An existing row is updated silently and the screen stays open. Only a first insert that
        // succeeds shows the saved toast and closes the screen.
        if (isSaved()) {
            db.update("info", values, "date=?", new String[]{Info.format.format(datetmp)});
        } else {
            long res = db.insert("info", null, values);
            if (res <= 0) Toast.makeText(this, "保存失败...", Toast.LENGTH_SHORT).show();
            else {
                Toast.makeText(this, "记事已保存", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }

}
