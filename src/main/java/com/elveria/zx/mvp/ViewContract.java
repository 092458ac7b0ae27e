package com.elveria.zx.mvp;

/**
 * 视图要实现的接口统一继承这个接口
 */
public interface ViewContract {

}
