/*
 * Empty class with no fields or methods, so it sends no requests.
 */
package com.elveria.zx.business.api;

public class ReservedApiP {
}
