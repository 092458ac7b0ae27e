package com.elveria.zx.business.api.contract;

/**
 * Declares no members; AlphaServiceImpl implements it.
 */
public interface AlphaMarkerApi {
}
