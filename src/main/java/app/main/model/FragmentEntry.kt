package app.main.model

import androidx.fragment.app.Fragment

/**
 * The title is required; the fragment may be null.
 */
public class FragmentEntry(val fragment: Fragment?, val title: String)
