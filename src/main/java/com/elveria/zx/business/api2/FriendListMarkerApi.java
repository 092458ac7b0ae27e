/*
 * Empty interface with no methods to implement.
 */
package com.elveria.zx.business.api2;

public interface FriendListMarkerApi {
}
