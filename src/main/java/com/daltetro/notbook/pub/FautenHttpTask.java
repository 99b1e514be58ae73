/*
 * Shared base for the request tasks. It wraps the endpoint url in a RequestDecorator, collects
 * headers and parameters there, and supplies the app's response processor, error parser and
 * response parsers. Subclasses add parameters in their constructors and override getRespType; the
 * group tag taken from the page alias is the same value HttpEngine.cancel passes to cancelGroup.
 */
package com.daltetro.notbook.pub;

import android.app.Activity;

import com.ixdevo.http.base.HttpCallback;
import com.ixdevo.http.base.HttpRequestTask;
import com.ixdevo.http.inter.IErrorParser;
import com.ixdevo.http.inter.IRespParser;
import com.ixdevo.http.inter.IRespProcessor;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.pub.base.IActivity;
import com.daltetro.notbook.pub.utils.ErrorParser;
import com.daltetro.notbook.pub.utils.RequestDecorator;
import com.daltetro.notbook.pub.utils.RespParser;
import com.daltetro.notbook.pub.utils.RespProcessor;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class FautenHttpTask<T, E> extends HttpRequestTask<T, E> {
    SharePref pref = CachePref.getInstance();

    public FautenHttpTask(Activity act, String url, HttpCallback<T, E> callback) {
        super(act, callback);

        RequestDecorator decorator = new RequestDecorator();
        decorator.setRequestUrl(url);
        setRequestDecorator(decorator);
        // Activities that do not implement IActivity get no group tag, and HttpEngine.cancel does
        // nothing for them either.
        if (act instanceof IActivity) {
            setGroupTag(((IActivity) act).getPageAlias());
        }
    }
    public void addHader(String key, String value) {
        if (key != null && value != null) {
            getRequestDecorator().getHeaders().put(key, value);
        }
    }

    public void addParam(String key, Object value) {
        if (key != null && value != null) {
            getRequestDecorator().getParams().put(key, value);
        }
    }

    /**
     * Unlike addParam, entries with null keys or values inside the map are copied without
     * filtering.
     */
    public void addParams(Map<String, Object> params) {
        if (params != null){
            getRequestDecorator().getParams().putAll(params);
        }
    }

    @Override
    public Type getRespType() {
        return Void.class;
    }

    @Override
    public Type getExtraType() {
        return Void.class;
    }

    @Override
    public IRespProcessor getRespProcessor() {
        return RespProcessor.getInstance();
    }

    @Override
    public IErrorParser getErrorParser() {
        return ErrorParser.getInstance();
    }

    @Override
    public IRespParser<T> getRespParser() {
        // A new parser is created on each call, while the processor and error parser above come
        // from shared getInstance calls.
        return new RespParser<>();
    }

    @Override
    public IRespParser<E> getExtraParser() {
        return new RespParser<>();
    }
}
