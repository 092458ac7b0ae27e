/*
 * Empty class that implements ExtraService and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ExtraService;

public class CompanyErrorApiBase implements ExtraService {
}
