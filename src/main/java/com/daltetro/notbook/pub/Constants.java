/*
 * Collects the app's configuration strings: the assignable app id fields, the base hosts, two full
 * page addresses, and the relative endpoint paths that the request tasks pass to FautenHttpTask as
 * their url.
 */
package com.daltetro.notbook.pub;

public class Constants {

    /**
     * These are non-final and start empty, so other code can assign them at run time.
     */
    public static String APPID = "";
    public static String APPLIST = "";

    public static class URL {
        /**
         * All four base hosts are non-final statics, so one can be reassigned at run time; nothing
         * in this class chooses among them.
         */
        public static String MAIN = "https://api.example/";
        public static String MAIN1 = "https://api1.example/";
        public static String MAIN2 = "https://api2.example/";
        public static String MAIN3 = "https://api3.example/";

        public static final String APPVERSION = "version";
        /**
         * 用户协议
         */
        public static final String USER_AGREEMENT = "http://api.example/xjsyhxy.htm";
        /**
         * This page and the agreement page above are complete addresses with their own scheme and
         * host, unlike the endpoint paths that follow.
         */
        public static final String PRIVACY_POLICY = "http://api.example/xjsyszc.htm";


        /**
         * From here on each value is a path without a host, such as bill/list. Each name ending in
         * _ALL is a separate path next to its plain form, not a flag on it.
         */
        public static final String LOGIN = "login";
        /*注册*/
        public static final String POST_REGISTER = "register";
        /*获取验证码*/
        public static final String GET_CODE = "send_sms";
        /*获取用户信息*/
        public static final String POST_GETUSERINFO="user/get_info";
        /*获取未读信息条数*/
        public static final String POST_UNREAD_MESSAGES_COUNT_LISTS="user/unread_messages_count";
        /*收益*/
        public static final String POST_USER_BILL_INCOME="bill/income";
        /*收益（全部）*/
        public static final String POST_USER_BILL_INCOME_ALL="bill/income_all";
        /*收益明细*/
        public static final String POST_USER_BILL_list="bill/list";
        /*全部账单*/
        public static final String POST_USER_BILL_LIST_ALL="bill/list_all";
        /*获取提现最小金额与最大金额数量*/
        public static final String POST_WALLET_GET_WITHDRAWAL_CONFIG="wallet/get_withdrawal_config";
        /*获取提现最小金额与最大金额数量（全部）*/
        public static final String POST_WALLET_GET_WITHDRAWAL_CONFIG_ALL="wallet/get_withdrawal_config_all";
        /*提交提现申请*/
        public static final String POST_WALLET__UBMIT_WITHDRAWAL="wallet/submit_withdrawal";
        /*提现申请记录*/
        public static final String POST_WALLET__WITHDRAWAL_LIST="wallet/withdrawal_list";
        /*提现申请记录（全部）*/
        public static final String POST_WALLET__WITHDRAWAL_LIST_ALL="wallet/withdrawal_list_all";
        /*忘记密码*/
        public static final String POST_GETPWD="forgot_password";
        /*修改密码*/
        public static final String POST_UPDATE_PWD="user/update_password";
        /*获取推广链接和二维码*/
        public static final String POST_AGENRELINKS="agent/links";
        /*获取收益*/
        public static final String POST_AGENREVENUE="agent/revenue";
        /*获取收益（全部）*/
        public static final String POST_AGENREVENUE_ALL="agent/revenue_all";
        /*获取所属资金详情*/
        public static final String POST_AGENTINFO="agent/info";

        /*上级信息*/
        public static final String POST_AGENTSUBORDINATE="agent/subordinate";

        /*广告位*/
        public static final String POST_ADVERTISEMENT_INDEX="advertisement/index";

        /*广告开关配置*/
        public static final String POST_ADVERTISEMENT_GET_CONFIG="advertisement/get_config";

        /**
         * Names mix styles, such as POST_USER_BILL_list and the double underscore in the wallet
         * names. Tasks import these exact spellings, so renaming one means updating every static
         * import.
         */
        public static final String THINK="think";

//        获取支付信息
        public static final String POST_USER_PAY_INFO="user/pay_info";

//        修改支付信息
        public static final String POST_SUBMIT_PAY_INFO="user/submit_pay_info";

        /*最新通知*/
        public static final String POST_NOTICE_LAST="notice/last";

//        全部已读
        public static final String POST_READ_ALL="user/read_all";

//        通知列表
        public static final String POST_NOTICE_LIST="notice/list";

        /**
         * A new endpoint added here is usable once a task passes it to the FautenHttpTask
         * constructor as its url.
         */
        public static final String POST_USER_MESSAGE_LISTS="user/user_message_lists";

    }


}
