/*
 * Each Builder fills one configuration object, and build() returns that same object.
 */
package com.sromku.simple.fb;

// Stand-in for the simple-fb library's configuration, not the real one.
public final class SimpleFacebookConfiguration {
    String appId;
    String namespace;
    Permission[] permissions;

    public static final class Builder {
        private final SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration();

        public final Builder setAppId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public final Builder setNamespace(String namespace) {
            configuration.namespace = namespace;
            return this;
        }

        public final Builder setPermissions(Permission[] permissions) {
            configuration.permissions = permissions;
            return this;
        }

        public final SimpleFacebookConfiguration build() {
            return configuration;
        }
    }
}
