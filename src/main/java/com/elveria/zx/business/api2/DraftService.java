/*
 * Declares no methods, so implementing it adds no obligation to a class.
 */
package com.elveria.zx.business.api2;

public interface DraftService {

}
