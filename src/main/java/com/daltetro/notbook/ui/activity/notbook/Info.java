/*
 * Mutable bean for one note, holding its id, body text, title, date string and category name.
 */
package com.daltetro.notbook.ui.activity.notbook;

import java.text.SimpleDateFormat;

/**
 * 一条记事（表 info 的一行，style 为分类名）
 */
public class Info {
    /**
     * Shared pattern for note dates, year-month-day then 24-hour time; being public and static,
     * one instance serves every caller.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private int _id;
    private String text;
    private String mtitle;
    /**
     * Kept as text, matching the text type of the date column.
     */
    private String date;
    private String style;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMtitle() {
        return mtitle;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
