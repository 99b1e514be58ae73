/*
 * Plain holder for one title string, read and written through a getter and setter.
 */
package com.daltetro.notbook.http.model;

public class Notice {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
