/*
 * Empty implementation of BetaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.BetaMarkerApi;

public class BetaServiceImpl implements BetaMarkerApi{
}
