/*
 * Plain bean pairing a category id with its title, with a getter and setter for each.
 */
package com.daltetro.notbook.ui.activity.notbook;

/**
 * 记事分类（表 style 的一行）
 */
public class IType {
    private String title;
    private int type_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
