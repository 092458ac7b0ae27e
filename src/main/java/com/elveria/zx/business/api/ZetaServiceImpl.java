/*
 * Empty implementation of ZetaMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.ZetaMarkerApi;

public class ZetaServiceImpl implements ZetaMarkerApi{
}
