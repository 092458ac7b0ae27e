package com.elveria.zx.business.api.contract;

/**
 * Declares no members; SettingPresenter holds one, made as SettingServiceImpl.
 */
public interface SettingApi {
}
