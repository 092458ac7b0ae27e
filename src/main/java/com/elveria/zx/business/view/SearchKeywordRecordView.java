/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.elveria.zx.business.view;

public interface SearchKeywordRecordView {}
