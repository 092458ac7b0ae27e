/*
 * Empty implementation of EtaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.EtaMarkerApi;

public class EtaServiceImpl implements EtaMarkerApi{
}
