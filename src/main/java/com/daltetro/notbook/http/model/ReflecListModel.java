/*
 * Read-only withdrawal record. AgentListAdpater turns its status and channel codes into labels,
 * shows money in yuan and integral as coins spent, and prints create_time unchanged.
 */
package com.daltetro.notbook.http.model;

/**
 * 提现记录：status 0 已拒绝，1 提现中，2 已到账
 */
public class ReflecListModel {
    private int money;
    private int integral;
    private int channel;
    private int status;
    private String create_time;

    public int getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public int getChannel() {
        return channel;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
