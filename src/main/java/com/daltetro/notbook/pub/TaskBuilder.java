/*
 * Fluent builder for a one-off FautenHttpTask without a named subclass. The setters fill fields,
 * and build creates an anonymous task whose response type, extra type and parser come from this
 * builder, then copies the collected parameters into it.
 */
package com.daltetro.notbook.pub;

import android.app.Activity;

import com.ixdevo.http.base.HttpCallback;
import com.ixdevo.http.inter.IRespParser;
import com.daltetro.notbook.pub.utils.RespParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TaskBuilder<T, E> {

    private final Activity mActivity;
    private final Map<String, Object> mParam = new HashMap<>();
    private Type mRespType = Void.class;
    private Type mExtraType = Void.class;
    private IRespParser<T> mRespParser = new RespParser<>();
    private String mApi;
    private HttpCallback<T, E> mCallback;

    public TaskBuilder(Activity act) {
        mActivity = act;
    }


    public TaskBuilder<T, E> api(String api) {
        mApi = api;
        return this;
    }

    public TaskBuilder<T, E> respType(Type respType) {
        mRespType = respType;
        return this;
    }

    public TaskBuilder<T, E> extraType(Type extraType) {
        mExtraType = extraType;
        return this;
    }

    /**
     * A later call with the same key overwrites the earlier value. A null value is kept here and
     * later copied in by addParams, bypassing addParam's null check.
     */
    public TaskBuilder<T, E> param(String key, Object val) {
        mParam.put(key, val);
        return this;
    }

    /**
     * params must not be null, because HashMap.putAll throws on a null map.
     */
    public TaskBuilder<T, E> params(Map<String, Object> params) {
        mParam.putAll(params);
        return this;
    }

    public TaskBuilder<T, E> callback(HttpCallback<T, E> callback) {
        mCallback = callback;
        return this;
    }

    public TaskBuilder<T, E> respParser(IRespParser<T> parser) {
        mRespParser = parser;
        return this;
    }

    public FautenHttpTask<T, E> build() {
        // api and callback are read once, here. The three overrides read the builder fields on
        // every call, so changing respType, extraType or respParser after build still affects the
        // built task.
        FautenHttpTask<T, E> task = new FautenHttpTask<T, E>(mActivity, mApi, mCallback) {

            @Override
            public Type getRespType() {
                return TaskBuilder.this.mRespType;
            }

            @Override
            public Type getExtraType() {
                return TaskBuilder.this.mExtraType;
            }

            @Override
            public IRespParser<T> getRespParser() {
                return TaskBuilder.this.mRespParser;
            }
        };
        task.addParams(mParam);
        return task;
    }
}
