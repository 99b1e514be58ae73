/*
 * Read-only referred-user row shown by AgentPeopleAdpater, which labels any type other than 1 as
 * 间推.
 */
package com.daltetro.notbook.http.model.agent;

/**
 * 推荐的人：type 1 直推，2 间推
 */
public class AgentpeopleModel {
    private String nickname;
    private String phone;
    private int type;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
