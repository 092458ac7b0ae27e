/*
 * Implements ReservedApiThree with no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedApiThree;

public class PlaceholderApi implements ReservedApiThree {

}
