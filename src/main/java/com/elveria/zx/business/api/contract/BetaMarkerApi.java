package com.elveria.zx.business.api.contract;

/**
 * Declares no members; BetaServiceImpl implements it.
 */
public interface BetaMarkerApi {
}
