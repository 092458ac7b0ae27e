package com.elveria.zx.business.view;

/**
 * Declares no methods, so implementing it adds no obligations to a class.
 */
public interface LeidaJiankongCallback {
}
