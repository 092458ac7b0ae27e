package com.elveria.zx.business.api2;

/**
 * Declares no methods; PlaceholderServiceImpl5 implements it.
 */
public interface ApiMarkerBd {
}
