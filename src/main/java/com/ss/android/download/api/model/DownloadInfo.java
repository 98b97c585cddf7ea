/*
 * Holds a download's id and name, built through the nested builder. Its setters record values and
 * return the builder for chaining, and build copies them into a new DownloadInfo; only the id has
 * a getter.
 */
package com.ss.android.download.api.model;

public class DownloadInfo {
    private String id;
    private String name;

    /**
     * The fields are copied when the object is built, so later builder calls don't change this
     * instance.
     */
    public DownloadInfo(DownloadInfoBuilder downloadInfoBuilder) {
        this.id = downloadInfoBuilder.id;
        this.name = downloadInfoBuilder.name;
    }

    public String getId() {
        return this.id;
    }

    public static class DownloadInfoBuilder {

        private String id;
        private String name;

        public DownloadInfoBuilder setName(String str) {
            this.name = str;
            return this;
        }

        public DownloadInfoBuilder setId(String str) {
            this.id = str;
            return this;
        }

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
