/*
 * Empty implementation of IotaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.IotaMarkerApi;

public class IotaServiceImpl implements IotaMarkerApi{
}
