/*
 * Empty implementation of DeltaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.DeltaMarkerApi;

public class DeltaServiceImpl implements DeltaMarkerApi{
}
