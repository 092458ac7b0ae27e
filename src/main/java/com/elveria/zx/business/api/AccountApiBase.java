/*
 * Empty class that implements StubService and adds no fields or methods.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.StubService;

public class AccountApiBase implements StubService {
}
