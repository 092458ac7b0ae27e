package com.elveria.zx.business.api.contract;

/**
 * Declares no members; ThetaServiceImpl implements it.
 */
public interface ThetaMarkerApi {
}
