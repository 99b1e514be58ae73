/*
 * Holds the app's preference key constants and one lazily created SharePref bound to a single
 * named preference file; the request tasks read the token from it when they are built. release
 * empties that file but keeps the last login account across the clear.
 */
package com.daltetro.notbook.pub;

import android.content.Context;
import android.text.TextUtils;

import com.ixdevo.utils.AppContext;
import com.ixdevo.utils.data.SharePref;

public class CachePref extends SharePref {

    private static final String PREF_NAME = "xiaoqiang_settings";

    public static final String TOKEN = "token";

    public static final String ISFIRST = "ISFIRST";
    public static final String LOGIN_INFO = "login_info";
    public static final String LOCK_PASSWORD="lock_password";
    public static final String USER_INFO = "user_info";
    public static final String USER_TYPE = "user_type";
    public static final String USER_ID = "user_id";
    public static final String AVATAR="avatar";

    public static final String UID = "uid";
    public static final String CONTACTS_HAD_UPLOAD = "contacts_had_upload";

    public static final String KEYSTORE = "keystore";

    public static final String IM_PWD = "im_pwd";
    public static final String IM_ID = "im_id";
    public static final String LAST_LOGIN_ACCOUNT = "last_login_account";

    //添加一些具体业务
    public static final String USER_ACCOUNT = "account";

    public static final String SEARCH_FRIEND = "search_friend";
    public static final String NEW_FRIEND = "new_friend";
    public static final String CHOOSE_CUSTOMER = "choose_customer";
    public static final String CUSTOMER_FILTER = "customer_filter";
    public static final String ADD_FRIEND_FROM_CONTACT = "add_friend_from_contact";
    public static final String TYPE = "TYPE";

    private static CachePref sPref;

    /**
     * Double-checked creation: the first null test avoids locking on later calls, and the second
     * test inside the lock stops two threads that both saw null from each building an instance.
     */
    public static CachePref getInstance() {
        if (sPref == null) {
            synchronized (SharePref.class) {
                if (sPref == null) {
                    sPref = new CachePref(AppContext.getContext());
                }
            }
        }
        return sPref;
    }

    private CachePref(Context ctx) {
        super(ctx, PREF_NAME);
    }

    public void release() {
        // The account is read before clear because clear would erase it; a null or empty value is
        // not written back.
        String lastLoginAccount = get(LAST_LOGIN_ACCOUNT, "");
        clear();
        if (!TextUtils.isEmpty(lastLoginAccount)) {
            save(LAST_LOGIN_ACCOUNT, lastLoginAccount);
        }
    }
}
