package app.main.model

import androidx.fragment.app.Fragment

/**
 * A pager page: its fragment and its title.
 */
public class FragmentEntry(val fragment: Fragment, val title: String)
