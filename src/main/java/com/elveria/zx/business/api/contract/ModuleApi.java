package com.elveria.zx.business.api.contract;

/**
 * Declares no members; ModulePresenter holds one, made as ModuleServiceImpl.
 */
public interface ModuleApi {
}
