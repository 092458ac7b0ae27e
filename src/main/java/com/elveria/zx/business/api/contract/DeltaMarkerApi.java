package com.elveria.zx.business.api.contract;

/**
 * Declares no members; DeltaServiceImpl implements it.
 */
public interface DeltaMarkerApi {
}
