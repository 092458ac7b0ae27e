package com.elveria.zx.mvp;

/**
 * 发请求的Presenter的公共类型, 屏幕的createPresenter可直接返回它
 */
public abstract class Presenter<T> extends BasePresenter<T> {

}
