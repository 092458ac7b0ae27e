package com.elveria.zx.business.api;

/**
 * Declares no members; it only implements the contract's CompanyCreditApi type.
 */
public class CompanyCreditApi implements com.elveria.zx.business.api.contract.CompanyCreditApi {
}
