/*
 * Read-only payout details for a user, grouped as a real name, bank fields, Alipay fields and
 * WeChat fields, and each payment group pairs an account with a holder name. Every field is a
 * string with only a getter, so a missing value is null.
 */
package com.daltetro.notbook.http.model;

public class UserPayinfo {
    private String nickname;
    private String real_name;
    private String bank_name;
    private String bank;
    private String bank_card;
    private String bank_card_holder;
    private String ali_pay_account;
    private String ali_pay_name;
    private String wechat_account;
    private String wechat_name;

    public String getNickname() {
        return nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_card_holder() {
        return bank_card_holder;
    }

    public String getAli_pay_account() {
        return ali_pay_account;
    }

    public String getAli_pay_name() {
        return ali_pay_name;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public String getWechat_name() {
        return wechat_name;
    }
}
