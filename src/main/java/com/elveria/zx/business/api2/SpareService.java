/*
 * An empty interface, so implementing it needs no code.
 */
package com.elveria.zx.business.api2;

public interface SpareService {

}
