package com.elveria.zx.business.api;

import com.elveria.zx.business.api.contract.MonitorListApi;

/**
 * Declares no members; it only implements the MonitorListApi type.
 */
public class MonitorListServiceImpl implements MonitorListApi {
}
