package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.InfoApi;

/**
 * Declares no members; it only implements the InfoApi type.
 */
public class InfoServiceImpl implements InfoApi {
}
