/*
 * Submits edits to the user's profile and payment details by POST. It sends the cached token plus
 * only those of the ten fields that are non-empty, and expects a plain string reply.
 */
package com.daltetro.notbook.http.task.user;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

import static com.daltetro.notbook.pub.CachePref.TOKEN;
import static com.daltetro.notbook.pub.Constants.URL.POST_SUBMIT_PAY_INFO;

public class UpDateSubmitpayinfoTask extends FautenHttpTask<String,String> {

    private static final String API=POST_SUBMIT_PAY_INFO;
    /**
     * Every String argument must be non-null, since each one is tested with equals. Argument order
     * matters: all ten share one type, so the compiler cannot catch a swap.
     */
    public UpDateSubmitpayinfoTask(Activity act, String nickname, String real_name, String bank_name, String bank, String bank_card, String bank_card_holder, String ali_pay_account, String ali_pay_name, String wechat_account, String wechat_name, HttpRequestCallback<String,String> callback){
        super(act, API,callback);
        addParam("token",CachePref.getInstance().get(TOKEN,""));
        // An empty string leaves that key out entirely, so this task never sends a blank value for
        // a field. For example, passing only a nickname and a bank_card sends three parameters:
        // token, nickname and bank_card.
        if (!nickname.equals("")){
            addParam("nickname",nickname);
        }
        if (!real_name.equals("")){
            addParam("real_name",real_name);
        }
        if (!bank_name.equals("")){
            addParam("bank_name",bank_name);
        }
        if (!bank.equals("")){
            addParam("bank",bank);
        }
        if (!bank_card.equals("")){
            addParam("bank_card",bank_card);
        }
        if (!bank_card_holder.equals("")){
            addParam("bank_card_holder",bank_card_holder);
        }
        if (!ali_pay_account.equals("")){
            addParam("ali_pay_account",ali_pay_account);
        }
        if (!ali_pay_name.equals("")){
            addParam("ali_pay_name",ali_pay_name);
        }
        if (!wechat_account.equals("")){
            addParam("wechat_account",wechat_account);
        }
        if (!wechat_name.equals("")){
            addParam("wechat_name",wechat_name);
        }
    }

    @Override
    public void onSuccess(String data, String extra, String msg) {
        super.onSuccess(data, extra, msg);
    }
    //网络连接方式
    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    //网络返回的类型
    @Override
    public Type getRespType() {
        return String.class;
    }

}
