package com.elveria.zx.business.api.contract;

/**
 * Declares no members; MonitorListPresenter holds one, made as MonitorListServiceImpl.
 */
public interface MonitorListApi {
}
