/*
 * Mutable holder for one copied string. The value starts null and the setter replaces it.
 */
package com.garlanix.tg.teacher.model;

public class ClipboardBean {
    private String copiedString;

    public String getCopiedString() {
        return copiedString;
    }

    public void setCopiedString(String copiedString) {
        this.copiedString = copiedString;
    }

}
