package com.elveria.zx.business.api2;

/**
 * Declares no methods; PlaceholderServiceImpl6 implements it.
 */
public interface ApiMarkerBf {
}
