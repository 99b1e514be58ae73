/*
 * Shows the notes whose trash flag is 0 and lets the user delete one permanently or restore it.
 * init queries info joined with style to get the category title, copies each row into lists and
 * binds them to the ListView. Tapping a row opens a popup whose choice calls clear or recovery
 * with that row's position. Both methods change the database by the note's _id and, on success,
 * drop the entry from lists, so the list updates without a requery. init runs on every onResume,
 * so the list is rebuilt from the database each time the screen comes back.
 */
package com.daltetro.notbook.ui.activity.notbook;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltetro.notbook.R;

import java.util.ArrayList;
import java.util.List;

public class TrashActivity extends AppCompatActivity {

    private Toolbar toolbar;
    BaseAdapter adapter;
    /**
     * Rows in query order. A ListView position indexes this list directly, which clear and
     * recovery depend on.
     */
    List<Info> lists;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("回收站");
        toolbar.setNavigationIcon(R.drawable.goback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Rebuilding here, not only in onCreate, picks up notes moved to the trash while this
        // screen was away.
        super.onResume();
        init();
    }

    private void init() {
        listView = findViewById(R.id.listView);
        SQLiteDatabase db = MyDBHelper.getInstance(this).getReadableDatabase();
        // The inner join on type_id lists a note only if its type_id matches a style row. Notes
        // are ordered newest first by the date text.
        Cursor cursor = db.rawQuery("select _id,text,date,b.title as style,mtitle from "
                + "info a,style b where trash = 0 and a.type_id=b.type_id order by date desc", null);
        lists = new ArrayList<>();

        while (cursor.moveToNext()) {
            Info info = new Info();
            info.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
            info.setText(cursor.getString(cursor.getColumnIndex("text")));
            info.setMtitle(cursor.getString(cursor.getColumnIndex("mtitle")));
            info.setDate(cursor.getString(cursor.getColumnIndex("date")));
            info.setStyle(cursor.getString(cursor.getColumnIndex("style")));
            lists.add(info);
        }
        cursor.close();
        adapter=new BaseAdapter() {

            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public Object getItem(int position) {
                return lists.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // The Info for this position is bound into a row whose four TextViews are cached
                // in a ViewHolder kept as the view's tag.
                Info info=lists.get(position);
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item, null);
                    holder = new ViewHolder();
                    holder.text = convertView.findViewById(R.id.text);
                    holder.date = convertView.findViewById(R.id.mdate);
                    holder.style = convertView.findViewById(R.id.style);
                    holder.mtitle=convertView.findViewById(R.id.mtitle);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.date.setText(info.getDate());
                holder.text.setText(info.getText());
                holder.style.setText(info.getStyle());
                holder.mtitle.setText(info.getMtitle());
                return convertView;
            }

            // Holds the four TextViews of one item layout, so recycled rows skip findViewById.
            class ViewHolder {
                TextView text;
                TextView date;
                TextView style;
                TextView mtitle;
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The popup is anchored to the tapped row, and its items come from the trashmenu
                // resource.
                PopupMenu menu=new PopupMenu(TrashActivity.this,view);
                getMenuInflater().inflate(R.menu.trashmenu,menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.clear:
                                clear(position);
                                break;
                            case R.id.recovery:
                                recovery(position);
                                break;
                        }
                        // Returning true marks the menu click as handled, for both known ids and
                        // any other.
                        return true;
                    }
                });
                menu.show();
            }
        });
    }

    /**
     * Deletes the note row permanently, matched by the _id taken from lists at this position. On
     * success the entry is removed locally instead of reloading the query.
     */
    private void clear( final int position) {
        SQLiteDatabase db=MyDBHelper.getInstance(this).getReadableDatabase();
        int row=db.delete("info", "_id=?", new String[]{"" + lists.get(position).get_id()});
        if (row > 0) {
            Toast.makeText(this, "已清除...", Toast.LENGTH_SHORT).show();
            lists.remove(position);
            adapter.notifyDataSetChanged();
        } else Toast.makeText(this, "清除失败！！", Toast.LENGTH_SHORT).show();
    }

    private void recovery(final int position) {
        SQLiteDatabase db=MyDBHelper.getInstance(this).getReadableDatabase();
        ContentValues values=new ContentValues();
        // Setting trash back to 1 takes the note out of this screen's trash = 0 query, so it is
        // also removed from the list.
        values.put("trash",1);
        int row=db.update("info",values,"_id=?",new String[]{""+lists.get(position).get_id()});
        if (row > 0) {
            Toast.makeText(this, "已恢复...", Toast.LENGTH_SHORT).show();
            lists.remove(position);
            adapter.notifyDataSetChanged();
        } else Toast.makeText(this, "恢复失败", Toast.LENGTH_SHORT).show();
    }
}
