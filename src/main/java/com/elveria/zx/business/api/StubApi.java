/*
 * Implements ReservedApiTwo with no members of its own.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ReservedApiTwo;

public class StubApi implements ReservedApiTwo {

}
