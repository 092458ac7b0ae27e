/*
 * Declares an empty interface with no methods, so implementers owe nothing.
 */
package com.elveria.zx.business.api2;

public interface ReservedApiFive {
}
