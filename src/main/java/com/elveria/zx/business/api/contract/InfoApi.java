package com.elveria.zx.business.api.contract;

/**
 * Declares no members; InfoPresenter holds one, made as InfoServiceImpl.
 */
public interface InfoApi {
}
