/*
 * AndroidViewModel with no state or behaviour of its own beyond holding the Application passed to
 * it.
 */
package com.garlanix.tg.teacher.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class NoViewModel extends AndroidViewModel {

    public NoViewModel(@NonNull Application application) {
        super(application);
    }
}
