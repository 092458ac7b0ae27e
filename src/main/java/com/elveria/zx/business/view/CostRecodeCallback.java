package com.elveria.zx.business.view;

/**
 * A marker-only interface with no methods to implement.
 */
public interface CostRecodeCallback {
}
