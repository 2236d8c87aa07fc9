package com.lannetro.soundscape.ui.fragment.square;

import androidx.fragment.app.Fragment;

/** Make-friends page type that SquareFragment forwards its visibility hint to. */
public class FriendsListFragment extends Fragment {
}
