/*
 * Holds the data list and inflater shared by the app's list adapters; subclasses implement only
 * getView and read rows from list.
 */
package com.daltetro.notbook.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的公共部分：数据和行的填充器
 */
public abstract class BaseListAdpater<T> extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setData.
     */
    protected List<T> list = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdpater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> list) {
        // Keeps the caller's list itself rather than a copy, and a null list makes getCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable across data changes.
        return position;
    }
}
