/*
 * Has no methods, so implementing it requires nothing.
 */
package com.elveria.zx.business.api2;

public interface PendingService {

}
