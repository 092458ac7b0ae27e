/*
 * Declares no methods, so implementing it places no obligations on a class.
 */
package com.elveria.zx.business.view;

public interface CompanyFinancialCallback {
}
