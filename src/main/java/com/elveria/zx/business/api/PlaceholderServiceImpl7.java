package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ApiMarkerBg;

/**
 * Declares no members; it only implements the ApiMarkerBg type.
 */
public class PlaceholderServiceImpl7 implements ApiMarkerBg {
}
