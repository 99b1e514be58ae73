/*
 * A one-method contract through which a page reports its alias string.
 */
package com.daltetro.notbook.pub.base;

/**
 * 页面：别名用作请求的分组标签
 */
public interface IActivity {

    String getPageAlias();
}
