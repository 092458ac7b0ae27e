/*
 * Empty class that implements LegacyService and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.LegacyService;

public class RechargeApiBase implements LegacyService {
}
