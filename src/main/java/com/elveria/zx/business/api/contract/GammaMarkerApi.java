package com.elveria.zx.business.api.contract;

/**
 * Declares no members; GammaServiceImpl implements it.
 */
public interface GammaMarkerApi {
}
