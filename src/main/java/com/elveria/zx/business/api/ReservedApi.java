/*
 * Implements ReservedApiFour with no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedApiFour;

public class ReservedApi implements ReservedApiFour {

}
