/*
 * Empty class that implements FallbackService and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.FallbackService;

public class SearchHistoryApiBase implements FallbackService {
}
