package com.elveria.zx.business.view;

/**
 * Declares no methods, so a class can implement it without writing any code.
 */
public interface EmptyCallbackG {
}
