/*
 * Declares no methods, so an implementer writes nothing for it.
 */
package com.elveria.zx.business.api2;

public interface StubService {

}
