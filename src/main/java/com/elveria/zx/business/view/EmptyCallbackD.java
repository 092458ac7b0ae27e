package com.elveria.zx.business.view;

/**
 * Declares no methods; a class can implement it without writing any code.
 */
public interface EmptyCallbackD {
}
