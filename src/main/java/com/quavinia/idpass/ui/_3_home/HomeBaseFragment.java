/*
 * Abstract, empty subclass of BaseFragment that adds no members or behaviour.
 */
package com.quavinia.idpass.ui._3_home;

import com.quavinia.idpass.ui.components.BaseFragment;

public abstract class HomeBaseFragment extends BaseFragment {
}
