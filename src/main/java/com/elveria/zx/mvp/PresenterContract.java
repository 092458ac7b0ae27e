package com.elveria.zx.mvp;

/**
 * 控制器要实现的接口统一继承这个接口
 */
public interface PresenterContract {

}
