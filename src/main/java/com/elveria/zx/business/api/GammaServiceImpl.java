/*
 * Empty implementation of GammaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.GammaMarkerApi;

public class GammaServiceImpl implements GammaMarkerApi{
}
