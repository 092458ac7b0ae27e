package com.elveria.zx.business.api2;

/**
 * Declares no methods; PlaceholderServiceImpl7 implements it.
 */
public interface ApiMarkerBg {
}
