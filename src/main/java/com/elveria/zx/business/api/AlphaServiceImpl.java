/*
 * Empty implementation of AlphaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.AlphaMarkerApi;

public class AlphaServiceImpl implements AlphaMarkerApi{
}
