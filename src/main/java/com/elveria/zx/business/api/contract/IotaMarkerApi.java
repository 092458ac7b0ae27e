package com.elveria.zx.business.api.contract;

/**
 * Declares no members; IotaServiceImpl implements it.
 */
public interface IotaMarkerApi {
}
