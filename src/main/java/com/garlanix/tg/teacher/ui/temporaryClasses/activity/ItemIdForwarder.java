package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import kotlin.jvm.functions.Function1;

/**
 * Hands the Long passed to the callback, together with the stored index, to the owning listener.
 **/
public final class ItemIdForwarder implements Function1 {

    public final StudentsOutOfClassActivity$2 owner;

    public final int index;

    public ItemIdForwarder(StudentsOutOfClassActivity$2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast lets null through but throws ClassCastException for any value that is not a
        // Long.
        this.owner.handleItemId(this.index, (Long) value);
        // The result is not used, so null is returned.
        return null;
    }
}
