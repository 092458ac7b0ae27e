/*
 * Empty implementation of ThetaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.ThetaMarkerApi;

public class ThetaServiceImpl implements ThetaMarkerApi{
}
