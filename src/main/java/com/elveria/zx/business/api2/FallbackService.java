/*
 * An interface with no methods, so implementers owe it no code.
 */
package com.elveria.zx.business.api2;

public interface FallbackService {

}
