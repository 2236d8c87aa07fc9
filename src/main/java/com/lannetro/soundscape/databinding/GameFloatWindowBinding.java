/*
 * Binds a layout with a ConstraintLayout root to three descendants found by ID: a ViewFlipper, a
 * LinearLayout and a TextView. Either inflate method passes the inflated root to bind, which looks
 * up game_flipper, game_indicators and game_jb in that order and throws NullPointerException
 * naming the first one absent. The private constructor keeps all four references final, so one
 * binding stays tied to one view tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class GameFloatWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewFlipper gameFlipper;

    @NonNull
    public final LinearLayout gameIndicators;

    @NonNull
    public final TextView gameJb;

    private GameFloatWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewFlipper gameFlipper, @NonNull LinearLayout gameIndicators,
            @NonNull TextView gameJb) {
        this.rootView = rootView;
        this.gameFlipper = gameFlipper;
        this.gameIndicators = gameIndicators;
        this.gameJb = gameJb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return is the layout root; attaching afterwards
        // through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.game_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFloatWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides the error message: with both game_flipper and game_jb absent,
            // the break happens here and only game_flipper is reported.
            id = R.id.game_flipper;
            ViewFlipper gameFlipper = ViewBindings.findChildViewById(rootView, id);
            if (gameFlipper == null) {
                break missingId;
            }

            id = R.id.game_indicators;
            LinearLayout gameIndicators = ViewBindings.findChildViewById(rootView, id);
            if (gameIndicators == null) {
                break missingId;
            }

            id = R.id.game_jb;
            TextView gameJb = ViewBindings.findChildViewById(rootView, id);
            if (gameJb == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed, so a wrong root type
            // surfaces as ClassCastException, not as a missing ID.
            return new GameFloatWindowBinding((ConstraintLayout) rootView, gameFlipper,
                    gameIndicators, gameJb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
