package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ApiMarkerBf;

/**
 * Declares no members; it only implements the ApiMarkerBf type.
 */
public class PlaceholderServiceImpl6 implements ApiMarkerBf {
}
