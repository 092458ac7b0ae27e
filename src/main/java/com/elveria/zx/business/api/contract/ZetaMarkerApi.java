package com.elveria.zx.business.api.contract;

/**
 * Declares no members; ZetaServiceImpl implements it.
 */
public interface ZetaMarkerApi {
}
