/*
 * Declares no methods; implementing it places no obligations on a class.
 */
package com.elveria.zx.business.view;

public interface CredentialChildCallback {
}
