package com.elveria.zx.business.view;

/**
 * Declares no methods, so an implementing class has nothing to provide for it.
 */
public interface EmptyCallbackA {
}
