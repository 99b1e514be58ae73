/*
 * Manages the note categories held in the style table. init loads every row into lists for the
 * ListView. The add button inserts the text typed in newType as a new row and appends it locally.
 * A long press offers deletion behind a confirmation dialog: the style row is deleted, then notes
 * of that category are moved in info to the category titled 未分类, which itself cannot be deleted.
 * The in-memory list is edited alongside the database rather than reloaded.
 */
package com.daltetro.notbook.ui.activity.notbook;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.daltetro.notbook.R;

import java.util.ArrayList;

public class TypeManagerActivity extends AppCompatActivity {

    /**
     * Categories in display order. A ListView position indexes this list directly, which the
     * delete handler relies on.
     */
    ArrayList<IType> lists;
    ListView listView;
    ImageView imageView;
    EditText newType;
    Toolbar toolbar;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_type_manager);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("分类管理");
        toolbar.setNavigationIcon(R.drawable.goback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = findViewById(R.id.listView);
        newType=findViewById(R.id.newType);
        imageView=findViewById(R.id.add);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        init();
    }

    /**
     * Rejects an empty name. Otherwise it inserts the row and mirrors it locally, using the id
     * returned by insert as type_id. The typed text is left in newType.
     */
    private void add(){
        if (newType.getText().toString().equals("")){
            Toast.makeText(this, "新增分类不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        SQLiteDatabase db=MyDBHelper.getInstance(this).getReadableDatabase();
        ContentValues values=new ContentValues();
        values.put("title",newType.getText().toString());
        // The long row id returned by insert is cast to int before it is stored as the new entry's
        // type_id.
        int row= (int) db.insert("style",null,values);

        IType iType=new IType();
        iType.setTitle(newType.getText().toString());
        iType.setType_id(row);
        lists.add(iType);
        adapter.notifyDataSetChanged();
    }

    private void init() {
        lists = new ArrayList<>();
        SQLiteDatabase db = MyDBHelper.getInstance(this).getReadableDatabase();
        // All columns of every style row, with no ordering clause.
        Cursor cursor = db.query("style", null,
                null, null,
                null, null, null);

        while (cursor.moveToNext()) {
            IType iType = new IType();
            iType.setType_id(cursor.getInt(cursor.getColumnIndex("type_id")));
            iType.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            lists.add(iType);
        }
        cursor.close();

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself, not the IType. The code here reads lists directly
                // instead of calling getItem.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = getLayoutInflater()
                            .inflate(android.R.layout.simple_list_item_1, null);
                    holder = new ViewHolder();
                    // simple_list_item_1 has a single TextView with id text1, which is cached in
                    // the holder through the tag.
                    holder.title=convertView.findViewById(android.R.id.text1);
                    convertView.setTag(holder);
                }else{
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.title.setText(lists.get(position).getTitle());
                return convertView;
            }

            class ViewHolder{
                TextView title;
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                 // The popup is built in code with a single item, so the click handler below needs
                 // no id check.
                 PopupMenu menu=new PopupMenu(TypeManagerActivity.this,view);
                 menu.getMenu().add(0,0,0,"删除");
                 menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                         AlertDialog dialog=new AlertDialog
                                 .Builder(TypeManagerActivity.this)
                                 .setMessage("删除这个分类？")
                                 .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {

                                         // 未分类 is the target that notes are moved to when a
                                         // category is deleted, so it is refused before anything
                                         // is deleted.
                                         if (lists.get(position).getTitle().equals("未分类")){
                                             Toast.makeText(TypeManagerActivity.this, "未分类不能删除", Toast.LENGTH_SHORT).show();
                                             return;
                                         }

                                         SQLiteDatabase db=MyDBHelper.getInstance(TypeManagerActivity.this).getReadableDatabase();

                                         // Deletes by type_id. row is the number of style rows
                                         // removed, and notes are moved only if at least one was
                                         // removed.
                                         int row = db.delete("style", "type_id=?",
                                                 new String[]{"" + lists.get(position).getType_id()});

                                         // Every entry titled 未分类 runs the update. The where
                                         // clause uses the deleted category's type_id, which is
                                         // still read from lists because the entry is removed only
                                         // afterwards. If no entry has that title, no info row
                                         // changes.
                                         if (row>0){

                                             //将对应该类别的记事转移到未分类
                                             for (IType iType:lists){
                                                 ContentValues values=new ContentValues();
                                                 if (iType.getTitle().equals("未分类")){
                                                     values.put("type_id",iType.getType_id());
                                                     db.update("info",values,"type_id=?",
                                                             new String[]{""+lists.get(position).getType_id()});
                                                 }
                                             }

                                             // The entry is dropped only after its type_id has
                                             // been used by the queries above.
                                             lists.remove(position);
                                             adapter.notifyDataSetChanged();
                                         }

                                     }
                                 })
                                 .setNegativeButton("取消", null)
                                 .show();
                         return true;
                     }
                 });
                 menu.show();
                 // Returning true consumes the long press, so no ordinary item click follows it.
                 return true;
            }
        });
    }

}
