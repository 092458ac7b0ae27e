package com.elveria.zx.business.api.contract;

/**
 * Declares no members; EpsilonServiceImpl implements it.
 */
public interface EpsilonMarkerApi {
}
