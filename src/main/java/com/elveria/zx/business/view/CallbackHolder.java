/*
 * An empty concrete class that declares no fields, constructors or methods.
 */
package com.elveria.zx.business.view;

public class CallbackHolder {}
