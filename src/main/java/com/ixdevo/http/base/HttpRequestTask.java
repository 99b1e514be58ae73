/*
 * Builds one HTTP request from a decorator's URL, headers and params, sends it asynchronously
 * through the shared HttpClientManager client, and delivers the outcome to an HttpCallback on the
 * UI thread. Subclasses supply the processor that splits the raw body into success or failure, the
 * parsers for response and extra, the error parser and target types. Every outcome funnels into
 * handleSuccess or handleFail, which parse off the UI thread and then post taskOver followed by
 * onSuccess or onFail. The decorator must be set before execute; without it building the request
 * throws and is reported as a failure.
 */
package com.ixdevo.http.base;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.ixdevo.http.HttpClientManager;
import com.ixdevo.http.R;
import com.ixdevo.http.inter.IErrorParser;
import com.ixdevo.http.inter.IHttpTask;
import com.ixdevo.http.inter.IRequestDecorator;
import com.ixdevo.http.inter.IRespParser;
import com.ixdevo.http.inter.IRespProcessor;
import com.ixdevo.http.inter.IResult;
import com.ixdevo.http.type.Method;
import com.ixdevo.http.utils.FileMediaTypeParser;
import com.ixdevo.utils.UiHandler;
import com.ixdevo.utils.data.SharePref;
import com.ixdevo.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequestTask<T, E> implements IHttpTask {

	private final static String TAG = "request";

	private Context mContext;

	private String mGroupTag;

	/**
	 * Set by execute and cleared by taskOver; while it is non-null and executed, execute does
	 * nothing.
	 */
	private Call mHttpCall;

	/**
	 * Random per task; it only ties log lines together and is returned by getTaskId.
	 */
	private final String mTaskId;

	private HttpCallback<T, E> mCallback;

	private IRequestDecorator mRequestDecorator;

	/**
	 * When the error parser returns this code, handleFail posts no onFail at all.
	 */
	public final static String CATCH_ERROR_CODE = "9527";//捕捉过的错误信息不再处理

	SharePref pref;

	public HttpRequestTask(Context context, HttpCallback<T, E> callback) {
		mTaskId = UUID.randomUUID().toString();
		mContext = context;
		mCallback = callback;
	}

	public abstract IRespProcessor getRespProcessor();

	public abstract IRespParser<T> getRespParser();

	public abstract IRespParser<E> getExtraParser();

	public abstract IErrorParser getErrorParser();

	public abstract Type getRespType();

	/**
	 * A second call while a request is in flight returns. Once taskOver has cleared the call, the
	 * task can run again. Build errors such as a bad URL, a missing decorator or an uninitialised
	 * client go to handleFail as an exception.
	 */
	public void execute() {
		if (mHttpCall != null) {
			if (mHttpCall.isExecuted()) {
				return;
			}
		}
		try {
			Request r = getRequest();
			mHttpCall = HttpClientManager.getInstance().newCall(r);
			mHttpCall.enqueue(new OkHttpCallback());
		} catch (Exception e) {
			LogUtils.e(e);
			handleFail(null, null, null, e);
		}
	}

	/**
	 * An in-flight call cancelled by OkHttp still reports through onFailure, so onFail can arrive
	 * after cancel.
	 */
	public void cancel() {
		if (mHttpCall != null) {
			if (!mHttpCall.isCanceled()) {
				mHttpCall.cancel();
			}
		}
		//取消请求时，同样任务结束
		taskOver();
	}

	@Override
	public void setGroupTag(String group) {
		mGroupTag = group;
	}

	@Override
	public String getGroupTag() {
		return mGroupTag;
	}

	@Override
	public String getTaskId() {
		return mTaskId;
	}

	public void setRequestDecorator(IRequestDecorator r) {
		mRequestDecorator = r;
	}

	public IRequestDecorator getRequestDecorator() {
		return mRequestDecorator;
	}

	/**
	 * POST builds a form body and POST_FILE a multipart body; any other method goes to
	 * createRequest, which puts params in the query string and sends no body.
	 */
	public Method getRequestMethod() {
		return Method.POST;
	}

	public abstract Type getExtraType();

	public Context getContext() {
		return mContext;
	}

	public final String getStringByResId(int resId) {
		return mContext.getString(resId);
	}

	public final String getStringByResId(int resId, Object... format) {
		return mContext.getString(resId, format);
	}

	/**
	 * errMsg must not be null, since contains is called on it. A host-resolution failure message
	 * is replaced by a fixed network-configuration hint.
	 */
	public void onFail(E extra, String errCode, String errMsg) {
		if (mCallback != null) {
			if (errMsg.contains("Unable to resolve host")) {
				errMsg = "请求失败，请检查网络配置";
			}
			mCallback.onFail(extra, errCode, errMsg);
		}
	}

	public void onSuccess(T resp, E extraResult, String msg) {
		if (mCallback != null) {
			mCallback.onSuccess(resp, extraResult, msg);
		}
	}

	/**
	 * Copies entries into a LinkedHashMap in ascending key order, so iteration follows sorted
	 * keys: {b=2, a=1} iterates a then b.
	 */
	private Map<String, Object> sortByKey(Map<String, Object> oriMap) {
		Map<String, Object> sortedMap = new LinkedHashMap<>(oriMap.size());
		oriMap.entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEachOrdered(entry -> sortedMap.put(entry.getKey(), entry.getValue()));
		return sortedMap;
	}

	private Request getRequest() throws Exception {
		Request r;
		IRequestDecorator decorator = getRequestDecorator();
		switch (getRequestMethod()) {
			case POST:
				r = createFormRequest(decorator);
				break;
			case POST_FILE:
				r = createMultiPartRequest(decorator);
				break;
			default:
				r = createRequest(decorator);
				break;
		}
		LogUtils.i(TAG, String.format("TaskId: %s\n%s\n%s", mTaskId, r, decorator));
		return r;
	}

	private Request createMultiPartRequest(IRequestDecorator decorator) throws
			Exception {
		MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);

		// File values become file parts named by the file's name, typed by FileMediaTypeParser;
		// every other non-null value is sent as its toString text.
		for (Map.Entry<String, Object> entry : decorator.getParams().entrySet()) {
			//忽略null的参数
			if (entry.getValue() == null)
				continue;
			if (entry.getValue() instanceof File) {
				File file = (File) entry.getValue();
				multipartBuilder.addFormDataPart(entry.getKey(), file.getName(),
						RequestBody.create(FileMediaTypeParser.parse(file), file));
			} else {
				String value = entry.getValue().toString();
				multipartBuilder.addFormDataPart(entry.getKey(), value);
			}
		}
		// parse returns null for a malformed URL; the exception thrown here ends up in execute's
		// catch and becomes a failure.
		HttpUrl httpUrl = HttpUrl.parse(decorator.getRequestUrl());
		if (httpUrl == null) {
			throw new IllegalArgumentException("http url parse fail");
		}

		Request.Builder builder = new Request.Builder().url(httpUrl)
				.post(multipartBuilder.build())
				.tag(getGroupTag())
				.headers(Headers.of(decorator.getHeaders()));
		return builder.build();
	}

	private Request createFormRequest(IRequestDecorator decorator) throws
			Exception {
		FormBody.Builder builder = new FormBody.Builder();
		for (Map.Entry<String, Object> entry : decorator.getParams().entrySet()) {
			//忽略null的参数
			if (entry.getValue() == null)
				continue;
			String value = entry.getValue().toString();
			builder.add(entry.getKey(), value);
		}
		HttpUrl httpUrl = HttpUrl.parse(decorator.getRequestUrl());
		Request.Builder b = new Request.Builder().url(httpUrl)
				.post(builder.build())
				.tag(getGroupTag())
				.headers(Headers.of(decorator.getHeaders()));
		return b.build();
	}

	private Request createRequest(IRequestDecorator decorator) throws Exception {
		final String EQUAL = "=";
		final String AMPERSAND = "&";
		final String QUESTION = "?";
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : decorator.getParams().entrySet()) {
			//忽略null的参数
			if (entry.getValue() == null)
				continue;
			String value = entry.getValue().toString();
			if (sb.length() > 0) {
				sb.append(AMPERSAND);
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			sb.append(EQUAL);
			sb.append(URLEncoder.encode(value, "UTF-8"));
		}
		// The base URL is prefixed only after the loop, so the ampersand check only has to test
		// whether any pair has been written yet.
		sb.insert(0, decorator.getRequestUrl() + QUESTION);
		HttpUrl httpUrl = HttpUrl.parse(sb.toString());
		if (httpUrl == null) {
			throw new IllegalArgumentException("http url parse fail");
		}
		Request.Builder builder = new Request.Builder().url(httpUrl)
				.headers(Headers.of(decorator.getHeaders()))
				.tag(getGroupTag());
		return builder.build();
	}

	private class OkHttpCallback implements Callback {

		@Override
		public void onFailure(Call call, IOException e) {
			handleFail(null, null, null, e);
		}

		@Override
		public void onResponse(Call call, Response response) throws
				IOException {
			LogUtils.i(TAG, String.format("TaskId: %s\n%s", mTaskId, response));
			// A non-2xx status closes the body and reports code -1, with a message formatted from
			// the HTTP status code.
			if (response.isSuccessful()) {
				try {
					// The body can be read only once; the processor alone decides success, so a
					// 200 reply can still end in handleFail with the processor's code.
					String resp = response.body().string();
					Log.e(TAG, "onResponse: " + resp);
					LogUtils.i(TAG, String.format("TaskId: %s\n%s", mTaskId, resp));
					IResult e = getRespProcessor().process(resp);
					if (e.isSuccess()) {
						handleSuccess(e.getResp(), e.getExtra(), e.getMsg());
					} else {
						handleFail(e.getExtra(), e.getErrCode(), e.getMsg(),
								null);
					}
				} catch (Exception e) {
					LogUtils.e(e);
					handleFail(null, null, null, e);
				}
			} else {
				response.close();
				handleFail(null, "-1"
						, getStringByResId(R.string
								.http_engine_request_fail, String.valueOf
								(response.code())), null);
			}
		}
	}

	public static final String ERROR_CODE_EXCEPTION = "EXCEPTION";

	/**
	 * An exception takes precedence and yields code EXCEPTION with its message. Otherwise a null
	 * code becomes -1 and a null message the unknown-error string. The extra is parsed from
	 * rawExtraResult, and a parse error only leaves it null.
	 */
	private void handleFail(final String rawExtraResult, String errCode,
							String errMsg, Exception e) {
		LogUtils.i(TAG, e, String.format("TaskId: %s\n%s,%s", mTaskId, errCode, errMsg));
		Pair<String, String> error;
		if (e != null) {
			error = getErrorParser().parse(getContext(), ERROR_CODE_EXCEPTION,
					e.getMessage());
		} else {
			error = getErrorParser().parse(getContext(), errCode == null ? "-1" : errCode,
					errMsg == null ? getContext().getString
					(R.string.http_engine_request_fail_unknown_error) : errMsg);
		}

		E parsedExtra = null;
		try {
			parsedExtra = getExtraParser().parse(getContext(), rawExtraResult,
					getExtraType());
		} catch (Exception extraException) {
			extraException.printStackTrace();
		}
		final E extraModel = parsedExtra;

		//错误码需要捕捉,防止重复处理
		if (!CATCH_ERROR_CODE.equals(error.first)) {
			UiHandler.postOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Clearing the call before onFail lets the callback call execute again for a
					// retry.
					taskOver();
					onFail(extraModel, error.first, error.second);
				}
			});
		}
	}

	private void handleSuccess(final String rawResp, final String
			rawExtraResult,
							   final String msg) {
		try {
			final T finalRawResp;
			// A null or empty body yields a null response without calling the parser.
			if (rawResp == null || rawResp.isEmpty()) {
				finalRawResp = null;
			} else {
				T tempResp = getRespParser().parse(getContext(), rawResp,
						getRespType());
				if (tempResp == null) {
					// falls back to the raw response string when the parser yields nothing
					finalRawResp = (T) rawResp;
				} else {
					finalRawResp = tempResp;
				}
			}

			// Unlike handleFail, an exception while parsing the extra here turns the whole result
			// into a parse-error failure.
			final E finalRawExtra = getExtraParser().parse(getContext(),
					rawExtraResult, getExtraType());

			UiHandler.postOnUiThread(new Runnable() {
				@Override
				public void run() {
					taskOver();
					onSuccess(finalRawResp, finalRawExtra, msg);
				}
			});

		} catch (Exception e) {
			LogUtils.e(e);
			// No code is passed, so handleFail reports it as -1.
			handleFail(null, null, getContext().getString(R.string
					.http_engine_request_fail_resp_parse_error), null);
		}
	}

	/**
	 * Only forgets the call so execute may run again; it does not cancel anything.
	 */
	private void taskOver() {
		mHttpCall = null;
	}
}
