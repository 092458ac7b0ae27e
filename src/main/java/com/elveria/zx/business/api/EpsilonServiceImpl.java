/*
 * Empty implementation of EpsilonMarkerApi; it declares no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.EpsilonMarkerApi;

public class EpsilonServiceImpl implements EpsilonMarkerApi{
}
