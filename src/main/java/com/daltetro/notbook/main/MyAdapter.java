/*
 * Shows notes from MyDBHelper.query as rows of title, content and time, and reuses row views
 * through a holder kept in the tag.
 */
package com.daltetro.notbook.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.adpater.BaseListAdpater;

import java.util.List;

/**
 * @Description: 首页记事列表
 */
public class MyAdapter extends BaseListAdpater<Note> {

    public MyAdapter(List<Note> list, Context context) {
        super(context);
        // Keeps the caller's list itself, so later changes to it appear after
        // notifyDataSetChanged, and setData can still swap it.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate once per new row and cache the three text views in the tag.
            convertView = inflater.inflate(R.layout.note_item, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.note_title);
            holder.content = convertView.findViewById(R.id.note_content);
            holder.time = convertView.findViewById(R.id.note_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Note note = list.get(position);
        holder.title.setText(note.getTitle());
        holder.content.setText(note.getContent());
        // note_time is shown as the stored text, without formatting.
        holder.time.setText(note.getNote_time());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView content;
        TextView time;
    }
}
