/*
 * States a loading view can be in; FootLoadingView sets only LOADING and ERROR.
 */
package com.garlanix.tg.common.uikit.widget.loading;

public enum LoadingStatus {
    LOADING,
    ERROR,
    SUCCESS
}
