package com.elveria.zx.business.api;

public class ReservedApiR implements com.elveria.zx.business.api.ReservedApiR {
}
