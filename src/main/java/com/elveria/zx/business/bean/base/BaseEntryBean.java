/*
 * Adds a single typed data payload to BaseBean's error code and message.
 */
package com.elveria.zx.business.bean.base;

public class BaseEntryBean<T> extends BaseBean {

    public T data;
}
