package com.elveria.zx.business.api;

public class ReservedApiP implements com.elveria.zx.business.api.ReservedApiP {
}
