/*
 * Checks how ConfigConstUtil reads settings and falls back to defaults. Settings come from
 * tenant-scoped system properties named after the request's tenant id, from the
 * exception_showstacktrace JVM property and from the public parameters. Only the JVM property is
 * cleared afterwards, so each test that sets tenant properties uses its own tenant id, t1 or t2,
 * to keep them apart.
 */
package kd.bos.print.api.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.param.ParameterReader;
import kd.bos.portal.service.InitailVersionService;

/**
 * Print settings, from tenant properties (system properties "tenant_KEY" in the stand-in), JVM
 * properties and public parameters.
 */
class ConfigConstUtilTest {

    @Test
    void countsFallBackToTheirDefaultsOnBlankOrNonNumericText() {
        RequestContext.get().setTenantId("t1");
        // With nothing set, the defaults are 500 references per query and a limit of 5000 pages.
        assertEquals(500, ConfigConstUtil.getRefQueryCount());
        assertEquals(5000, ConfigConstUtil.getPageLimit());

        // Non-numeric and blank text fall back to the same defaults instead of throwing.
        System.setProperty("t1_REF_QUERY_COUNT", "abc");
        System.setProperty("t1_PRINT_PAGE_LIMIT", " ");
        assertEquals(500, ConfigConstUtil.getRefQueryCount());
        assertEquals(5000, ConfigConstUtil.getPageLimit());

        System.setProperty("t1_REF_QUERY_COUNT", "20");
        // Zero is accepted and returned as it is, not replaced by the default.
        System.setProperty("t1_PRINT_PAGE_LIMIT", "0");
        assertEquals(20, ConfigConstUtil.getRefQueryCount());
        assertEquals(0, ConfigConstUtil.getPageLimit());
    }

    @Test
    void theStackTraceShowsByTheJvmPropertyElseByThePublicParameters() {
        // With no showstacktrace parameter, the stack trace is hidden.
        ParameterReader.setPublicParameters(Map.of());
        assertFalse(ConfigConstUtil.isShowStackTrace());

        ParameterReader.setPublicParameters(Map.of("showstacktrace", true));
        assertTrue(ConfigConstUtil.isShowStackTrace());

        ParameterReader.setPublicParameters(Map.of("showstacktrace", false));
        assertFalse(ConfigConstUtil.isShowStackTrace());
        // The JVM property wins over a public parameter set to false. It is cleared in finally so
        // that later tests see only the parameters.
        System.setProperty("exception_showstacktrace", "true");
        try {
            assertTrue(ConfigConstUtil.isShowStackTrace());
        } finally {
            System.clearProperty("exception_showstacktrace");
        }
    }

    @Test
    void tenantSwitches() {
        RequestContext.get().setTenantId("t2");
        // With no property set, the old-print switch reads as on, and an explicit false turns it
        // off.
        assertTrue(ConfigConstUtil.isOldPrintClose());
        System.setProperty("t2_CLOSE_OLDPRINT_CREATETPL", "false");
        assertFalse(ConfigConstUtil.isOldPrintClose());

        // A tenant whose initial version is 5 counts as new for version 5 but not for version 6.
        InitailVersionService.TenantVersions.setInitailVersion("t2", 5);
        assertTrue(ConfigConstUtil.isNewTenantOfVersion(5));
        assertFalse(ConfigConstUtil.isNewTenantOfVersion(6));
        assertTrue(ConfigConstUtil.isUseSimpleDs());
    }
}
