/*
 * Implements ReservedApiFive with no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedApiFive;

public class SpareApi implements ReservedApiFive {

}
