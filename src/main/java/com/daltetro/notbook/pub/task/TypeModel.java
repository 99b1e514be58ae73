/*
 * A plain holder for one status string, read and written only through its getter and setter.
 */
package com.daltetro.notbook.pub.task;

public class TypeModel {
    String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
