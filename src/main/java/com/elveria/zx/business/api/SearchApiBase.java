/*
 * Empty class that implements ReservedApiOne and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedApiOne;

public class SearchApiBase implements ReservedApiOne {
}
