/*
 * Has no members, so an implementing class needs no method bodies for it.
 */
package com.elveria.zx.business.api2;

public interface ExtraService {

}
