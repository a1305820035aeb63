/*
 * Immutable, Serializable update settings, assembled with Builder and carried to
 * VersionUpdateActivity as an intent extra.
 */
package com.garlanix.tg.update;

import java.io.Serializable;

/**
 * Version option model
 */
public final class VersionOptions implements Serializable {

    /**
     * Builder class
     */
    public static class Builder {

        /**
         * Builder fields left unset stay null, and forceUpdate stays false.
         */
        private String downloadUrl;

        private String versionName;

        private String versionDescription;

        private boolean forceUpdate;

        private String downloadPath;

        /**
         * Copies the builder's current values. Changing the builder afterwards does not affect an
         * instance already built.
         */
        public VersionOptions build() {
            return new VersionOptions(this);
        }

        /**
         * Stored as versionDescription, which the update screen shows as its description.
         */
        public Builder setContent(String versionDescription) {
            this.versionDescription = versionDescription;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        /**
         * Nothing clears this flag; once set, every later build from this builder is forced.
         */
        public Builder setForceUpdate() {
            this.forceUpdate = true;
            return this;
        }

        /**
         * Stored as versionName, which the update screen shows as its title.
         */
        public Builder setTitle(String versionName) {
            this.versionName = versionName;
            return this;
        }
    }

    private final String mDownloadUrl;

    private final String mVersionName;

    private final String mVersionDescription;

    private final boolean mForceUpdate;

    private final String mDownloadPath;

    public String getDownloadPath() {
        return mDownloadPath;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getVersionDescription() {
        return mVersionDescription;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public boolean isForceUpdate() {
        return mForceUpdate;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private VersionOptions(Builder builder) {
        this.mDownloadUrl = builder.downloadUrl;
        this.mVersionName = builder.versionName;
        this.mVersionDescription = builder.versionDescription;
        this.mForceUpdate = builder.forceUpdate;
        this.mDownloadPath = builder.downloadPath;
    }

}
