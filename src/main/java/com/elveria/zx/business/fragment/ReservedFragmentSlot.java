/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.elveria.zx.business.fragment;

public class ReservedFragmentSlot {
}
