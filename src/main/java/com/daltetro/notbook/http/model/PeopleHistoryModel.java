/*
 * Read-only row for the bill list shown by PeopleHistoryAdpater: the coins gained, a remark and
 * the creation time as text.
 */
package com.daltetro.notbook.http.model;

/**
 * 账单记录（看视频所得金币）
 */
public class PeopleHistoryModel {
    private int gold;
    private String remark;
    private String create_time;

    public int getGold() {
        return gold;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
