/*
 * Declares an empty abstract class with no members and no dialog base type.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

public abstract class PromptDialog {
}
