/*
 * View model bound to RelationshipRepository, with nothing beyond the constructor passing the
 * application up.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;

public class RelationshipViewModel extends AbsViewModel<RelationshipRepository> {
    public RelationshipViewModel(Application application) {
        super(application);
    }
}
