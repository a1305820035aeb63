/*
 * Callback a loading view calls when the user asks to retry a failed load.
 */
package com.garlanix.tg.common.uikit.widget.loading;

public interface IReloadListener {
    void reload();
}
