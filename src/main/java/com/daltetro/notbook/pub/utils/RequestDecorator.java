/*
 * Holds the params, headers and full URL that the HTTP library attaches to a request. The base URL
 * comes from Constants.URL. It is chosen by the static RecordFragment.placementId as it stands
 * when setRequestUrl runs, so the same api path can go to different base URLs.
 */
package com.daltetro.notbook.pub.utils;

import com.ixdevo.http.inter.IRequestDecorator;
import com.daltetro.notbook.pub.Constants;
import com.daltetro.notbook.ui.fragment.RecordFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 其他处理，诸如设置请求相关的参数等
 */
public class RequestDecorator implements IRequestDecorator {

    private Map<String, Object> mParams = new HashMap<>();
    private Map<String, String> mHeaders = new HashMap<>();
    private String mRequestUrl;

    @Override
    public void setParams(Map<String, Object> params) {
        if (params != null) {
            // A non-null map is stored by reference, so later changes the caller makes to it show
            // up here. A null map empties the map currently held.
            mParams = params;
        } else {
            mParams.clear();
        }
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            mHeaders = headers;
        } else {
            mHeaders.clear();
        }
    }

    @Override
    public void setRequestUrl(String api) {
        // Example: if placementId equals placementId2 the URL is MAIN1 + api, and if it equals
        // placementId4 the URL is MAIN3 + api. placementId1, an empty string or any other value
        // gives MAIN + api.
        if (!RecordFragment.placementId.equals(RecordFragment.placementId1) && !RecordFragment.placementId.equals("")) {

            if (RecordFragment.placementId.equals(RecordFragment.placementId2)) {
                mRequestUrl = Constants.URL.MAIN1 + api;
            } else if (RecordFragment.placementId.equals(RecordFragment.placementId4)) {
                mRequestUrl = Constants.URL.MAIN3 + api;
            } else {
                mRequestUrl = Constants.URL.MAIN + api;
            }
        } else {
            mRequestUrl = Constants.URL.MAIN + api;
        }

    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public String getRequestUrl() {
        return mRequestUrl;
    }

    @Override
    public String toString() {
        // Only headers and params are printed; the request URL is left out.
        return String.format("Headers=%s\nParams=%s", mHeaders, mParams);
    }
}
