package com.elveria.zx.business.api.contract;

/**
 * Declares no members; EtaServiceImpl implements it.
 */
public interface EtaMarkerApi {
}
