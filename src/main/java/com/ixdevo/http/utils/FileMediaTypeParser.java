/*
 * Guesses a file's media type from the extension in its name, using the JDK's file name map, and
 * falls back to application/octet-stream when nothing matches.
 */
package com.ixdevo.http.utils;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;

/**
 * 根据文件名得到上传文件的类型
 */
public class FileMediaTypeParser {

	private static final String DEFAULT_TYPE = "application/octet-stream";

	public static MediaType parse(File file) {
		String type = URLConnection.guessContentTypeFromName(file.getName());
		if (type == null) {
			type = DEFAULT_TYPE;
		}
		return MediaType.parse(type);
	}
}
