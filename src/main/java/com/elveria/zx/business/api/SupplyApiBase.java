package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedService;

/**
 * Empty class that implements ReservedService and adds no fields or methods.
 */
public class SupplyApiBase implements ReservedService {
}
