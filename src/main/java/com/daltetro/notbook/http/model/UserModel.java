/*
 * Read-only user profile with a session token, phone, nickname and a whole-number money balance;
 * unset strings are null and money is 0.
 */
package com.daltetro.notbook.http.model;

public class UserModel {
    private String token;
    private String phone;
    private String nickname;
    private int money;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getMoney() {
        return money;
    }
}
