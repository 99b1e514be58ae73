/*
 * Promotion link data: a support contact, a code saying which messenger that contact belongs to,
 * and a list of titled URLs that AgentLinkAdpater shows one per row.
 */
package com.daltetro.notbook.http.model.agent;

import java.util.List;

/**
 * jump：1 客服为QQ，2 客服为微信；wechat 为客服号
 */
public class AgentLink {
    private String wechat;
    /**
     * jump is a string, so compare it with "1" or "2", not with ints.
     */
    private String jump;
    private List<LinksBean> links;

    public String getWechat() {
        return wechat;
    }

    public String getJump() {
        return jump;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public static class LinksBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
