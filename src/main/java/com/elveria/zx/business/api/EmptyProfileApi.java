/*
 * Implements PendingService with no members, so it compiles only while PendingService has no
 * abstract methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.PendingService;

public class EmptyProfileApi implements PendingService {
}
