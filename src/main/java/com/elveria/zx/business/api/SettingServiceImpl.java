package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.SettingApi;

/**
 * Declares no members; it only implements the SettingApi type.
 */
public class SettingServiceImpl implements SettingApi {
}
