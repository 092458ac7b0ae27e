/*
 * Offers one view-creation method that returns null whatever inflater, container or saved state it
 * receives.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewCreator {

    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {

        return null;
    }
}
