/*
 * Empty class that implements DraftService and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.DraftService;

public class CompanySearchApiBase implements DraftService {
}
