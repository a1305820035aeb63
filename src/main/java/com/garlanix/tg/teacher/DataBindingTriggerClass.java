/*
 * An empty class that only carries the @BindingBuildInfo data binding marker.
 */
package com.garlanix.tg.teacher;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
