/*
 * Callback through which a component asks whoever implements it to show a given fragment under a
 * string tag.
 */
package com.garlanix.tg.teacher.ui.inter;

import androidx.fragment.app.Fragment;

public interface NavigateToFragmentListener {
    void navigateToFragment(Fragment fragment, String tag);
}
