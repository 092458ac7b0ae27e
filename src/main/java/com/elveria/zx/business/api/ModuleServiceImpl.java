package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.ModuleApi;

/**
 * Declares no members; it only implements the ModuleApi type.
 */
public class ModuleServiceImpl implements ModuleApi {
}
