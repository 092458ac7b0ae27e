/*
 * Declares no members, so it places no demands on implementers.
 */
package com.elveria.zx.business.api2;

public interface ReservedService {

}
