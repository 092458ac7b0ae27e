package com.elveria.zx.business.api.contract;

/**
 * Declares no members; CompanyCreditPresenter holds one, made as api.CompanyCreditApi.
 */
public interface CompanyCreditApi {
}
