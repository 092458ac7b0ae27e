/*
 * A generic page of items. The defaults of page 1, size 10, total 3 and one page apply until they
 * are overwritten.
 */
package com.elveria.zx.business.bean.base;

import java.util.List;

public class BaseListBean<T> {

    public int pageNumber=1;
    public int pageSize=10;
    public int total=3;
    public int totalPages=1;
    public List<T> list;
}
