/*
 * Stand-in for the platform's tenant version service. TenantVersions, registered in
 * META-INF/services, is the stand-in implementation: it answers from the initial version a caller
 * sets for a tenant.
 */
package kd.bos.portal.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;

public interface InitailVersionService {

    boolean isInitailVersion(int version);

    class TenantVersions implements InitailVersionService {

        private static final Map<String, Integer> INITIAL_VERSIONS = new ConcurrentHashMap<>();

        public static void setInitailVersion(String tenantId, int version) {
            INITIAL_VERSIONS.put(tenantId, version);
        }

        /** Whether the current tenant is new as of version: its initial version is version or later. */
        @Override
        public boolean isInitailVersion(int version) {
            String tenantId = RequestContext.get().getTenantId();
            Integer initial = tenantId == null ? null : INITIAL_VERSIONS.get(tenantId);
            return initial != null && initial >= version;
        }
    }
}
