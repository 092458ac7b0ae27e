/*
 * Wraps one JSON string in a single field, set by constructor and printed quoted by toString.
 */
package com.elveria.zx.business.bean;

/**
 * @description 收费
 */
public class ChargeJson {

    // 跳转收费页面的返回json
    public String chargeJson;

    @Override
    public String toString() {
        return "ChargeJson{" +
                "chargeJson='" + chargeJson + '\'' +
                '}';
    }

    public ChargeJson() {
    }

    /**
     * Stores the string as given, with no parsing or validation.
     */
    public ChargeJson(String chargeJson) {
        this.chargeJson = chargeJson;
    }
}
