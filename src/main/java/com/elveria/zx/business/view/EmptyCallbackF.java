package com.elveria.zx.business.view;

/**
 * Declares no methods; implementing it places no obligations on a class.
 */
public interface EmptyCallbackF {
}
