package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ApiMarkerBd;

/**
 * Declares no members; it only implements the ApiMarkerBd type.
 */
public class PlaceholderServiceImpl5 implements ApiMarkerBd {
}
