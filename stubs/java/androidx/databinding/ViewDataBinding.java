/*
 * Stand-in for androidx.databinding.ViewDataBinding from the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is served only from Google's Maven repository.
 * The project uses it only as a type bound (BaseBindingFragment), so nothing is declared here.
 */
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
