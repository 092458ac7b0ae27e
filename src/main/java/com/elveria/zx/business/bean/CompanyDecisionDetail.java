/*
 * An empty bean with no fields or methods, so its instances carry no data.
 */
package com.elveria.zx.business.bean;

public class CompanyDecisionDetail {
}
