/*
 * Mutable holder for one note row, with id, title, content and note_time all stored as strings.
 * MyDBHelper.query fills it and MyAdapter displays it, and its id is what update and delete match
 * on.
 */
package com.daltetro.notbook.main;

/**
 * @Description: 首页记事（note.db 的一行）
 */
public class Note {
    private String id;
    private String title;
    private String content;
    private String note_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote_time() {
        return note_time;
    }

    public void setNote_time(String note_time) {
        this.note_time = note_time;
    }
}
