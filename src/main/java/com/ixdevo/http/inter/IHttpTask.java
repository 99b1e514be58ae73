/*
 * A request task with its own id and a settable group tag.
 */
package com.ixdevo.http.inter;

/**
 * 网络请求任务
 */
public interface IHttpTask {

	void setGroupTag(String group);

	String getGroupTag();

	String getTaskId();
}
