/*
 * Shows the notes kept in the local database as a list, and lets the user create, open or delete
 * them. Layout and view lookup run once on lazy creation. initdata queries MyDBHelper and attaches
 * a fresh MyAdapter; it runs then and again on every lazy resume, so the list is reread whenever
 * the tab comes back from RecordActivity. A tap opens RecordActivity, with no extras for a new
 * note or with the note's fields for an existing one. A long press asks for confirmation, deletes
 * by id and reloads.
 */
package com.daltetro.notbook.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.daltetro.notbook.R;
import com.daltetro.notbook.main.MyAdapter;
import com.daltetro.notbook.main.MyDBHelper;
import com.daltetro.notbook.main.Note;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;
import com.daltetro.notbook.ui.activity.RecordActivity;

import java.util.List;

/**
 * @Description: 首页（主TAB）
 */

public class HomeFragment extends BaseButterKnifeFragment {

    private ImageView iv_user,iv_add;
    private ListView listview;
    /**
     * Replaced on every reload, so the delete handler always uses the helper from the most recent
     * initdata call.
     */
    private MyDBHelper myDBHelper;
    private List<Note> resultList;
    private MyAdapter myAdapter;
    AlertDialog dialog;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.home_layout);
        // initView must come first, because initdata and initviews dereference listview and
        // iv_add, which stay null until looked up.
        initView();
        initdata();
        initviews();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Rereads the database each time the tab resumes, so notes saved or changed in
        // RecordActivity appear without a manual refresh.
        initdata();
    }
    private void initdata()
    {
        // Null only on the first call; after that the previous result list is emptied before a
        // fresh query replaces it.
        if(resultList!=null){
            resultList.clear();
        }
         // Each call opens a new helper on note.db at version 1 and builds a new adapter around
         // the query result, rather than updating the old adapter in place.
         myDBHelper =new MyDBHelper(getActivity(),"note.db",null,1);
         resultList = myDBHelper.query();
         myAdapter= new MyAdapter(resultList,getActivity());
         listview.setAdapter(myAdapter);

    }
    private void initviews() {
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), RecordActivity.class);
                // Sends no extras, unlike the item tap below, which passes the chosen note's
                // fields.
                startActivityForResult(intent,1);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The note is taken from the adapter by list position. Its id, content, note_time
                // and title travel as string extras under those same keys.
                Note note= (Note) myAdapter.getItem(position);
                Intent intent=new Intent(getActivity(), RecordActivity.class);
                String id=note.getId();
                String content=note.getContent();
                String note_time=note.getNote_time();
                String title=note.getTitle();
                intent.putExtra("id",id);
                intent.putExtra("content",content);
                intent.putExtra("note_time",note_time);
                intent.putExtra("title",title);
                startActivityForResult(intent,1);

            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // position is final so the positive-button callback can still read it when the
                // user confirms later.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setIcon(R.mipmap.ic_launcher).setTitle("提示").setMessage("是否删除该条记录？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The note is looked up again at confirm time. A successful delete reloads
                        // the whole list from the database instead of removing the row locally.
                        String id= ((Note) myAdapter.getItem(position)).getId();
                        if(myDBHelper.deleteData(id)){
                            initdata();
                            showToast("删除成功");
                        }else{
                            showToast("删除失败");

                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }

                });
                dialog = builder.create();
                dialog.show();
                // getButton only returns the buttons once the dialog has been shown, so the
                // colours are set after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                // Returning true consumes the long press, so the item click listener does not also
                // open the note.
                return true;
            }
        });
    }

    /**
     * iv_user is looked up here, but no listener is attached to it in this class.
     */
    private void initView() {
        iv_user= (ImageView)findViewById(R.id.iv_user);
        listview= (ListView) findViewById(R.id.listview);
        iv_add= (ImageView) findViewById(R.id.iv_add);
    }
}
