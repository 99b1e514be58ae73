/*
 * Turns a response string into an object of the requested reflective Type through JsonUtils. Any
 * parse exception is not caught here and goes on to the caller.
 */
package com.daltetro.notbook.pub.utils;

import android.content.Context;

import com.ixdevo.http.inter.IRespParser;
import com.ixdevo.utils.JsonUtils;

import java.lang.reflect.Type;

public class RespParser<T> implements IRespParser<T> {

    @Override
    public T parse(Context context, String resp, Type type) throws Exception {
        return JsonUtils.fromJsonThrowException(resp, type);
    }
}
