/*
 * Holds an account balance as a primitive float, shown by toString.
 */
package com.elveria.zx.business.bean;

/**
 * @description 我的余额
 */
public class AccountRemainder {
    // 账户余额
    public float balance;

    /**
     * The Float argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public AccountRemainder(Float balance) {
        this.balance = balance;
    }

    public AccountRemainder() {
    }

    @Override
    public String toString() {
        return "AccountRemainder{" +
                "balance=" + balance +
                '}';
    }
}
