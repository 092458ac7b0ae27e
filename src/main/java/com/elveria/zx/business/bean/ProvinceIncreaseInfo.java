/*
 * Declares a type with no fields or methods.
 */
package com.elveria.zx.business.bean;

public class ProvinceIncreaseInfo {
}
