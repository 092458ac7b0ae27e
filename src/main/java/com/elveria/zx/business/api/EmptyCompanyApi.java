/*
 * Implements SpareService with no members, so it compiles only while SpareService has no abstract
 * methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.SpareService;

public class EmptyCompanyApi implements SpareService {
}
