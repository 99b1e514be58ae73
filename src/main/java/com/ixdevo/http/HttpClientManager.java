/*
 * Holds one process-wide OkHttpClient behind a lazily created singleton. init must run before
 * newCall, which throws until then. cancelGroup cancels queued and running calls whose request tag
 * equals a group string. release shuts down the dispatcher's executor, evicts pooled connections
 * and clears the client, so newCall fails again until init runs anew.
 */
package com.ixdevo.http;

import android.text.TextUtils;

import com.ixdevo.utils.log.LogUtils;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClientManager {

	private static final String TAG = "HttpClientManager";

	/**
	 * Null before init and after release; newCall and cancelGroup both check it.
	 */
	private OkHttpClient mHttpClient;

	private static HttpClientManager sInstance;

	/**
	 * The outer check skips locking once created; the inner check stops two threads that both saw
	 * null from each building an instance.
	 */
	public static HttpClientManager getInstance() {
		if (sInstance == null) {
			synchronized (HttpClientManager.class) {
				if (sInstance == null) {
					sInstance = new HttpClientManager();
				}
			}
		}
		return sInstance;
	}

	private HttpClientManager() {

	}

	/**
	 * retryOnConnectionFailure(false) overrides whatever the builder set, so a broken connection
	 * reaches the caller's failure path instead of being retried.
	 */
	public void init(OkHttpClient.Builder builder) {
		mHttpClient = builder
				.retryOnConnectionFailure(false)
				.build();
		LogUtils.i(TAG, "HttpClientManager: OkHttpClient initialized");
	}

	public Call newCall(Request r) {
		if (mHttpClient == null) {
			throw new IllegalStateException("http client did not init");
		}
		return mHttpClient.newCall(r);
	}

	public void cancelGroup(String groupTag) {
		// A null or empty group returns early, so requests built with a null tag are never
		// matched.
		if (mHttpClient == null
				|| TextUtils.isEmpty(groupTag))
			return;
		LogUtils.i(TAG, "HttpClientManager: cancelGroup[" + groupTag + "]");
		Dispatcher dispatcher = mHttpClient.dispatcher();
		synchronized (dispatcher) {
			for (Call call : dispatcher.queuedCalls()) {
				// Matches only requests tagged with an equal string, as HttpRequestTask does with
				// tag(getGroupTag()).
				if (groupTag.equals(call.request().tag()))
					call.cancel();
			}

			for (Call call : dispatcher.runningCalls()) {
				if (groupTag.equals(call.request().tag()))
					call.cancel();
			}
		}
	}

	public void release() {
		if (mHttpClient != null) {
			LogUtils.i(TAG, "HttpClientManager: shutdown");
			mHttpClient.dispatcher().executorService().shutdown();
			mHttpClient.connectionPool().evictAll();
			mHttpClient = null;
		}
	}

}
