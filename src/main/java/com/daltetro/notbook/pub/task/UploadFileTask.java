/*
 * Builds a file-upload request to "common/upload", sent as POST_FILE, and keeps the server's
 * response as a raw String. Files passed to addFile become request parameters under "image" keys.
 */
package com.daltetro.notbook.pub.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传文件
 */
public class UploadFileTask extends FautenHttpTask<String, Void> {

    private static final String API = "common/upload";

    public UploadFileTask(Activity activity, HttpRequestCallback<String, Void> callback) {
        super(activity, API, callback);
    }

    public void addFile(List<File> files) {
        // A null or empty list adds no parameters at all.
        if (files == null || files.isEmpty()) {
            return;
        }

        int length = files.size();

        // A single file goes under the key "image[]"; if that one entry is null, an empty string
        // is sent in its place.
        if (length == 1) {
            addParam("image[]", files.get(0) == null ? "" : files.get(0));
        } else {
            // With two or more files each gets an indexed key, e.g. three files give image[0],
            // image[1] and image[2]; null entries here are passed on as they are.
            for (int i = 0; i < length; i++) {
                File file = files.get(i);
                addParam(String.format("image[%s]", String.valueOf(i)), file);
            }
        }
    }


    @Override
    public Method getRequestMethod() {
        return Method.POST_FILE;
    }

    @Override
    public Type getRespType() {
        return String.class;
    }
}
