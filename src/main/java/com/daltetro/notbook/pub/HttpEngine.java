/*
 * Base for request runners tied to one Activity. Subclasses implement execute and report failures
 * through callOnFail; cancel targets requests by the same page alias that FautenHttpTask uses as
 * its group tag.
 */
package com.daltetro.notbook.pub;

import android.app.Activity;

import com.ixdevo.http.HttpClientManager;
import com.ixdevo.http.base.HttpRequestCallback;
import com.daltetro.notbook.pub.base.IActivity;

public abstract class HttpEngine<T, E> {

    private Activity mActivity;
    private HttpRequestCallback<T, E> mCallback;

    public HttpEngine(Activity act, HttpRequestCallback<T, E> callback) {
        mActivity = act;
        mCallback = callback;
    }

    public void cancel() {
        if (mActivity instanceof IActivity) {
            HttpClientManager.getInstance().cancelGroup(((IActivity) mActivity).getPageAlias());
        }
    }

    public abstract void execute();

    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * Null-safe: with no callback set, the failure is simply dropped.
     */
    protected void callOnFail(String errCode, String errMsg) {
        if (mCallback != null) {
            mCallback.onFail(errCode, errMsg);
        }
    }

    protected HttpRequestCallback<T, E> getCallback() {
        return mCallback;
    }
}
